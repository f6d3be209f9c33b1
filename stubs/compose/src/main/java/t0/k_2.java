// Stand-in: Material3 adaptive's NavigationSuiteType (androidx.compose.material3.adaptive.navigationsuite) under the
// shortened name that the app's compiled Java uses, which keeps a type as its String: the real type implements it (k
// gives the String), b is its Companion (letters a bar, b rail, c drawer, d none), h compares two, e boxes one.
package t0;

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType;

public interface k_2 {
    String k();

    interface a_2 {
        default String a() { return "NavigationBar"; }
        default String b() { return "NavigationRail"; }
        default String c() { return "NavigationDrawer"; }
        default String d() { return "None"; }
    }

    NavigationSuiteType.Companion b = NavigationSuiteType.Companion;

    static boolean h(String a, String b) {
        return a.equals(b);
    }

    static k_2 e(String value) {
        return (k_2) androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteBoxes.box(value);
    }
}
