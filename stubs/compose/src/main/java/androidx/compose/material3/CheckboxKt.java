// Stand-in: Material3's Checkbox (androidx.compose.material3.CheckboxKt) under its real facade name that the app's compiled Java uses;
// each member hands on to the real one (a Java facade, as the compiled Java calls these by letters too).
package androidx.compose.material3;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class CheckboxKt {
    private CheckboxKt() {
    }

    public static void Checkbox(boolean p0, kotlin.jvm.functions.Function1 p1, Object p2, boolean p3, Object p4, Object p5, androidx.compose.runtime.Composer p6, int p7, int p8) {
        androidx.compose.material3.ControlsImplKt.Checkbox(p0, p1, (androidx.compose.ui.Modifier) p2, p3, (androidx.compose.material3.CheckboxColors) p4, (androidx.compose.foundation.interaction.MutableInteractionSource) p5, p6, p7, p8);
    }

    public static void a(boolean p0, kotlin.jvm.functions.Function1 p1, Object p2, boolean p3, Object p4, Object p5, androidx.compose.runtime.Composer p6, int p7, int p8) {
        androidx.compose.material3.ControlsImplKt.Checkbox(p0, p1, (androidx.compose.ui.Modifier) p2, p3, (androidx.compose.material3.CheckboxColors) p4, (androidx.compose.foundation.interaction.MutableInteractionSource) p5, p6, p7, p8);
    }
}
