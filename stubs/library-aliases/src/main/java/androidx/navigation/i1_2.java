// Stand-in: alias of androidx.navigation.NavDestination under the shortened name and short member name
// (B = getId) that the app's compiled Java calls; it answers from the real destination it wraps (r1_2.v()).
package androidx.navigation;

public class i1_2 extends NavDestination {
    private final NavDestination destination;

    public i1_2(NavDestination destination) {
        super(destination.getNavigatorName());
        this.destination = destination;
    }

    /** getId */
    public final int B() {
        return destination.getId();
    }
}
