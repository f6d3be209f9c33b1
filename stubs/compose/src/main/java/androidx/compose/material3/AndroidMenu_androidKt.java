// Stand-in: Material3's dropdown menus (androidx.compose.material3.AndroidMenu_androidKt) under their real facade name that the app's compiled Java uses;
// each member hands on to the real one (a Java facade, as the compiled Java calls these by letters too).
package androidx.compose.material3;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class AndroidMenu_androidKt {
    private AndroidMenu_androidKt() {
    }

    // Material3's DropdownMenu declares Modifier, DpOffset, ScrollState, PopupProperties, Shape
    // and BorderStroke parameters. This one accepts Object for each and casts, so a mismatched
    // argument fails only at run time with ClassCastException.
    public static void DropdownMenu(boolean p0, kotlin.jvm.functions.Function0 p1, Object p2, Object p3, Object p4, Object p5, Object p6, long p7, float p8, float p9, Object p10, kotlin.jvm.functions.Function3 p11, androidx.compose.runtime.Composer p12, int p13, int p14, int p15) {
        androidx.compose.material3.ControlsImplKt.DropdownMenu(p0, p1, (androidx.compose.ui.Modifier) p2, (androidx.compose.ui.unit.DpOffset) p3, (androidx.compose.foundation.ScrollState) p4, (androidx.compose.ui.window.PopupProperties) p5, (androidx.compose.ui.graphics.Shape) p6, p7, p8, p9, (androidx.compose.foundation.BorderStroke) p10, p11, p12, p13, p14, p15);
    }

    public static void DropdownMenuItem(kotlin.jvm.functions.Function2 p0, kotlin.jvm.functions.Function0 p1, Object p2, kotlin.jvm.functions.Function2 p3, kotlin.jvm.functions.Function2 p4, boolean p5, Object p6, Object p7, Object p8, androidx.compose.runtime.Composer p9, int p10, int p11) {
        androidx.compose.material3.ControlsImplKt.DropdownMenuItem(p0, p1, (androidx.compose.ui.Modifier) p2, p3, p4, p5, (androidx.compose.material3.MenuItemColors) p6, (androidx.compose.foundation.layout.PaddingValues) p7, (androidx.compose.foundation.interaction.MutableInteractionSource) p8, p9, p10, p11);
    }

    public static void a(boolean p0, kotlin.jvm.functions.Function0 p1, Object p2, Object p3, Object p4, Object p5, Object p6, long p7, float p8, float p9, Object p10, kotlin.jvm.functions.Function3 p11, androidx.compose.runtime.Composer p12, int p13, int p14, int p15) {
        androidx.compose.material3.ControlsImplKt.DropdownMenu(p0, p1, (androidx.compose.ui.Modifier) p2, (androidx.compose.ui.unit.DpOffset) p3, (androidx.compose.foundation.ScrollState) p4, (androidx.compose.ui.window.PopupProperties) p5, (androidx.compose.ui.graphics.Shape) p6, p7, p8, p9, (androidx.compose.foundation.BorderStroke) p10, p11, p12, p13, p14, p15);
    }

    public static void b(kotlin.jvm.functions.Function2 p0, kotlin.jvm.functions.Function0 p1, Object p2, kotlin.jvm.functions.Function2 p3, kotlin.jvm.functions.Function2 p4, boolean p5, Object p6, Object p7, Object p8, androidx.compose.runtime.Composer p9, int p10, int p11) {
        androidx.compose.material3.ControlsImplKt.DropdownMenuItem(p0, p1, (androidx.compose.ui.Modifier) p2, p3, p4, p5, (androidx.compose.material3.MenuItemColors) p6, (androidx.compose.foundation.layout.PaddingValues) p7, (androidx.compose.foundation.interaction.MutableInteractionSource) p8, p9, p10, p11);
    }
}
