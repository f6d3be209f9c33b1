/*
 * Starts the program under different screen-size qualifiers and checks the tablet-layout flag held
 * by the session manager's terminal session helper. A third test walks the vault picker to the
 * back-up-and-sync flow and checks the intent it starts. Each test begins with
 * StartProgram.start(), and the UI tree is reset afterwards so nodes from one test are not found
 * in the next.
 */
package app.placeholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.compose.runtime.UiTree;

import app.lorrerex.VaultRepository;
import com.server.auditor.ssh.client.navigation.MainActivity;
import com.server.auditor.ssh.client.navigation.NavigationRouterActivity;
import com.server.auditor.ssh.client.start.StartProgram;
import com.valmenex.termius.libtermius.wrappers.SessionManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The main screen's connections tab bar: the tablet-layout flag by window size, and the back-up-and-sync opener. */
@RunWith(RobolectricTestRunner.class)
public class TerminalTabIndicatorLayoutTest {

    @After
    public void tearDown() {
        UiTree.reset();
    }

    /** Job 16: a tablet-wide window sets the flag that the SFTP pane's selection menu reads. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp")
    public void aWideWindowSetsTheTabletLayoutFlag() throws Exception {
        // Under the w1280dp-h800dp qualifier the started program must set isTabletLayout to true.
        StartProgram.start();
        assertTrue(SessionManager.getInstance().terminalSessionHelper.isTabletLayout().getValue());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPhoneWindowClearsIt() throws Exception {
        // At w360dp-h640dp the same flag must read false.
        StartProgram.start();
        assertFalse(SessionManager.getInstance().terminalSessionHelper.isTabletLayout().getValue());
    }

    /** Job 45: without sync, the vault picker's personal vault offers to enable sync and opens the back-up flow. */
    @Test
    public void thePersonalVaultOfAnAccountWithoutSyncOpensTheBackUpAndSyncFlow() throws Exception {
        // The Owner role is set before start, so the vault picker is built for that role.
        VaultRepository.Companion.getInstance().initVaultForRole("Owner");
        MainActivity activity = (MainActivity) StartProgram.start();
        // Settles up to 100 times until the selector state lists vaults; clicking before that
        // could find an empty picker.
        for (int i = 0; i < 100 && activity.getMainViewModel().getVaultsSelectorStateFlow().getValue().getVaults().isEmpty(); i++) {
            StartProgram.settle();
        }

        UiTree.click("All vaults");
        StartProgram.settle();
        // The dump is the failure message, so a missing Enable sync entry prints the whole tree
        // that was shown.
        assertNotNull(UiTree.dump(), UiTree.find("Enable sync"));
        UiTree.click("Personal");
        StartProgram.settle();

        // Robolectric queues every activity the activity started; the loop below skips intents
        // until one targets NavigationRouterActivity, or the queue runs out and started is null.
        Intent started = shadowOf(activity).getNextStartedActivity();
        while (started != null && !NavigationRouterActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(started);
        // The router is told which flow to open through the intent's action.
        assertEquals("backupAndSyncFlow", started.getAction());
    }
}
