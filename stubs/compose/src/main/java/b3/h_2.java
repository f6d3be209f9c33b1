// Stand-in: Compose's LineHeightStyle (androidx.compose.ui.text.style.LineHeightStyle) under the shortened name that
// the app's compiled Java uses: built from the compiled forms of its Alignment (a float) and Trim (an int); a_2 is
// Alignment and d_2 Trim, whose Companions (b) give their values by letter.
package b3;

public class h_2 extends androidx.compose.ui.text.style.LineHeightStyle {
    public h_2(float alignment, int trim, Object marker) {
        super(alignment, trim);
    }

    public interface a_2 {
        interface Companion {
            /** Its values by letter (a float each; nothing is laid out here). */
            default float a() { return 0.5f; }
            default float b() { return 0.5f; }
            default float c() { return -1f; }
            default float d() { return 0f; }
        }

        Companion b = new Companion() { };
    }

    public interface d_2 {
        interface Companion {
            /** Its values by letter (an int each; nothing is laid out here). */
            default int a() { return 17; }
            default int b() { return 0; }
            default int c() { return 16; }
            default int d() { return 0; }
        }

        Companion b = new Companion() { };
    }
}
