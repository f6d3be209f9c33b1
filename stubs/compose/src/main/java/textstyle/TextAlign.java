// Stand-in: Compose's TextAlign (androidx.compose.ui.text.style.TextAlign) under a made-up package that the app's
// compiled Java uses.
package textstyle;

public interface TextAlign extends b3.TextAlign {
    static b3.j_2 h(int value) {
        return b3.j_2.h(value);
    }

    static b3.j_2 box(int value) {
        return b3.j_2.h(value);
    }
}
