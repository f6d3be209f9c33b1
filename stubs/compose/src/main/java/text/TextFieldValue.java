// Stand-in: Compose's TextFieldValue (androidx.compose.ui.text.input.TextFieldValue) under a made-up package that the
// app's compiled Java uses; the values that the real functions build are of this class, so they fit every name.
package text;

public class TextFieldValue extends v2.TextFieldValue {
    public TextFieldValue(String text, long selection, Object composition) {
        super(text, selection, composition);
    }

    public TextFieldValue(String text, long selection, Object composition, int mask, Object marker) {
        super(text, selection, composition, mask, marker);
    }
}
