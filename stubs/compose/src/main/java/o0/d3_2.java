// Stand-in: Material3's TextField (androidx.compose.material3.TextFieldKt) under the shortened name that the app's compiled Java uses;
// each member hands on to the real one (a Java facade, as the compiled Java calls these by letters too).
package o0;

/**
 * Picks the TextField overload from the runtime type of p0.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class d3_2 {
    private d3_2() {
    }

    public static void a(Object p0, kotlin.jvm.functions.Function1 p1, Object p2, boolean p3, boolean p4, Object p5, kotlin.jvm.functions.Function2 p6, kotlin.jvm.functions.Function2 p7, kotlin.jvm.functions.Function2 p8, kotlin.jvm.functions.Function2 p9, kotlin.jvm.functions.Function2 p10, kotlin.jvm.functions.Function2 p11, kotlin.jvm.functions.Function2 p12, boolean p13, Object p14, Object p15, Object p16, boolean p17, int p18, int p19, Object p20, Object p21, Object p22, androidx.compose.runtime.Composer p23, int p24, int p25, int p26, int p27) {
        // Only a String takes this branch; null and all other values fall to the TextFieldValue
        // call, where a wrong type throws ClassCastException.
        if (p0 instanceof java.lang.String) { androidx.compose.material3.TextFieldImplKt.TextField((java.lang.String) p0, p1, (androidx.compose.ui.Modifier) p2, p3, p4, (androidx.compose.ui.text.TextStyle) p5, p6, p7, p8, p9, p10, p11, p12, p13, (androidx.compose.ui.text.input.VisualTransformation) p14, (androidx.compose.foundation.text.KeyboardOptions) p15, (androidx.compose.foundation.text.KeyboardActions) p16, p17, p18, p19, (androidx.compose.foundation.interaction.MutableInteractionSource) p20, (androidx.compose.ui.graphics.Shape) p21, (androidx.compose.material3.TextFieldColors) p22, p23, p24, p25, p26, p27); return; }
        androidx.compose.material3.TextFieldImplKt.TextField((androidx.compose.ui.text.input.TextFieldValue) p0, p1, (androidx.compose.ui.Modifier) p2, p3, p4, (androidx.compose.ui.text.TextStyle) p5, p6, p7, p8, p9, p10, p11, p12, p13, (androidx.compose.ui.text.input.VisualTransformation) p14, (androidx.compose.foundation.text.KeyboardOptions) p15, (androidx.compose.foundation.text.KeyboardActions) p16, p17, p18, p19, (androidx.compose.foundation.interaction.MutableInteractionSource) p20, (androidx.compose.ui.graphics.Shape) p21, (androidx.compose.material3.TextFieldColors) p22, p23, p24, p25, p26, p27);
    }
}
