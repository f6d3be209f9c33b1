// Stand-in: Compose's TextAlign (androidx.compose.ui.text.style.TextAlign) under a made-up name that the app's
// compiled Java uses.
package b3;

public interface TextOptions extends TextAlign {
    static j_2 box(int value) {
        return j_2.h(value);
    }
}
