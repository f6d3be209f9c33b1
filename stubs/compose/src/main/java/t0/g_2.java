// Stand-in: Material3 adaptive's NavigationSuiteScaffoldDefaults under the shortened name that the app's compiled Java
// uses; the real object implements it (a: calculateFromAdaptiveInfo, the type as its String) and the field a is it.
package t0;

public interface g_2 {
    String a(Object adaptiveInfo);

    androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldDefaults a =
        androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldDefaults.INSTANCE;
}
