// Stand-in: Compose's DialogProperties (androidx.compose.ui.window.DialogProperties) under the shortened name that the
// app's compiled Java uses, with its compiled constructor.
package androidx.compose.ui.window;

public class j_2 extends DialogProperties {
    public j_2(boolean dismissOnBackPress, boolean dismissOnClickOutside, Object securePolicy, boolean usePlatformDefaultWidth,
               boolean decorFitsSystemWindows, int mask, Object marker) {
        super(dismissOnBackPress, dismissOnClickOutside, securePolicy, usePlatformDefaultWidth, decorFitsSystemWindows, mask, marker);
    }
}
