// Stand-in: the app's compiled Java passes a padded Modifier through asModifier (under a made-up package); it is the
// same Modifier.
package foundation;

public final class PaddingValuesModifiers {
    private PaddingValuesModifiers() {
    }

    public static androidx.compose.ui.Modifier asModifier(i1.l_2 modifier) {
        return (androidx.compose.ui.Modifier) modifier;
    }
}
