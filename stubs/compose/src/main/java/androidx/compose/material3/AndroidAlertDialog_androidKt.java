// Stand-in: Material3's AlertDialog (androidx.compose.material3.AndroidAlertDialog_androidKt) under its real facade name that the app's compiled Java uses;
// each member hands on to the real one (a Java facade, as the compiled Java calls these by letters too).
package androidx.compose.material3;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class AndroidAlertDialog_androidKt {
    private AndroidAlertDialog_androidKt() {
    }

    // Material3's AlertDialog types the modifier, shape and dialog properties, but here they
    // arrive as Object and are cast when passed on. A value of the wrong type throws
    // ClassCastException at this call instead of being rejected by the compiler.
    public static void AlertDialog(kotlin.jvm.functions.Function0 p0, kotlin.jvm.functions.Function2 p1, Object p2, kotlin.jvm.functions.Function2 p3, kotlin.jvm.functions.Function2 p4, kotlin.jvm.functions.Function2 p5, kotlin.jvm.functions.Function2 p6, Object p7, long p8, long p9, long p10, long p11, float p12, Object p13, androidx.compose.runtime.Composer p14, int p15, int p16, int p17) {
        androidx.compose.material3.ControlsImplKt.AlertDialog(p0, p1, (androidx.compose.ui.Modifier) p2, p3, p4, p5, p6, (androidx.compose.ui.graphics.Shape) p7, p8, p9, p10, p11, p12, (androidx.compose.ui.window.DialogProperties) p13, p14, p15, p16, p17);
    }

    public static void BasicAlertDialog(kotlin.jvm.functions.Function0 p0, Object p1, Object p2, kotlin.jvm.functions.Function2 p3, androidx.compose.runtime.Composer p4, int p5, int p6) {
        androidx.compose.material3.ControlsImplKt.BasicAlertDialog(p0, (androidx.compose.ui.Modifier) p1, (androidx.compose.ui.window.DialogProperties) p2, p3, p4, p5, p6);
    }

    public static void a(kotlin.jvm.functions.Function0 p0, Object p1, Object p2, kotlin.jvm.functions.Function2 p3, androidx.compose.runtime.Composer p4, int p5, int p6) {
        androidx.compose.material3.ControlsImplKt.BasicAlertDialog(p0, (androidx.compose.ui.Modifier) p1, (androidx.compose.ui.window.DialogProperties) p2, p3, p4, p5, p6);
    }

    public static void a(kotlin.jvm.functions.Function0 p0, kotlin.jvm.functions.Function2 p1, Object p2, kotlin.jvm.functions.Function2 p3, kotlin.jvm.functions.Function2 p4, kotlin.jvm.functions.Function2 p5, kotlin.jvm.functions.Function2 p6, Object p7, long p8, long p9, long p10, long p11, float p12, Object p13, androidx.compose.runtime.Composer p14, int p15, int p16, int p17) {
        androidx.compose.material3.ControlsImplKt.AlertDialog(p0, p1, (androidx.compose.ui.Modifier) p2, p3, p4, p5, p6, (androidx.compose.ui.graphics.Shape) p7, p8, p9, p10, p11, p12, (androidx.compose.ui.window.DialogProperties) p13, p14, p15, p16, p17);
    }
}
