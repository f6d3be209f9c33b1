/*
 * Renders the snippet editor screen inside the app theme and fills its view-based form. A title
 * with a blank script must offer no Save, while a real script is saved into the given package with
 * that title, script and package id. The screen hosts a SnippetEditorScreen fragment whose scroll
 * view wraps a LinearLayout form, and the test reaches the title and script fields by their child
 * positions 0 and 1. The saved lambda receives the new snippet's local id, which is then read back
 * through the snippet database adapter.
 */
package app.snippets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.UiTree;
import androidx.compose.ui.Modifier;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di.AppComponents;
import app.theme.AppTheme;

import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel;
import com.server.auditor.ssh.client.fragments.snippets.SnippetEditorScreen;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetEditorScreenViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.valmenex.termius.libtermius.wrappers.SshLoopbackRunner;

/** Job 33: a snippet written in the editor is saved into its package; a blank script offers no save. */
@RunWith(SshLoopbackRunner.class)
public class ComposeSnippetEditorScreenTest {

    @After
    public void tearDown() {
        UiTree.reset();
    }

    @Test
    public void aNamedScriptIsSavedIntoThePackageAndABlankScriptCannotBeSaved() {
        // The package must exist before the editor opens; its id is given to the screen as the
        // snippet's package.
        long packageId = AppComponents.get().getSnippetPackageDBAdapter()
                .postItem(new SnippetPackageDBModel("Web servers"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SnippetEditorScreenViewModel model = new ViewModelProvider(activity).get(SnippetEditorScreenViewModel.class);
        List<Long> saved = new ArrayList<>();
        ComponentActivityKt.setContent(activity, null, (outer, outerChanged) -> {
            AppTheme.ThemeContent(false, (composer, changed) -> {
                // packageId is the third argument; the saved lambda, the one after the two no-op
                // callbacks, records the id of each saved snippet.
                ComposeSnippetEditorScreenKt.ComposeSnippetEditorScreen(null, null, packageId, false, null, null, false,
                        Modifier.Companion, () -> Unit.INSTANCE, () -> Unit.INSTANCE,
                        id -> { saved.add(id); return Unit.INSTANCE; },
                        id -> Unit.INSTANCE, (id, hosts) -> Unit.INSTANCE, id -> Unit.INSTANCE, changes -> Unit.INSTANCE,
                        model, (Composer) composer, 0, 0, 0);
                return Unit.INSTANCE;
            }, outer, 0, 0);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        SnippetEditorScreen editor =
                (SnippetEditorScreen) activity.getSupportFragmentManager().getFragments().get(0);
        // The fragment's root is a ScrollView whose single child holds the fields in order: the
        // title first, the script second.
        LinearLayout form = (LinearLayout) ((ScrollView) editor.requireView()).getChildAt(0);

        ((EditText) form.getChildAt(0)).setText("Restart nginx");
        ((EditText) form.getChildAt(1)).setText("   ");
        // A script of only spaces counts as blank, so once the looper drains no Save may be in the
        // tree; the dump is printed if one is.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(UiTree.dump(), UiTree.find("Save"));

        ((EditText) form.getChildAt(1)).setText("sudo systemctl restart nginx");
        shadowOf(Looper.getMainLooper()).idle();
        // With a non-blank script Save appears, and clicking it stores the snippet and calls the
        // saved lambda.
        UiTree.click("Save");
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one save must have happened.
        assertEquals(1, saved.size());
        SnippetDBModel snippet = AppComponents.get().snippetDbAdapter().getItemByLocalId(saved.get(0));
        assertEquals("Restart nginx", snippet.getTitle());
        assertEquals("sudo systemctl restart nginx", snippet.getExpression());
        // getPackageId returns a Long, so packageId is boxed for the comparison to be equal.
        assertEquals(Long.valueOf(packageId), snippet.getPackageId());
    }
}
