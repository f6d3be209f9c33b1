package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels;

import static org.junit.Assert.assertEquals;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 28: the identity editor's Done asks the editor to check the vault and save, a key picked
 * for the identity reaches the editor, and the editor's "done" closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class IdentityEditorScreenViewModelTest {

    private static Deferred<Object> next(SharedFlow<?> flow) {
        return BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED,
                (scope, continuation) -> FlowKt.first(flow, continuation));
    }

    private static Object await(Deferred<Object> deferred) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> deferred.await(continuation));
    }

    @Test
    public void doneSavesThroughTheEditorAndItsDoneClosesTheScreen() throws Exception {
        IdentityEditorScreenViewModel model = new IdentityEditorScreenViewModel();

        Deferred<Object> toEditor = next(model.getComposeActions());
        model.sendComposeAction(IdentityEditorScreenViewModel.ComposeAction.Close.INSTANCE);
        assertEquals(IdentityEditorScreenViewModel.ComposeAction.ShowSharing.INSTANCE, await(toEditor));

        toEditor = next(model.getComposeActions());
        model.sendComposeAction(new IdentityEditorScreenViewModel.ComposeAction.SshKeySelected(7L));
        assertEquals(new IdentityEditorScreenViewModel.ComposeAction.SshKeyPicked(7L), await(toEditor));

        Deferred<Object> toScreen = next(model.getFragmentActions());
        model.sendFragmentAction(IdentityEditorScreenViewModel.FragmentAction.Done.INSTANCE);
        assertEquals(IdentityEditorScreenViewModel.ScreenAction.Close.INSTANCE, await(toScreen));
    }
}
