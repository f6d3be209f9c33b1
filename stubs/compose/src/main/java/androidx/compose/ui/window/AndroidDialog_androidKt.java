// Stand-in: Compose's Dialog (androidx.compose.ui.window.AndroidDialog_androidKt) under its real facade name that the app's compiled Java uses;
// each member hands on to the real one (a Java facade, as the compiled Java calls these by letters too).
package androidx.compose.ui.window;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class AndroidDialog_androidKt {
    private AndroidDialog_androidKt() {
    }

    public static void Dialog(kotlin.jvm.functions.Function0 p0, Object p1, kotlin.jvm.functions.Function2 p2, androidx.compose.runtime.Composer p3, int p4, int p5) {
        androidx.compose.ui.window.WindowImplKt.Dialog(p0, (androidx.compose.ui.window.DialogProperties) p1, p2, p3, p4, p5);
    }

    public static void a(kotlin.jvm.functions.Function0 p0, Object p1, kotlin.jvm.functions.Function2 p2, androidx.compose.runtime.Composer p3, int p4, int p5) {
        androidx.compose.ui.window.WindowImplKt.Dialog(p0, (androidx.compose.ui.window.DialogProperties) p1, p2, p3, p4, p5);
    }
}
