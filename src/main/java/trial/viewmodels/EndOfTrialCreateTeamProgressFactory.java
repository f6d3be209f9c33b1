/*
 * Supplies a ViewModelProvider with an EndOfTrialCreateTeamTrialProgressViewModel, built from a
 * team name, an invite list and two flags that are fixed when the factory is constructed.
 */
package trial.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.server.auditor.ssh.client.ui.chooseplan.domain.EndOfTrialCreateTeamTrialProgressViewModel;

import java.util.List;

public final class EndOfTrialCreateTeamProgressFactory extends ViewModelProvider.NewInstanceFactory {

    private final String teamName;
    private final List teamMemberInvites;
    private final boolean teamFlagOne;
    private final boolean teamFlagTwo;

    public EndOfTrialCreateTeamProgressFactory(
            String teamName,
            List teamMemberInvites,
            boolean teamFlagOne,
            boolean teamFlagTwo) {

        this.teamName = teamName;
        this.teamMemberInvites = teamMemberInvites;
        this.teamFlagOne = teamFlagOne;
        this.teamFlagTwo = teamFlagTwo;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom passes when modelClass is this view model class or any supertype of it,
        // so asking for ViewModel itself also succeeds. Any unrelated class throws, with its name
        // in the message.
        if (!modelClass.isAssignableFrom(EndOfTrialCreateTeamTrialProgressViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class: modelClass: " + modelClass.getName());
        }
        // The four values are passed in constructor order. The unchecked cast holds because the
        // check above admits only supertypes of the created class.
        return (T) new EndOfTrialCreateTeamTrialProgressViewModel(teamName, teamMemberInvites, teamFlagOne, teamFlagTwo);
    }
}
