// Stand-in: Compose's PaddingValues (androidx.compose.foundation.layout.PaddingValues) under the shortened name that
// the app's compiled Java uses; the real PaddingValues implements it.
package x;

public interface a0_2 {
    /** calculateBottomPadding under its shortened name (a Dp as its float). */
    default float a() {
        return androidx.compose.foundation.layout.PaddingKt.bottomPaddingOf((androidx.compose.foundation.layout.PaddingValues) this);
    }
}
