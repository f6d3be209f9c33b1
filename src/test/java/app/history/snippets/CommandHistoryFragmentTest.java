/*
 * Drives the command-history page in a bare FragmentActivity. A TerminalHistoryScreenViewModel is
 * registered through its companion and filled with three commands before the
 * CommandHistoryFragment is committed. The test then lays the list out, picks the first and third
 * rows, and sends the save menu action to the model. Finally it reads the stored snippets back
 * through AppComponents and compares them in sorted order.
 */
package app.history.snippets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.di.AppComponents;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.TerminalHistoryScreenViewModel;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.valmenex.termius.libtermius.wrappers.SshLoopbackRunner;

/** Job 32: commands picked on the terminal's command-history page are saved as snippets. */
@RunWith(SshLoopbackRunner.class)
public class CommandHistoryFragmentTest {

    @Test
    public void pickedCommandsAreSavedAsSnippets() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TerminalHistoryScreenViewModel model =
                new ViewModelProvider(activity).get(TerminalHistoryScreenViewModel.class);
        // Registration and filling both come before the fragment transaction below, so the page
        // finds the three commands already in the model when its view is created.
        TerminalHistoryScreenViewModel.Companion.register(model);
        model.getCommands().addAll(List.of("uptime", "df -h", "tail -f /var/log/syslog"));

        CommandHistoryFragment page = new CommandHistoryFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, page).commitNow();
        // Idling the main looper runs work the fragment posted while its view was created, before
        // the list is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = page.requireView().findViewById(R.id.listView);
        // A RecyclerView creates no child rows until it is measured and laid out, so getChildAt
        // would return null without this step.
        layOut(list);
        assertEquals(3, list.getAdapter().getItemCount());

        // A long press starts selection with that command; a tap adds another.
        list.getChildAt(0).performLongClick();
        // The long press can change row state, so the list is laid out again before child 2, "tail
        // -f /var/log/syslog", is tapped.
        layOut(list);
        list.getChildAt(2).performClick();
        model.sendComposeAction(new TerminalHistoryScreenViewModel.ComposeAction.MenuItemClicked(R.id.save));
        shadowOf(Looper.getMainLooper()).idle();

        // The stored list is sorted so the check does not depend on save order: "tail ..." sorts
        // before "uptime" because 't' comes before 'u', and "df -h", which was never picked, must
        // be absent.
        List<String> saved = AppComponents.get().snippetDbAdapter().getItemListWhichNotDeleted().stream()
                .map(SnippetDBModel::getExpression).sorted().collect(Collectors.toList());
        assertEquals(List.of("tail -f /var/log/syslog", "uptime"), saved);
    }

    /**
     * Gives the list an exact 1000 by 2000 box and lays it out at the origin, which is enough room
     * for all three rows to get child views.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
    }
}
