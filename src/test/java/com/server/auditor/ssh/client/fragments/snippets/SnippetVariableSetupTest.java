/*
 * Checks that the snippet variable form shows one field per distinct {{variable}} and that
 * continue emits the script with the entered values through the screen view model's
 * fragmentActions flow. The view model is taken from the host activity's ViewModelProvider and
 * registered with Companion.attach before the fragment is added; the form is then filled in
 * through its views and the emitted event compared with the expected one.
 */
package com.server.auditor.ssh.client.fragments.snippets;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.snippets2.SnippetVariableSetupArguments;

import com.server.auditor.ssh.client.models.SnippetItem;
import com.server.auditor.ssh.client.models.snippet.SnippetSourceOrigin;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetVariableSetupScreenViewModel;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetVariableSetupScreenViewModel.ViewModelEvent;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 34: a snippet's {{variables}} are asked for before it runs, and the filled-in script goes on. */
@RunWith(RobolectricTestRunner.class)
public class SnippetVariableSetupTest {

    @Test
    public void continueHandsOnTheScriptWithTheFilledInVariables() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SnippetVariableSetupScreenViewModel model =
                new ViewModelProvider(activity).get(SnippetVariableSetupScreenViewModel.class);
        // Attached before the fragment is committed, so it is in place when the fragment is
        // created.
        SnippetVariableSetupScreenViewModel.Companion.attach(model);

        // user appears twice and port has spaces inside its braces; the distinct variables are
        // user, host and port, and 7 is the id expected back in the event.
        SnippetItem snippet = new SnippetItem("ssh {{user}}@{{host}} -p {{ port }}; echo {{user}}", 7);
        SnippetVariableSetup form = new SnippetVariableSetup();
        // Builder arguments are passed as the screen expects them from the snippets screen.
        form.setArguments(new SnippetVariableSetupArguments.Builder(true, -1, snippet, false,
                SnippetSourceOrigin.SNIPPETS_SCREEN).build().toBundle());
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, form).commitNow();

        // The fragment's root is a ScrollView whose only child is the LinearLayout holding the
        // fields and the button.
        LinearLayout fields = (LinearLayout) ((ScrollView) form.requireView()).getChildAt(0);
        // One field per distinct variable, then the continue button.
        assertEquals(4, fields.getChildCount());
        ((EditText) fields.getChildAt(0)).setText("root");
        ((EditText) fields.getChildAt(1)).setText("example.org");
        // Child 3 is the continue button; the port field (child 2) is left empty on purpose.
        fields.getChildAt(3).performClick();

        // Blocks until the view model emits its first action after the click.
        Object event = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(model.getFragmentActions(), continuation));
        // An empty variable stays as written.
        assertEquals(new ViewModelEvent.NavigateToRunSnippetHosts(7,
                "ssh root@example.org -p {{ port }}; echo root"), event);
    }
}
