// Stand-in: Compose's TextAlign (androidx.compose.ui.text.style.TextAlign) under a second shortened name that the
// app's compiled Java uses; the real TextAlign's box and Companion implement these types.
package b3;

public interface TextAlign extends j_2 {
    interface Companion extends j_2.a_2 {
    }

    androidx.compose.ui.text.style.TextAlign.Companion Companion = androidx.compose.ui.text.style.TextAlign.Companion;

    static j_2 h(int value) {
        return j_2.h(value);
    }

    static j_2 box(int value) {
        return j_2.h(value);
    }
}
