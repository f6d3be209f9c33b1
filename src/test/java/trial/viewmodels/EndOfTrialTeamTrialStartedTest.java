/*
 * Drives the trial-started step without any UI. The generated direction and args carry a Calendar
 * to the view model's factory, and the test reads the view model's state and its screen-action
 * flow directly.
 */
package trial.viewmodels;

import static org.junit.Assert.assertEquals;

import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.chooseplan.domain.EndOfTrialTeamTrialStartedViewModel;
import com.server.auditor.ssh.client.ui.chooseplan.presentation.EndOfTrialCreateTeamTrialProgressScreenDirections;

import actions.ScreenAction;
import endoftrial.EndOfTrialTeamTrialStartedScreenArgs;

import java.util.Calendar;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Team trial created: the progress screen's direction carries the granted date to the trial-started screen. */
@RunWith(RobolectricTestRunner.class)
public class EndOfTrialTeamTrialStartedTest {

    @Test
    public void trialStartedScreenShowsTheDaysGrantedAndDoneFinishes() throws Exception {
        Calendar grantedUntil = Calendar.getInstance();
        // A date 14 days ahead; the view model is expected to report exactly 14 days for it below.
        grantedUntil.add(Calendar.DAY_OF_YEAR, 14);

        NavDirections directions = EndOfTrialCreateTeamTrialProgressScreenDirections.actionToTrialStarted(grantedUntil);
        assertEquals(R.id.action_endOfTrialCreateTeamTrialProgressScreen_to_endOfTrialTeamTrialStartedScreen, directions.getActionId());

        // The date round-trips through the direction's Bundle, as navigation would, so the
        // trial-started screen's args must read back what the progress screen's direction wrote.
        EndOfTrialTeamTrialStartedScreenArgs args = EndOfTrialTeamTrialStartedScreenArgs.fromBundle(directions.getArguments());
        EndOfTrialTeamTrialStartedViewModel viewModel = new EndOfTrialTeamStartedFactory(args.getGrantedUntilDate())
                .create(EndOfTrialTeamTrialStartedViewModel.class);
        assertEquals(14, viewModel.getUiState().getValue().getDays());

        viewModel.onDoneButtonClicked();
        // runBlocking blocks until the screen-action flow yields its first action after the click,
        // which must be Finish.
        Object action = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(viewModel.getScreenActionFlow(), continuation));
        assertEquals(ScreenAction.Finish.INSTANCE, action);
    }
}
