/*
 * Supplies CredentialsSelectorViewModel instances to Android's ViewModelProvider. It passes along
 * an optional identity id and the two import use cases captured at construction. Any other
 * requested class is rejected with an IllegalArgumentException naming that class.
 */
package app.keyselector2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.server.auditor.ssh.client.ui.keyselector.domain.CredentialsSelectorViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class CredentialsSelectorViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /**
     * Nullable and handed to the view model unchanged, unlike the two use cases, which must be
     * non-null.
     */
    private final Long identityId;
    private final ImportSshKeyUseCase importSshKey;
    private final ImportCertificateUseCase importCertificate;

            public CredentialsSelectorViewModelFactory(Long l, ImportSshKeyUseCase importSshKeyUseCase, ImportCertificateUseCase importCertificateUseCase) {
        Intrinsics.checkNotNullParameter(importSshKeyUseCase, "importSshKeyUseCase");
        Intrinsics.checkNotNullParameter(importCertificateUseCase, "importCertificateUseCase");
        this.identityId = l;
        this.importSshKey = importSshKeyUseCase;
        this.importCertificate = importCertificateUseCase;
    }

            /**
             * isAssignableFrom(CredentialsSelectorViewModel.class) accepts the exact class or any
             * supertype of it, such as ViewModel itself. A new view model is built on every call.
             * A rejected class produces the message "Unknown ViewModel class: modelClass: "
             * followed by its name.
             */
            @Override
    public ViewModel create(Class cls) {
        Class cls2 = cls;
        Intrinsics.checkNotNullParameter(cls2, "modelClass");
        boolean isAssignableFrom = cls2.isAssignableFrom(CredentialsSelectorViewModel.class);
        if (isAssignableFrom) {
            return new CredentialsSelectorViewModel(this.identityId, this.importSshKey, this.importCertificate);
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Unknown ViewModel class: ");
        stringBuilder.append("modelClass: ");
        stringBuilder.append(cls2.getName());
        throw new IllegalArgumentException(stringBuilder.toString());
    }
}
