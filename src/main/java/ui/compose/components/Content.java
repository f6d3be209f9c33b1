/*
 * Chooses which connections icon to compose from a ConnectionStylesState, based on how many styles
 * it lists. Up to the first three entries are read through CollectionsKt.n0, and the list size
 * selects one of five views: two connections with a counter, three, two, one, or the plain
 * Connections nav icon. The single INSTANCE is wrapped by NavConnectionsDynamicIconsSingletons
 * under key 553813690, the same key this body passes to ComposerKt.R.
 */
package ui.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HomeScreenBottomNavItem;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionStyle;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionStylesState;

import dt.Unit;

import et.CollectionsKt;

import java.util.List;

import kotlin.jvm.functions.Function3;

import tt.Intrinsics;

final class Content implements Function3<ConnectionStylesState, Composer, Integer, Unit> {
    public static final Content INSTANCE = new Content();

    Content() {
    }

    @Override
    public Unit invoke(ConnectionStylesState state, Composer composer, Integer changed) {
        // The boxed overload unboxes changed and delegates, returning Unit as Function3 requires.
        invoke(state, composer, changed.intValue());
        return Unit.a;
    }

    public final void invoke(ConnectionStylesState connectionStylesToCollect, Composer composer, int changed) {
        Intrinsics.f(connectionStylesToCollect, "connectionStylesToCollect");
        if ((changed & 6) == 0) {
            changed |= composer.T(connectionStylesToCollect) ? 4 : 2;
        }
        // Only the state slot (4 when T returns true, else 2) is computed here, and bit 16 must
        // come from the caller. So 19/18 skips only when the state slot is low, bit 16 is set, bit
        // 1 is clear and h() returns true.
        if ((changed & 19) != 18 || !composer.h()) {
            if (ComposerKt.J()) {
                ComposerKt.R(553813690, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$NavConnectionsDynamicIconsKt.lambda$553813690.<anonymous> (NavConnectionsDynamicIcons.kt:50)");
            }
            List<ConnectionStyle> styles = connectionStylesToCollect.getConnectionStyles();
            // size counts the whole list, not just the entries drawn, so five styles pass 5 to
            // drawConnections.
            int size = styles.size();
            // Each branch below null-checks the entries it reads, and any failed check drops
            // through to the nav icon. For example, three styles with a null third reach NavIcon.
            ConnectionStyle first = (ConnectionStyle) CollectionsKt.n0(styles, 0);
            ConnectionStyle second = (ConnectionStyle) CollectionsKt.n0(styles, 1);
            ConnectionStyle third = (ConnectionStyle) CollectionsKt.n0(styles, 2);
            // More than three connections show the first two with a counter
            if (size > 3 && first != null && second != null) {
                composer.U(-360974606);
                NavTwoConnectionsWithCounter.drawConnections(first, second, size, composer, 0);
                composer.O();
            } else if (size == 3 && first != null && second != null && third != null) {
                composer.U(-360965640);
                NavThreeConnectionsKt.NavThreeConnections(first, second, third, composer, 0);
                composer.O();
            } else if (size == 2 && first != null && second != null) {
                composer.U(-360957148);
                NavTwoConnectionsKt.NavTwoConnections(first, second, composer, 0);
                composer.O();
            } else if (size == 1 && first != null) {
                composer.U(-360950973);
                NavOneConnectionKt.NavOneConnection(first, composer, 0);
                composer.O();
            } else {
                composer.U(-360948858);
                NavIconKt.NavIcon(HomeScreenBottomNavItem.Connections.INSTANCE, composer, 0);
                composer.O();
            }
            if (ComposerKt.J()) {
                ComposerKt.Q();
                return;
            }
            return;
        }
        composer.K();
    }
}
