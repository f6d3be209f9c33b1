/*
 * Drives the snippets screen end to end. Most tests seed the database, start the whole program
 * through StartProgram and click through the compose tree held by UiTree. They read the shown list
 * from the SnippetsFragment view model rather than from views. The last test instead composes the
 * home content directly in a bare fragment activity. Each test checks one flow: sort order, the
 * unsaved-changes prompt, Back out of a package, removal from the More menu, and saving a new
 * package.
 */
package app.snippets2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;

import androidx.activity.compose.ComponentActivityKt;
import androidx.appcompat.app.AlertDialog;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.UiNode;
import androidx.compose.runtime.UiTree;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostImplKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.snippets.SnippetEditorScreen;
import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetPackageDBAdapter;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel;
import com.server.auditor.ssh.client.navigation.SnippetPackageEditorScreen;
import com.server.auditor.ssh.client.navigation.ui.compose.HomeScreenContent;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HomeScreenBottomNavItem;
import com.server.auditor.ssh.client.start.StartProgram;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 32 and 33: "Snippets" from the Vaults home shows the snippets screen with the saved
 * snippets; "+", "New package", a name and Save store the package; a chosen order reorders the list.
 */
@RunWith(RobolectricTestRunner.class)
public class SnippetsScreenTest {

    @After
    public void tearDown() {
        // UiTree is static; resetting it keeps this test's nodes out of the next one.
        UiTree.reset();
    }

    /**
     * Searches depth first, each fragment before its children; the first instance found wins, and
     * null means none at any depth.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private static void waitUntil(Supplier<Boolean> condition) throws InterruptedException {
        // waitUntil does not fail on timeout; after up to 60 seconds it returns, and the assertion
        // that follows reports the state.
        for (long end = System.currentTimeMillis() + 60_000; !condition.get() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The "+" button shows only its icon. */
    private static void clickIcon(String icon) {
        // Recomposing first makes the node list match the current state, and recomposing again
        // after the click lets callers see the result.
        UiTree.recompose();
        for (UiNode node : UiTree.nodes()) {
            if (node.flags.contains("icon=" + icon)) {
                UiNode clickable = node;
                // The icon node has no handler of its own; the loop climbs to the nearest ancestor
                // that has one, so the icon must sit inside a clickable node.
                while (clickable.onClick == null) {
                    clickable = clickable.parent;
                }
                clickable.onClick.invoke();
                UiTree.recompose();
                return;
            }
        }
        // No node carried the icon, so the tree dump becomes the failure message.
        throw new AssertionError(UiTree.dump());
    }

    /** The snippets' titles in the order the list shows them. */
    private static List<String> shown(FragmentActivity activity) {
        // The fragment is null until the snippets screen is opened; an empty list is returned
        // then, so polling can go on.
        SnippetsFragment list = find(activity.getSupportFragmentManager(), SnippetsFragment.class);
        List<String> shown = new ArrayList<>();
        if (list != null) {
            // Header rows have no snippetItem and are skipped, so only snippet titles are
            // compared.
            list.getViewModel().getFilteredContainers().stream().filter(item -> item.snippetItem != null)
                    .forEach(item -> shown.add(item.snippetItem.getTitle()));
        }
        return shown;
    }

    @Test
    public void aChosenOrderIsKeptAndTheListFollowsIt() throws Exception {
        // The database is initialised against the Robolectric application before any row is
        // stored.
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        new SnippetDBAdapter().postItem(new SnippetDBModel("alpha", "a"));
        new SnippetDBAdapter().postItem(new SnippetDBModel("beta", "b"));
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        UiTree.click("Snippets");
        // Waits for both rows before checking that the starting order puts alpha before beta.
        waitUntil(() -> shown(activity).size() == 2);
        assertEquals(List.of("alpha", "beta"), shown(activity));

        // The current order's label is clicked first, and the reverse order is picked once settle
        // has let the choices appear.
        UiTree.recompose();
        UiTree.click("Name (A to Z)");
        StartProgram.settle();
        UiTree.click("Name (Z to A)");
        waitUntil(() -> shown(activity).equals(List.of("beta", "alpha")));
        assertEquals(List.of("beta", "alpha"), shown(activity));
    }

    @Test
    public void leavingTheEditorWithUnsavedChangesAsksFirst() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        UiTree.click("Snippets");
        StartProgram.settle();
        // The "+" control is found by its icon because it has no text node to click.
        clickIcon("Add");
        StartProgram.settle();
        UiTree.click("New snippet");
        // Both the fragment and its view must exist, because the fragment can be added before its
        // view is created.
        waitUntil(() -> find(activity.getSupportFragmentManager(), SnippetEditorScreen.class) != null
                && find(activity.getSupportFragmentManager(), SnippetEditorScreen.class).getView() != null);
        // The form is the editor root's first child and the command field is the form's second
        // child; typing into it gives the editor unsaved changes.
        ViewGroup form = (ViewGroup) ((ViewGroup) find(activity.getSupportFragmentManager(), SnippetEditorScreen.class)
                .requireView()).getChildAt(0);
        ((EditText) form.getChildAt(1)).setText("df -h");
        StartProgram.settle();

        UiTree.click("Back");
        StartProgram.settle();
        // Keep editing closes the prompt without leaving, so the typed command stays and no
        // Discard button is left in the tree.
        UiTree.click("Keep editing");
        StartProgram.settle();
        assertEquals("df -h", ((EditText) form.getChildAt(1)).getText().toString());
        assertEquals(null, UiTree.find("Discard"));

        UiTree.click("Back");
        StartProgram.settle();
        // Discard leaves the editor without saving, which the empty snippet store confirms below.
        UiTree.click("Discard");
        // The editor leaves the screen (the navigation stand-in keeps a left entry's fragment until its entry goes).
        waitUntil(() -> {
            // Recomposing each round refreshes the dump so that the editor's removal can be seen.
            UiTree.recompose();
            return !UiTree.dump().contains("\"SnippetEditorScreen\"");
        });
        assertEquals(false, UiTree.dump().contains("\"SnippetEditorScreen\""));
        // Nothing was saved, so the store still holds no live snippet.
        assertEquals(0, new SnippetDBAdapter().getItemListWhichNotDeleted().size());
    }

    @Test
    public void backInAnOpenPackageReturnsToTheRootPage() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        new SnippetDBAdapter().postItem(new SnippetDBModel("uptime", "uptime"));
        SnippetDBModel ship = new SnippetDBModel("ship", "make ship");
        // ship is put in a new package labelled Deploy, so the root list shows uptime and the
        // Deploy row but only uptime among snippets.
        ship.setPackageId(new SnippetPackageDBAdapter().postItem(new SnippetPackageDBModel("Deploy")));
        new SnippetDBAdapter().postItem(ship);
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        UiTree.click("Snippets");
        waitUntil(() -> shown(activity).equals(List.of("uptime")));
        RecyclerView list = find(activity.getSupportFragmentManager(), SnippetsFragment.class).requireView()
                .findViewById(R.id.recycler_view);
        // Laying out the list makes it create its rows, so the package row can be found by its
        // text and clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), "Deploy")) {
                list.getChildAt(i).performClick();
            }
        }
        // Opening the package swaps the list to its contents, here ship alone.
        waitUntil(() -> shown(activity).equals(List.of("ship")));
        assertEquals(List.of("ship"), shown(activity));

        // The screen shows the open package before Back is pressed.
        StartProgram.settle();
        // System Back must close the package and bring back the root list.
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitUntil(() -> shown(activity).equals(List.of("uptime")));
        assertEquals(List.of("uptime"), shown(activity));
    }

    @Test
    public void aSelectedSnippetIsDeletedFromTheMoreMenu() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        new SnippetDBAdapter().postItem(new SnippetDBModel("uptime", "uptime"));
        new SnippetDBAdapter().postItem(new SnippetDBModel("df", "df -h"));
        FragmentActivity activity = (FragmentActivity) StartProgram.start();
        UiTree.click("Snippets");
        waitUntil(() -> shown(activity).size() == 2);
        RecyclerView list = find(activity.getSupportFragmentManager(), SnippetsFragment.class).requireView()
                .findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), "df")) {
                // A long click on the df row selects it, which brings up the More action.
                list.getChildAt(i).performLongClick();
            }
        }
        waitUntil(() -> UiTree.find("More") != null);
        UiTree.click("More");
        StartProgram.settle();
        UiTree.click("Remove");
        // Settling lets the confirmation dialog open; pressing its positive button next confirms
        // the removal.
        StartProgram.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> shown(activity).equals(List.of("uptime")));
        assertEquals(List.of("uptime"), shown(activity));
        // The snippet must leave the store too, not only the shown list.
        assertEquals(List.of("uptime"), new SnippetDBAdapter().getItemListWhichNotDeleted().stream()
                .map(SnippetDBModel::getTitle).collect(Collectors.toList()));
    }

    /**
     * True if the view or any view under it is a TextView whose text equals the given string
     * exactly.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void snippetsAreListedAndANewPackageIsSaved() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        new SnippetDBAdapter().postItem(new SnippetDBModel("uptime", "uptime"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Composes the home content with a fresh nav controller, a no-op route callback and the
        // Vaults tab selected, instead of starting the whole program.
        ComponentActivityKt.setContent(activity, null, (composer, changed) -> {
            new HomeScreenContent(NavHostImplKt.rememberNavController(new Navigator[0], composer, 0), route -> Unit.INSTANCE,
                    SnapshotStateKt.mutableStateOf(HomeScreenBottomNavItem.Vaults.INSTANCE, SnapshotStateKt.structuralEqualityPolicy()),
                    SnapshotStateKt.mutableStateOf(true, SnapshotStateKt.structuralEqualityPolicy()),
                    SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy())).Content(composer, 0);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();

        UiTree.click("Snippets");
        List<String> shown = new ArrayList<>();
        // The list is rebuilt on each poll, so shown holds the last read when the wait ends.
        waitUntil(() -> {
            SnippetsFragment list = find(activity.getSupportFragmentManager(), SnippetsFragment.class);
            shown.clear();
            if (list != null) {
                list.getViewModel().getFilteredContainers().stream().filter(item -> item.snippetItem != null)
                        .forEach(item -> shown.add(item.snippetItem.getTitle()));
            }
            return !shown.isEmpty();
        });
        assertEquals(List.of("uptime"), shown);

        clickIcon("Add");
        shadowOf(Looper.getMainLooper()).idle();
        UiTree.click("New package");
        waitUntil(() -> find(activity.getSupportFragmentManager(), SnippetPackageEditorScreen.class) != null
                && find(activity.getSupportFragmentManager(), SnippetPackageEditorScreen.class).getView() != null);
        SnippetPackageEditorScreen editor = find(activity.getSupportFragmentManager(), SnippetPackageEditorScreen.class);
        // Ten extra looper idles give the package editor time to finish setting up before the name
        // is typed.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((EditText) editor.requireView().findViewById(R.id.name_edit_text)).setText("Deploy");
        // Save shows in the tree only once the editor is ready.
        waitUntil(() -> UiTree.find("Save") != null);
        UiTree.click("Save");
        // Saving is asynchronous; the wait ends as soon as any package row is stored.
        waitUntil(() -> !new SnippetPackageDBAdapter().getItemListWhichNotDeleted().isEmpty());

        assertEquals(List.of("Deploy"), new SnippetPackageDBAdapter().getItemListWhichNotDeleted().stream()
                .map(SnippetPackageDBModel::getLabel).collect(Collectors.toList()));
    }
}
