// Stand-in: Material3's ModalBottomSheet (androidx.compose.material3.ModalBottomSheetKt) under its real facade name that the app's compiled Java uses;
// each member hands on to the real one (a Java facade, as the compiled Java calls these by letters too).
package androidx.compose.material3;

/**
 * Hands ModalBottomSheet (also a) and rememberModalBottomSheetState (also l) on to ControlsImplKt;
 * modifier, sheet state, shape and properties arrive as Object and are cast, so a wrong type
 * throws ClassCastException at run time.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ModalBottomSheetKt {
    private ModalBottomSheetKt() {
    }

    public static void ModalBottomSheet(kotlin.jvm.functions.Function0 p0, Object p1, Object p2, float p3, Object p4, long p5, long p6, float p7, long p8, kotlin.jvm.functions.Function2 p9, kotlin.jvm.functions.Function2 p10, Object p11, kotlin.jvm.functions.Function3 p12, androidx.compose.runtime.Composer p13, int p14, int p15, int p16) {
        androidx.compose.material3.ControlsImplKt.ModalBottomSheet(p0, (androidx.compose.ui.Modifier) p1, (androidx.compose.material3.SheetState) p2, p3, (androidx.compose.ui.graphics.Shape) p4, p5, p6, p7, p8, p9, p10, (androidx.compose.material3.ModalBottomSheetProperties) p11, p12, p13, p14, p15, p16);
    }

    public static androidx.compose.material3.SheetState rememberModalBottomSheetState(boolean p0, kotlin.jvm.functions.Function1 p1, androidx.compose.runtime.Composer p2, int p3, int p4) {
        return androidx.compose.material3.ControlsImplKt.rememberModalBottomSheetState(p0, p1, p2, p3, p4);
    }

    public static void a(kotlin.jvm.functions.Function0 p0, Object p1, Object p2, float p3, Object p4, long p5, long p6, float p7, long p8, kotlin.jvm.functions.Function2 p9, kotlin.jvm.functions.Function2 p10, Object p11, kotlin.jvm.functions.Function3 p12, androidx.compose.runtime.Composer p13, int p14, int p15, int p16) {
        androidx.compose.material3.ControlsImplKt.ModalBottomSheet(p0, (androidx.compose.ui.Modifier) p1, (androidx.compose.material3.SheetState) p2, p3, (androidx.compose.ui.graphics.Shape) p4, p5, p6, p7, p8, p9, p10, (androidx.compose.material3.ModalBottomSheetProperties) p11, p12, p13, p14, p15, p16);
    }

    public static androidx.compose.material3.SheetState l(boolean p0, kotlin.jvm.functions.Function1 p1, androidx.compose.runtime.Composer p2, int p3, int p4) {
        return androidx.compose.material3.ControlsImplKt.rememberModalBottomSheetState(p0, p1, p2, p3, p4);
    }
}
