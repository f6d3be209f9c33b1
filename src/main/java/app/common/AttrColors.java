package app.common;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** Compose colors read from the View theme's attributes, in the compiled form screens call. */
public final class AttrColors {
    private AttrColors() {
    }

    /** The color the attribute names in the theme of the composition's context. */
    public static long colorFromAttr(int attr, Composer composer, int changed) {
        Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        return ColorKt.Color(ThemeColors.getColor(context, attr));
    }
}
