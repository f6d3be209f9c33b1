// Stand-in: Material3's ExposedDropdownMenuBox (androidx.compose.material3.ExposedDropdownMenu_androidKt) under its real facade name that the app's compiled Java uses;
// each member hands on to the real one (a Java facade, as the compiled Java calls these by letters too).
package androidx.compose.material3;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ExposedDropdownMenu_androidKt {
    private ExposedDropdownMenu_androidKt() {
    }

    public static void ExposedDropdownMenuBox(boolean p0, kotlin.jvm.functions.Function1 p1, Object p2, kotlin.jvm.functions.Function3 p3, androidx.compose.runtime.Composer p4, int p5, int p6) {
        androidx.compose.material3.ControlsImplKt.ExposedDropdownMenuBox(p0, p1, (androidx.compose.ui.Modifier) p2, p3, p4, p5, p6);
    }

    public static void a(boolean p0, kotlin.jvm.functions.Function1 p1, Object p2, kotlin.jvm.functions.Function3 p3, androidx.compose.runtime.Composer p4, int p5, int p6) {
        androidx.compose.material3.ControlsImplKt.ExposedDropdownMenuBox(p0, p1, (androidx.compose.ui.Modifier) p2, p3, p4, p5, p6);
    }
}
