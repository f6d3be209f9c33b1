// Stand-in: Compose's MutableInteractionSource() (androidx.compose.foundation.interaction.InteractionSourceKt) under
// the shortened name that the app's compiled Java uses; a hands on to the real one.
package v;

public final class k_2 {
    private k_2() {
    }

    public static androidx.compose.foundation.interaction.MutableInteractionSource a() {
        return androidx.compose.foundation.interaction.InteractionSourceKt.a();
    }
}
