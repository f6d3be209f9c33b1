// Stand-in: Compose foundation's TextSelectionColorsKt under the shortened name that the app's compiled Java uses:
// b is LocalTextSelectionColors.
package j0;

public final class k0_2 {
    private k0_2() {
    }

    public static androidx.compose.runtime.ProvidableCompositionLocal b() {
        return androidx.compose.foundation.text.selection.TextSelectionColorsKt.b();
    }
}
