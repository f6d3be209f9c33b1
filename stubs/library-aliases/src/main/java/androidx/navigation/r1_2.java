// Stand-in: alias of androidx.navigation.NavHostController under the shortened name and short member names that
// the app's compiled Java calls; each hands on to the real NavController member named in its comment.
package androidx.navigation;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class r1_2 extends NavHostController {
    public r1_2(Context context) {
        super(context);
    }

    /** getPreviousBackStackEntry */
    public final NavBackStackEntry B() {
        return getPreviousBackStackEntry();
    }

    /** getCurrentDestination */
    public final i1_2 v() {
        NavDestination destination = getCurrentDestination();
        return destination == null ? null : new i1_2(destination);
    }

    /** navigate(route, builder) */
    public final void R(Object route, Function1<? super NavOptionsBuilder, Unit> builder) {
        navigate(route, builder);
    }

    /** navigateUp */
    public final boolean T() {
        return navigateUp();
    }

    /** popBackStack */
    public final boolean U() {
        return popBackStack();
    }
}
