/*
 * Gives a ViewModelProvider an EndOfTrialTeamTrialStartedViewModel that carries the date this
 * factory was given.
 */
package trial.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.server.auditor.ssh.client.ui.chooseplan.domain.EndOfTrialTeamTrialStartedViewModel;

import java.util.Calendar;

/**
 * Factory that creates EndOfTrialTeamTrialStartedViewModel with a predefined
 * {@link Calendar} parameter.
 */
public final class EndOfTrialTeamStartedFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * The same Calendar reference is handed to every view model this factory creates.
     */
    private final Calendar grantedUntilDate;

    public EndOfTrialTeamStartedFactory(Calendar grantedUntilDate) {
        this.grantedUntilDate = grantedUntilDate;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Rejects any class that EndOfTrialTeamTrialStartedViewModel cannot be assigned to. A
        // request for the exact class, or for a supertype such as ViewModel, goes through.
        if (!modelClass.isAssignableFrom(EndOfTrialTeamTrialStartedViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class: modelClass: " + modelClass.getName());
        }
        //noinspection unchecked
        return (T) new EndOfTrialTeamTrialStartedViewModel(grantedUntilDate);
    }
}
