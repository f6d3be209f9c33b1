/*
 * Builds a TeamTrialSuccessfullyExtendedViewModel for a ViewModelProvider, passing it the
 * extension count and end date fixed when the factory is created.
 */
package trial.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.server.auditor.ssh.client.ui.chooseplan.domain.TeamTrialSuccessfullyExtendedViewModel;

import java.util.Calendar;

public final class TeamTrialExtendedFactory extends ViewModelProvider.NewInstanceFactory {

    private final int extensionCount;
    private final Calendar extendedUntilDate;

    /**
     * Both values are stored as given and passed on to each created view model in the same order.
     */
    public TeamTrialExtendedFactory(int extensionCount, Calendar extendedUntilDate) {
        this.extensionCount = extensionCount;
        this.extendedUntilDate = extendedUntilDate;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Only TeamTrialSuccessfullyExtendedViewModel or a supertype passes, so the cast below
        // holds. Any other requested class throws IllegalArgumentException.
        if (!modelClass.isAssignableFrom(TeamTrialSuccessfullyExtendedViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class: modelClass: " + modelClass.getName());
        }
        //noinspection unchecked
        return (T) new TeamTrialSuccessfullyExtendedViewModel(extensionCount, extendedUntilDate);
    }
}
