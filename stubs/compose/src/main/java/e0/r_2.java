// Stand-in: Compose's InlineTextContent (androidx.compose.foundation.text.InlineTextContent) under the shortened name
// that the app's compiled Java uses.
package e0;

public class r_2 extends androidx.compose.foundation.text.InlineTextContent {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public r_2(androidx.compose.ui.text.Placeholder placeholder, kotlin.jvm.functions.Function3 children) {
        super(placeholder, children);
    }
}
