// Stand-in: Compose's Dialog (androidx.compose.ui.window.AndroidDialog_androidKt) under the shortened name that the app's compiled Java uses;
// each member hands on to the real one.
package androidx.compose.ui.window;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class b_2 {
    private b_2() {
    }

    public static void a(kotlin.jvm.functions.Function0 p0, Object p1, kotlin.jvm.functions.Function2 p2, androidx.compose.runtime.Composer p3, int p4, int p5) {
        androidx.compose.ui.window.WindowImplKt.Dialog(p0, (androidx.compose.ui.window.DialogProperties) p1, p2, p3, p4, p5);
    }
}
