// Stand-in: alias of androidx.navigation.NavController under the shortened name and short member name
// (S = navigate(route) with its default arguments) that the app's compiled Java calls.
package androidx.navigation;

public final class m0_2 {
    private m0_2() {
    }

    /** navigate$default(controller, route, navOptions, navigatorExtras, mask, marker) */
    public static void S(NavController controller, Object route, NavOptions navOptions, Navigator.Extras navigatorExtras, int mask, Object marker) {
        controller.navigate(route, (mask & 2) != 0 ? null : navOptions, (mask & 4) != 0 ? null : navigatorExtras);
    }
}
