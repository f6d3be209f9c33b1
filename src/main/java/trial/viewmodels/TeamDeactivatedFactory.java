/*
 * Produces a TeamSuccessfullyDeactivatedViewModel for a ViewModelProvider, carrying the target
 * action chosen when the factory was built.
 */
package trial.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.server.auditor.ssh.client.models.EndOfTeamTrialTargetAction;
import com.server.auditor.ssh.client.ui.chooseplan.domain.TeamSuccessfullyDeactivatedViewModel;

public final class TeamDeactivatedFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * The action passed to every view model this factory creates.
     */
    private final EndOfTeamTrialTargetAction teamTrialTargetAction;

    public TeamDeactivatedFactory(EndOfTeamTrialTargetAction teamTrialTargetAction) {
        this.teamTrialTargetAction = teamTrialTargetAction;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Accepts TeamSuccessfullyDeactivatedViewModel or a supertype of it, such as ViewModel.
        // Any other class throws IllegalArgumentException with its name.
        if (!modelClass.isAssignableFrom(TeamSuccessfullyDeactivatedViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class: modelClass: " + modelClass.getName());
        }
        //noinspection unchecked
        return (T) new TeamSuccessfullyDeactivatedViewModel(teamTrialTargetAction);
    }
}
