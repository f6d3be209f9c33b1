// Stand-in: Compose's TextFieldValue (androidx.compose.ui.text.input.TextFieldValue) under the shortened name that the
// app's compiled Java uses, with the constructors in the compiled forms it calls (the selection as a long; then a
// mask of left-out values and a marker).
package v2;

public class r0_2 extends androidx.compose.ui.text.input.TextFieldValue {
    public r0_2(String text, long selection, Object composition) {
        super(text, selection, composition);
    }

    public r0_2(String text, long selection, Object composition, int mask, Object marker) {
        super((mask & 1) != 0 ? "" : text, (mask & 2) != 0 ? 0L : selection, (mask & 4) != 0 ? null : composition);
    }
}
