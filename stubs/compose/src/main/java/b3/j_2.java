// Stand-in: Compose's TextAlign (androidx.compose.ui.text.style.TextAlign) under the shortened name that the app's
// compiled Java uses: b is its Companion, whose letters are its values as ints (a Center, b End, c Justify, d Left,
// e Right, f Start, g Unspecified, as in the real TextAlign), h boxes one; the real TextAlign's box implements this type.
package b3;

public interface j_2 {
    interface a_2 {
        default int a() { return 3; }
        default int b() { return 6; }
        default int c() { return 4; }
        default int d() { return 1; }
        default int e() { return 2; }
        default int f() { return 5; }
        default int g() { return Integer.MIN_VALUE; }
        default int getCenter() { return 3; }
        default int getStart() { return 5; }
        default int getEnd() { return 6; }
    }

    androidx.compose.ui.text.style.TextAlign.Companion b = androidx.compose.ui.text.style.TextAlign.Companion;

    static j_2 h(int value) {
        return (j_2) androidx.compose.ui.text.style.TextBoxes.textAlign(value);
    }

    static j_2 box(int value) {
        return h(value);
    }
}
