// Stand-in: Material3 adaptive's NavigationSuiteType (androidx.compose.material3.adaptive.navigationsuite) under a
// second shortened name that the app's compiled Java uses; the real type and its Companion implement these types.
package t0;

public interface NavigationSuiteType extends k_2 {
    interface Companion extends k_2.a_2 {
    }

    androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType.Companion Companion =
        androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType.Companion;

    static boolean h(String a, String b) {
        return a.equals(b);
    }

    static k_2 e(String value) {
        return k_2.e(value);
    }
}
