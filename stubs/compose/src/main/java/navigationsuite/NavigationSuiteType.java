// Stand-in: Material3 adaptive's NavigationSuiteType (androidx.compose.material3.adaptive.navigationsuite) under a
// made-up package that the app's compiled Java uses, which keeps a type as its String: the real type implements it;
// Companion.getPanelType() is the type whose screens show as a panel (beside the navigation drawer).
package navigationsuite;

public interface NavigationSuiteType extends t0.k_2 {
    default String unboxImpl() {
        return k();
    }

    static boolean equalsImpl0(String a, String b) {
        return a.equals(b);
    }

    final class Companion {
        private Companion() {
        }

        public String getPanelType() {
            return "NavigationDrawer";
        }
    }

    Companion Companion = new Companion();
}
