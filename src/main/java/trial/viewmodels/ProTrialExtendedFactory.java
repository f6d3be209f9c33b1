/*
 * Builds a ProTrialSuccessfullyExtendedViewModel for a ViewModelProvider, passing it the extension
 * end date fixed at construction.
 */
package trial.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.server.auditor.ssh.client.ui.chooseplan.domain.ProTrialSuccessfullyExtendedViewModel;

import java.util.Calendar;

public final class ProTrialExtendedFactory extends ViewModelProvider.NewInstanceFactory {

    private final Calendar extendedUntilDate;

    public ProTrialExtendedFactory(Calendar extendedUntilDate) {
        this.extendedUntilDate = extendedUntilDate;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Only this view model class or one of its supertypes passes; any other requested class
        // throws IllegalArgumentException.
        if (!modelClass.isAssignableFrom(ProTrialSuccessfullyExtendedViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class: modelClass: " + modelClass.getName());
        }
        // The cast to T holds because of the check above.
        return (T) new ProTrialSuccessfullyExtendedViewModel(extendedUntilDate);
    }
}
