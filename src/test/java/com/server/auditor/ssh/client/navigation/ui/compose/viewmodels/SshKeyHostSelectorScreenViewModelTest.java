package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels;

import static org.junit.Assert.assertEquals;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 27: a host picked for a key asks for the key's export to that host. */
@RunWith(RobolectricTestRunner.class)
public class SshKeyHostSelectorScreenViewModelTest {

    @Test
    public void aHostPickedForAKeyRequestsItsExport() throws Exception {
        SshKeyHostSelectorScreenViewModel model = new SshKeyHostSelectorScreenViewModel();
        Deferred<Object> next = BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED,
                (scope, continuation) -> FlowKt.first(model.getFragmentActions(), continuation));

        model.sendFragmentAction(new SshKeyHostSelectorScreenViewModel.FragmentAction.SshKeySelected(3L, 5L));

        Object event = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> next.await(continuation));
        assertEquals(new SshKeyHostSelectorScreenViewModel.ViewModelEvent.ExportRequested(3L, 5L), event);
    }
}
