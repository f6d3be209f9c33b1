// Stand-in: Material3's DropdownMenuItem (androidx.compose.material3.AndroidMenu_androidKt) under the shortened name that the app's compiled Java uses;
// each member hands on to the real one (a Java facade, as the compiled Java calls these by letters too).
package o0;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class d_2 {
    private d_2() {
    }

    public static void a(kotlin.jvm.functions.Function2 p0, kotlin.jvm.functions.Function0 p1, Object p2, kotlin.jvm.functions.Function2 p3, kotlin.jvm.functions.Function2 p4, boolean p5, Object p6, Object p7, Object p8, androidx.compose.runtime.Composer p9, int p10, int p11) {
        androidx.compose.material3.ControlsImplKt.DropdownMenuItem(p0, p1, (androidx.compose.ui.Modifier) p2, p3, p4, p5, (androidx.compose.material3.MenuItemColors) p6, (androidx.compose.foundation.layout.PaddingValues) p7, (androidx.compose.foundation.interaction.MutableInteractionSource) p8, p9, p10, p11);
    }
}
