/*
 * Persists the identity-sync preference as a boolean in the injected key-value repository.
 * setSyncIdentities has the shape of a Kotlin suspend function because it takes a Continuation,
 * yet it never suspends: it writes through edit, putBoolean and apply, then returns Unit.a
 * straight away.
 */
package settings.sync;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusApplication;

import dt.Unit;

import kotlin.coroutines.Continuation;

import app.di.InsensitiveKeyValueRepository;

import kotlin.jvm.internal.DefaultConstructorMarker;
import tt.Intrinsics;

public final class IdentitySyncSettings {

    public static final IdentitySyncSettings.IdentitySyncSettingsCompanion companion = new IdentitySyncSettingsCompanion(null);

    private final InsensitiveKeyValueRepository keyValueRepository;

    public IdentitySyncSettings(InsensitiveKeyValueRepository insensitiveKeyValueRepository) {
        Intrinsics.f(insensitiveKeyValueRepository, "insensitiveKeyValueRepository");
        this.keyValueRepository = insensitiveKeyValueRepository;
    }

    public final Object setSyncIdentities(boolean isEnabled, Continuation continuation) {
        // The key string is resolved from resources through the static application context on
        // every call, so that context must be available before this runs.
        this.keyValueRepository.edit().putBoolean(TermiusApplication.getAppContext().getString(R.string.settings_key_sync_identities), isEnabled).apply();
        return Unit.a;
    }

    public static final int $stable;

    static {
        $stable = 8;
    }

    public static final class IdentitySyncSettingsCompanion {
        private IdentitySyncSettingsCompanion() {
        }

        public IdentitySyncSettingsCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
