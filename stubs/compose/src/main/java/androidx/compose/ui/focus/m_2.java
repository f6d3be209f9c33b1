// Stand-in: Compose's FocusRequester (androidx.compose.ui.focus.FocusRequester) under the shortened name that the app's
// compiled Java uses; the real class implements it. h is the compiled requestFocus "$default" (focus does nothing here).
package androidx.compose.ui.focus;

public interface m_2 {
    static void h(Object focusRequester, int focusDirection, int mask, Object marker) {
        ((FocusRequester) focusRequester).requestFocus();
    }
}
