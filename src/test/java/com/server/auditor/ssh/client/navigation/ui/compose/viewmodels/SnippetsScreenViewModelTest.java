package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.server.auditor.ssh.client.models.SnippetItem;
import com.server.auditor.ssh.client.navigation.ui.compose.TerminalSnippetsNavGraph;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 35: a snippet picked in a terminal's snippets panel is typed into the terminal, or asks for
 * its variables first.
 */
@RunWith(RobolectricTestRunner.class)
public class SnippetsScreenViewModelTest {

    private static Object nextEvent(SnippetsScreenViewModel model) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(model.getFragmentActions(), continuation));
    }

    @Test
    public void aPlainSnippetIsExecutedAndOneWithVariablesOpensTheirSetup() throws Exception {
        SnippetsScreenViewModel model = new SnippetsScreenViewModel();

        model.onTerminalSnippetItemClick(new SnippetItem("uptime", 3));
        assertEquals(new SnippetsScreenViewModel.FragmentAction.ExecuteSnippet("uptime"), nextEvent(model));

        model.onTerminalSnippetItemClick(new SnippetItem("ping {{host}}", 4));
        Object event = nextEvent(model);
        assertTrue(event instanceof SnippetsScreenViewModel.FragmentAction.Navigate);
        assertEquals(new TerminalSnippetsNavGraph.SnippetVariableSetup(4),
                ((SnippetsScreenViewModel.FragmentAction.Navigate) event).getDestination());
    }
}
