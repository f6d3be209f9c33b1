/*
 * Renders the package picker screen inside the app theme and checks its view-based list: the
 * snippet's current package is checked, and tapping another package hands that package's id back.
 * Two packages are inserted first. The screen hosts a PackageSelector fragment whose RecyclerView
 * rows are CheckedTextViews, found by their text after the list is measured and laid out. The test
 * runs under SshLoopbackRunner and resets the UI tree afterwards.
 */
package app.snippets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckedTextView;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.UiTree;
import androidx.compose.ui.Modifier;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.di.AppComponents;
import app.theme.AppTheme;

import com.server.auditor.ssh.client.database.adapters.SnippetPackageDBAdapter;
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel;
import com.server.auditor.ssh.client.navigation.PackageSelector;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PackageSelectScreenViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.valmenex.termius.libtermius.wrappers.SshLoopbackRunner;

/** Job 33: the package picker shows the snippet's package checked, and a tapped package is handed back. */
@RunWith(SshLoopbackRunner.class)
public class ComposePackageSelectScreenTest {

    @After
    public void tearDown() {
        UiTree.reset();
    }

    @Test
    public void theCurrentPackageIsCheckedAndATappedOneIsHandedBack() {
        SnippetPackageDBAdapter packages = AppComponents.get().getSnippetPackageDBAdapter();
        // The ids returned by postItem are the ones the screen must check and report.
        long webId = packages.postItem(new SnippetPackageDBModel("Web servers"));
        long dbId = packages.postItem(new SnippetPackageDBModel("Databases"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Created from the activity before composition and passed in, so the screen works with
        // this instance.
        PackageSelectScreenViewModel model = new ViewModelProvider(activity).get(PackageSelectScreenViewModel.class);
        List<Long> picked = new ArrayList<>();
        ComponentActivityKt.setContent(activity, null, (outer, outerChanged) -> {
            AppTheme.ThemeContent(false, (composer, changed) -> {
                // webId is passed as the current package, so the Web servers row must be checked;
                // the picked lambda records each id handed back.
                ComposePackageSelectScreenKt.ComposePackageSelectScreen(Modifier.Companion, false, webId,
                        () -> Unit.INSTANCE, id -> { picked.add(id); return Unit.INSTANCE; }, model,
                        (Composer) composer, 0, 0);
                return Unit.INSTANCE;
            }, outer, 0, 0);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        // The screen adds its PackageSelector as the activity's first fragment, and that
        // fragment's root view is the list.
        PackageSelector selector = (PackageSelector) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = (RecyclerView) selector.requireView();
        // Measuring and laying the list out at 1000 by 2000 pixels makes it bind its rows; the
        // loop below reads only rows attached as children.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        CheckedTextView web = null;
        CheckedTextView db = null;
        // Keeps the row for each label; a row that is missing leaves its variable null, and the
        // checks below then fail.
        for (int i = 0; i < list.getChildCount(); i++) {
            CheckedTextView row = (CheckedTextView) list.getChildAt(i);
            if ("Web servers".contentEquals(row.getText())) web = row;
            if ("Databases".contentEquals(row.getText())) db = row;
        }
        assertTrue(web.isChecked());
        assertFalse(db.isChecked());

        // Tapping the unchecked Databases row must hand back dbId exactly once.
        db.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(dbId), picked);
    }
}
