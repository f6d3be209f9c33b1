// Stand-in: Material3's IconButton (androidx.compose.material3.IconButtonKt) under the shortened name that the app's compiled Java uses;
// each member hands on to the real one (a Java facade, as the compiled Java calls these by letters too).
package o0;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class x0_2 {
    private x0_2() {
    }

    public static void a(kotlin.jvm.functions.Function0 p0, Object p1, boolean p2, Object p3, Object p4, kotlin.jvm.functions.Function2 p5, androidx.compose.runtime.Composer p6, int p7, int p8) {
        androidx.compose.material3.ButtonImplKt.IconButton(p0, (androidx.compose.ui.Modifier) p1, p2, (androidx.compose.material3.IconButtonColors) p3, (androidx.compose.foundation.interaction.MutableInteractionSource) p4, p5, p6, p7, p8);
    }
}
