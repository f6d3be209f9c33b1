package trial.viewmodels;

import static org.junit.Assert.assertEquals;

import com.server.auditor.ssh.client.models.EndOfTeamTrialTargetAction;
import com.server.auditor.ssh.client.ui.chooseplan.domain.TeamSuccessfullyDeactivatedViewModel;

import actions.ScreenAction;
import screens.TeamSuccessfullyDeactivatedArgs;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Downgrade to Starter: the deactivated screen gets the choice from its arguments, and done closes it. */
@RunWith(RobolectricTestRunner.class)
public class TeamSuccessfullyDeactivatedTest {

    @Test
    public void deactivatedScreenShowsTheDowngradeAndDoneCloses() throws Exception {
        TeamSuccessfullyDeactivatedArgs args = TeamSuccessfullyDeactivatedArgs.fromBundle(
                new TeamSuccessfullyDeactivatedArgs(EndOfTeamTrialTargetAction.DowngradeToStarterPlan.INSTANCE).toBundle());
        TeamSuccessfullyDeactivatedViewModel viewModel = new TeamDeactivatedFactory(args.getEndOfTeamTrialTargetAction())
                .create(TeamSuccessfullyDeactivatedViewModel.class);
        assertEquals(EndOfTeamTrialTargetAction.DowngradeToStarterPlan.INSTANCE, viewModel.getUiState().getValue().getAction());

        viewModel.onDoneButtonClicked();
        Object action = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(viewModel.getScreenActionFlow(), continuation));
        assertEquals(ScreenAction.Close.INSTANCE, action);
    }
}
