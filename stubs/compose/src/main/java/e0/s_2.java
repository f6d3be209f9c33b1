// Stand-in: Compose's appendInlineContent (androidx.compose.foundation.text.InlineTextContentKt) under the shortened
// name that the app's compiled Java uses; b is its compiled "$default" form.
package e0;

import androidx.compose.ui.text.AnnotatedString;

public final class s_2 {
    private s_2() {
    }

    public static void a(AnnotatedString.Builder builder, String id, String alternateText) {
        androidx.compose.foundation.text.TextKt.appendInlineContent(builder, id, alternateText);
    }

    public static void b(AnnotatedString.Builder builder, String id, String alternateText, int mask, Object marker) {
        androidx.compose.foundation.text.TextKt.appendInlineContent(builder, id, (mask & 2) != 0 ? "\uFFFD" : alternateText);
    }
}
