// Stand-in: Compose's PopupProperties (androidx.compose.ui.window.PopupProperties) under the shortened name that the
// app's compiled Java uses, with its compiled constructor.
package androidx.compose.ui.window;

public class s_2 extends PopupProperties {
    public s_2(boolean focusable, boolean dismissOnBackPress, boolean dismissOnClickOutside, boolean clippingEnabled, int mask, Object marker) {
        super(focusable, dismissOnBackPress, dismissOnClickOutside, clippingEnabled, mask, marker);
    }
}
