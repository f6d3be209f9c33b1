// Stand-in: Compose foundation's BasicTextFieldKt under the shortened name that the app's compiled Java uses:
// BasicTextField by the letters a (text) and b (TextFieldValue), in the compiled form with defaults.
package e0;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class e_2 {
    private e_2() {
    }

    /** BasicTextField(String, ...) with defaults: values, decoration box, composer, changed flags, mask of left-out values. */
    public static void a(String value, Function1 onValueChange, Object modifier, boolean enabled, boolean readOnly, Object textStyle,
                         Object keyboardOptions, Object keyboardActions, boolean singleLine, int maxLines, int minLines,
                         Object visualTransformation, Object onTextLayout, Object interactionSource, Object cursorBrush,
                         Function3 decorationBox, Composer composer, int changed, int changed1, int mask) {
        androidx.compose.foundation.text.BasicTextFieldImplKt.BasicTextField(value, onValueChange,
                (mask & 4) != 0 ? androidx.compose.ui.Modifier.Companion : modifier, (mask & 8) != 0 || enabled,
                (mask & 16) == 0 && readOnly, textStyle, keyboardOptions, keyboardActions, singleLine, maxLines, minLines,
                visualTransformation, onTextLayout, interactionSource, cursorBrush, decorationBox, composer, changed, changed1);
    }

    /** BasicTextField(TextFieldValue, ...) with defaults, as a. */
    public static void b(androidx.compose.ui.text.input.TextFieldValue value, Function1 onValueChange, Object modifier, boolean enabled,
                         boolean readOnly, Object textStyle, Object keyboardOptions, Object keyboardActions, boolean singleLine,
                         int maxLines, int minLines, Object visualTransformation, Object onTextLayout, Object interactionSource,
                         Object cursorBrush, Function3 decorationBox, Composer composer, int changed, int changed1, int mask) {
        androidx.compose.foundation.text.BasicTextFieldImplKt.BasicTextField(value, onValueChange,
                (mask & 4) != 0 ? androidx.compose.ui.Modifier.Companion : modifier, (mask & 8) != 0 || enabled,
                (mask & 16) == 0 && readOnly, textStyle, keyboardOptions, keyboardActions, singleLine, maxLines, minLines,
                visualTransformation, onTextLayout, interactionSource, cursorBrush, decorationBox, composer, changed, changed1);
    }
}
