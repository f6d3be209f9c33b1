// Stand-in: Compose's collectIsFocusedAsState (androidx.compose.foundation.interaction.FocusInteractionKt) under the shortened name that the app's compiled Java uses;
// each member hands on to the real one.
package v;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class f_2 {
    private f_2() {
    }

    public static androidx.compose.runtime.State a(Object p0, androidx.compose.runtime.Composer p1, int p2) {
        return androidx.compose.foundation.interaction.FocusInteractionKt.a((androidx.compose.foundation.interaction.InteractionSource) p0, p1, p2);
    }
}
