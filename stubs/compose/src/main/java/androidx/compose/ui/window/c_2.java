// Stand-in: Compose's Popup (androidx.compose.ui.window.AndroidPopup_androidKt) under the shortened name that the app's compiled Java uses;
// each member hands on to the real one.
package androidx.compose.ui.window;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class c_2 {
    private c_2() {
    }

    public static void c(Object p0, long p1, kotlin.jvm.functions.Function0 p2, Object p3, kotlin.jvm.functions.Function2 p4, androidx.compose.runtime.Composer p5, int p6, int p7) {
        androidx.compose.ui.window.WindowImplKt.Popup((androidx.compose.ui.Alignment) p0, p1, p2, (androidx.compose.ui.window.PopupProperties) p3, p4, p5, p6, p7);
    }
}
