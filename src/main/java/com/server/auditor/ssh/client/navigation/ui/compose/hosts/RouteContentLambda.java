/*
 * This is the body of the group picker's route: it builds the back and selection callbacks, then
 * draws GroupSelectScreen. previousEntryState, read during composition, tells whether an earlier
 * back-stack entry exists, and the screen gets the inverted value. The callbacks query
 * navController again when clicked. A selection writes both saved-state keys on the previous entry
 * before calling onSelectedGroup, so the editor below finds them when it resumes.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.a4_2;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.r1_2;

import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The content of the group picker's route (registerGroupSelectRoute): GroupSelectScreen opened at
 * the route's group. The picked group goes back to the editor below it (is_group_selected,
 * selected_group_id) and to the hosts list (onSelectedGroup); back pops the picker, or closes the
 * detail pane when the picker is its first entry.
 */
final class RouteContentLambda implements Function3<Object, Object, Object, Object> {
    /**
     * This is the description string of the suite type, not the type itself.
     */
    private final String navigationSuiteType;
    private final HostsNavGraphRoute.GroupSelectRoute route;
    private final r1_2 navController;
    private final Function0<Unit> dismissDetailPane;
    private final Function1<Object, Object> onSelectedGroup;
    /**
     * This holds whether a previous back-stack entry existed when the route was composed.
     */
    private final a4_2 previousEntryState;

    RouteContentLambda(String navigationSuiteType, HostsNavGraphRoute.GroupSelectRoute route, r1_2 navController,
            Function0 dismissDetailPane, Function1 onSelectedGroup, a4_2 previousEntryState) {
        this.navigationSuiteType = navigationSuiteType;
        this.route = route;
        this.navController = navController;
        this.dismissDetailPane = dismissDetailPane;
        this.onSelectedGroup = onSelectedGroup;
        this.previousEntryState = previousEntryState;
    }

    /**
     * Only the composer argument is used; the suite type and the changed flags are ignored, and
     * the result is always Unit.
     */
    @Override
    public Object invoke(Object suiteType, Object composer, Object changed) {
        content((Composer) composer);
        return Unit.INSTANCE;
    }

    private void content(Composer composer) {
        // Boolean.TRUE.equals makes null or a non-Boolean value count as false, so the screen is
        // told it has no previous entry.
        boolean hasPreviousEntry = Boolean.TRUE.equals(previousEntryState.getValue());
        boolean inPanel = t0.k_2.h(navigationSuiteType, t0.k_2.b.c());
        // Back checks the stack at click time rather than previousEntryState: with an entry below
        // it navigates up, and otherwise it closes the detail pane.
        st.a_2 onNavigateBack = () -> {
            if (navController.getPreviousBackStackEntry() != null) {
                navController.navigateUp();
            } else {
                dismissDetailPane.invoke();
            }
            return Unit.INSTANCE;
        };
        // groupId may be null, meaning the top level, and is stored as it is. With no previous
        // entry nothing is written, but onSelectedGroup still runs.
        st.l_2 onSelected = groupId -> {
            NavBackStackEntry previous = navController.getPreviousBackStackEntry();
            if (previous != null) {
                SavedStateHandle savedState = previous.getSavedStateHandle();
                // Both keys are set on the entry below so that the editor can tell a pick of the
                // null group from no pick at all.
                savedState.set("is_group_selected", true);
                savedState.set("selected_group_id", groupId);
            }
            // The hosts list is told of the pick after the editor's saved state is written.
            onSelectedGroup.invoke(groupId);
            return Unit.INSTANCE;
        };
        // viewModel and onGroupEvent take their defaults (mask 0x1800): the picker's own model.
        GroupSelectScreenKt.GroupSelectScreen(SizeKt.f(Modifier.Companion, 0.0f, 1, null), PaddingKt.c(0.0f, 0.0f, 3, null),
                inPanel, !hasPreviousEntry, navigationSuiteType, route.getGroupId(), null, route.getEncryptedWith(), false,
                onNavigateBack, onSelected, null, null, composer, 0, 0, 0x1800);
    }
}
