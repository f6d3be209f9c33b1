// Stand-in: alias of androidx.navigation.NavDirections under the shortened name that the app's compiled Java returns.
package androidx.navigation;

public interface k1_2 extends NavDirections {
}
