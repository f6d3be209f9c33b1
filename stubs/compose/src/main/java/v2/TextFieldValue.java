// Stand-in: Compose's TextFieldValue (androidx.compose.ui.text.input.TextFieldValue) under a second shortened name that
// the app's compiled Java uses.
package v2;

public class TextFieldValue extends r0_2 {
    public TextFieldValue(String text, long selection, Object composition) {
        super(text, selection, composition);
    }

    public TextFieldValue(String text, long selection, Object composition, int mask, Object marker) {
        super(text, selection, composition, mask, marker);
    }
}
