package qo;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import app.ui.screens.ComposeButtonKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The app's buttons (app.ui.screens.ComposeButtonKt) under the shortened name that compiled screens call: n is the
 * base button, with the same arguments, flags and defaults mask.
 */
public final class i_2 {
    private i_2() {
    }

    public static void n(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
                         ButtonElevation elevation, BorderStroke border, PaddingValues paddingValues,
                         MutableInteractionSource interactionSource, Function3 content, Composer composer, int changed, int defaults) {
        ComposeButtonKt.button(onClick, modifier, enabled, shape, colors, elevation, border, paddingValues, interactionSource,
                content, composer, changed, defaults);
    }
}
