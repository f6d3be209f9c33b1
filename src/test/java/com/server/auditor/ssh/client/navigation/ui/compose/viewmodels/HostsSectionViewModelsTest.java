package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.snippets.DiscardUnsavedChangesDialogState;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

/** Jobs 1, 3 and 6: the home, hosts list and tag picker view models as their screens drive them. */
@RunWith(RobolectricTestRunner.class)
public class HostsSectionViewModelsTest {

    private static <T> T first(kotlinx.coroutines.flow.Flow<T> flow) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> FlowKt.first(flow, continuation));
    }

    @Test
    public void vaultButtonWithoutVaultsAsksToSetUpATeamVault() throws Exception {
        HomeScreenViewModel home = new HomeScreenViewModel();
        home.onVaultsButtonClick();
        assertEquals(kotlin.Unit.INSTANCE, first(home.getShowInviteTeamMember()));
        assertFalse(home.isVaultsPopupVisible().getValue());

        home.sendOpenHostEditorRequest(7L);
        assertEquals(Long.valueOf(7L), home.getOpenHostEditorRequest().getValue());
    }

    @Test
    public void searchHidesTheFabAndUnsavedChangesHoldTheNextRoute() {
        HostsScreenViewModel hosts = new HostsScreenViewModel();
        hosts.updateSearchMode(true);
        assertFalse(hosts.isFabVisible().getValue());

        HostsNavGraphRoute.EditHostRoute route = new HostsNavGraphRoute.EditHostRoute(5L, null, null);
        hosts.showDiscardChangesDialog(route);
        assertEquals(new DiscardUnsavedChangesDialogState.Visible(route), hosts.getDiscardChangesDialog().getValue());
        hosts.dismissDiscardChangesDialog();
        assertTrue(hosts.getDiscardChangesDialog().getValue() instanceof DiscardUnsavedChangesDialogState.Hidden);
    }

    @Test
    public void confirmingTheTagSheetAsksForTheNewTag() throws Exception {
        TagSelectScreenViewModel tags = new TagSelectScreenViewModel();
        tags.onFabClicked();
        assertTrue(tags.isShowCreateTagDialog().getValue());

        tags.onConfirmCreateTag(" web ");

        TagSelectScreenViewModel.Event event = first(tags.getFabEventFlow());
        assertEquals("web", ((TagSelectScreenViewModel.Event.Tagged) event).getInfo().getName());
        assertFalse(tags.isShowCreateTagDialog().getValue());
    }
}
