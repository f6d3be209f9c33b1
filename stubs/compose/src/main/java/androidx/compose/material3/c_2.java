// Stand-in: Material3's Switch (androidx.compose.material3.SwitchKt) under the shortened name that the app's compiled Java uses;
// each member hands on to the real one (a Java facade, as the compiled Java calls these by letters too).
package androidx.compose.material3;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class c_2 {
    private c_2() {
    }

    public static void a(boolean p0, kotlin.jvm.functions.Function1 p1, Object p2, kotlin.jvm.functions.Function2 p3, boolean p4, Object p5, Object p6, androidx.compose.runtime.Composer p7, int p8, int p9) {
        androidx.compose.material3.ControlsImplKt.Switch(p0, p1, (androidx.compose.ui.Modifier) p2, p3, p4, (androidx.compose.material3.SwitchColors) p5, (androidx.compose.foundation.interaction.MutableInteractionSource) p6, p7, p8, p9);
    }
}
