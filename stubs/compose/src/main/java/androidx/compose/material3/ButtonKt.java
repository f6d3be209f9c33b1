// Stand-in: Material3's buttons (androidx.compose.material3.ButtonKt) under their real facade name that the app's compiled Java uses;
// each member hands on to the real one (a Java facade, as the compiled Java calls these by letters too).
package androidx.compose.material3;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ButtonKt {
    private ButtonKt() {
    }

    // Material3's Button types its modifier, shape, colors, elevation, border, padding and
    // interaction source. This one takes them as Object and casts, so a wrong type fails with
    // ClassCastException at run time, not at compile time.
    public static void Button(kotlin.jvm.functions.Function0 p0, Object p1, boolean p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, kotlin.jvm.functions.Function3 p9, androidx.compose.runtime.Composer p10, int p11, int p12) {
        androidx.compose.material3.ButtonImplKt.Button(p0, (androidx.compose.ui.Modifier) p1, p2, (androidx.compose.ui.graphics.Shape) p3, (androidx.compose.material3.ButtonColors) p4, (androidx.compose.material3.ButtonElevation) p5, (androidx.compose.foundation.BorderStroke) p6, (androidx.compose.foundation.layout.PaddingValues) p7, (androidx.compose.foundation.interaction.MutableInteractionSource) p8, p9, p10, p11, p12);
    }

    public static void TextButton(kotlin.jvm.functions.Function0 p0, Object p1, boolean p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, kotlin.jvm.functions.Function3 p9, androidx.compose.runtime.Composer p10, int p11, int p12) {
        androidx.compose.material3.ButtonImplKt.TextButton(p0, (androidx.compose.ui.Modifier) p1, p2, (androidx.compose.ui.graphics.Shape) p3, (androidx.compose.material3.ButtonColors) p4, (androidx.compose.material3.ButtonElevation) p5, (androidx.compose.foundation.BorderStroke) p6, (androidx.compose.foundation.layout.PaddingValues) p7, (androidx.compose.foundation.interaction.MutableInteractionSource) p8, p9, p10, p11, p12);
    }

    public static void OutlinedButton(kotlin.jvm.functions.Function0 p0, Object p1, boolean p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, kotlin.jvm.functions.Function3 p9, androidx.compose.runtime.Composer p10, int p11, int p12) {
        androidx.compose.material3.ButtonImplKt.OutlinedButton(p0, (androidx.compose.ui.Modifier) p1, p2, (androidx.compose.ui.graphics.Shape) p3, (androidx.compose.material3.ButtonColors) p4, (androidx.compose.material3.ButtonElevation) p5, (androidx.compose.foundation.BorderStroke) p6, (androidx.compose.foundation.layout.PaddingValues) p7, (androidx.compose.foundation.interaction.MutableInteractionSource) p8, p9, p10, p11, p12);
    }

    public static void FilledTonalButton(kotlin.jvm.functions.Function0 p0, Object p1, boolean p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, kotlin.jvm.functions.Function3 p9, androidx.compose.runtime.Composer p10, int p11, int p12) {
        androidx.compose.material3.ButtonImplKt.FilledTonalButton(p0, (androidx.compose.ui.Modifier) p1, p2, (androidx.compose.ui.graphics.Shape) p3, (androidx.compose.material3.ButtonColors) p4, (androidx.compose.material3.ButtonElevation) p5, (androidx.compose.foundation.BorderStroke) p6, (androidx.compose.foundation.layout.PaddingValues) p7, (androidx.compose.foundation.interaction.MutableInteractionSource) p8, p9, p10, p11, p12);
    }

    // This nine-argument overload of a calls IconButton, not Button. Material3 keeps IconButton in
    // IconButtonKt, not in ButtonKt. It is told apart from the thirteen-argument a below only by
    // its parameter list.
    public static void a(kotlin.jvm.functions.Function0 p0, Object p1, boolean p2, Object p3, Object p4, kotlin.jvm.functions.Function2 p5, androidx.compose.runtime.Composer p6, int p7, int p8) {
        androidx.compose.material3.ButtonImplKt.IconButton(p0, (androidx.compose.ui.Modifier) p1, p2, (androidx.compose.material3.IconButtonColors) p3, (androidx.compose.foundation.interaction.MutableInteractionSource) p4, p5, p6, p7, p8);
    }

    public static void a(kotlin.jvm.functions.Function0 p0, Object p1, boolean p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, kotlin.jvm.functions.Function3 p9, androidx.compose.runtime.Composer p10, int p11, int p12) {
        androidx.compose.material3.ButtonImplKt.Button(p0, (androidx.compose.ui.Modifier) p1, p2, (androidx.compose.ui.graphics.Shape) p3, (androidx.compose.material3.ButtonColors) p4, (androidx.compose.material3.ButtonElevation) p5, (androidx.compose.foundation.BorderStroke) p6, (androidx.compose.foundation.layout.PaddingValues) p7, (androidx.compose.foundation.interaction.MutableInteractionSource) p8, p9, p10, p11, p12);
    }

    public static void b(kotlin.jvm.functions.Function0 p0, Object p1, boolean p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, kotlin.jvm.functions.Function3 p9, androidx.compose.runtime.Composer p10, int p11, int p12) {
        androidx.compose.material3.ButtonImplKt.Button(p0, (androidx.compose.ui.Modifier) p1, p2, (androidx.compose.ui.graphics.Shape) p3, (androidx.compose.material3.ButtonColors) p4, (androidx.compose.material3.ButtonElevation) p5, (androidx.compose.foundation.BorderStroke) p6, (androidx.compose.foundation.layout.PaddingValues) p7, (androidx.compose.foundation.interaction.MutableInteractionSource) p8, p9, p10, p11, p12);
    }

    public static void c(kotlin.jvm.functions.Function0 p0, Object p1, boolean p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, kotlin.jvm.functions.Function3 p9, androidx.compose.runtime.Composer p10, int p11, int p12) {
        androidx.compose.material3.ButtonImplKt.FilledTonalButton(p0, (androidx.compose.ui.Modifier) p1, p2, (androidx.compose.ui.graphics.Shape) p3, (androidx.compose.material3.ButtonColors) p4, (androidx.compose.material3.ButtonElevation) p5, (androidx.compose.foundation.BorderStroke) p6, (androidx.compose.foundation.layout.PaddingValues) p7, (androidx.compose.foundation.interaction.MutableInteractionSource) p8, p9, p10, p11, p12);
    }

    public static void d(kotlin.jvm.functions.Function0 p0, Object p1, boolean p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, kotlin.jvm.functions.Function3 p9, androidx.compose.runtime.Composer p10, int p11, int p12) {
        androidx.compose.material3.ButtonImplKt.OutlinedButton(p0, (androidx.compose.ui.Modifier) p1, p2, (androidx.compose.ui.graphics.Shape) p3, (androidx.compose.material3.ButtonColors) p4, (androidx.compose.material3.ButtonElevation) p5, (androidx.compose.foundation.BorderStroke) p6, (androidx.compose.foundation.layout.PaddingValues) p7, (androidx.compose.foundation.interaction.MutableInteractionSource) p8, p9, p10, p11, p12);
    }

    public static void e(kotlin.jvm.functions.Function0 p0, Object p1, boolean p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, kotlin.jvm.functions.Function3 p9, androidx.compose.runtime.Composer p10, int p11, int p12) {
        androidx.compose.material3.ButtonImplKt.TextButton(p0, (androidx.compose.ui.Modifier) p1, p2, (androidx.compose.ui.graphics.Shape) p3, (androidx.compose.material3.ButtonColors) p4, (androidx.compose.material3.ButtonElevation) p5, (androidx.compose.foundation.BorderStroke) p6, (androidx.compose.foundation.layout.PaddingValues) p7, (androidx.compose.foundation.interaction.MutableInteractionSource) p8, p9, p10, p11, p12);
    }
}
