// Stand-in: Compose's focusRequester modifier (androidx.compose.ui.focus.FocusRequesterModifierKt) under the shortened
// name that the app's compiled Java uses; a hands on to the real one.
package androidx.compose.ui.focus;

public final class n_2 {
    private n_2() {
    }

    public static androidx.compose.ui.Modifier a(i1.l_2 modifier, Object focusRequester) {
        return FocusRequesterModifierKt.a(modifier, focusRequester);
    }
}
