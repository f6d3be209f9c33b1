// Stand-in: Compose's Color (androidx.compose.ui.graphics.Color) under the shortened name that the app's compiled
// Java uses for its box; the real Color implements it (w is the unboxed long). The statics are its compiled members:
// i box, m copy (with a mask of left-out components), o equals, u hashCode, v toString; b is its Companion, whose
// letters are its colours as longs (alphabetical order of the real names).
package p1;

public interface s1_2 {
    long w();

    interface a_2 {
        default long a() { return 0xFF000000L; }
        default long b() { return 0xFF0000FFL; }
        default long c() { return 0xFF00FFFFL; }
        default long d() { return 0xFF444444L; }
        default long e() { return 0xFF888888L; }
        default long f() { return 0xFF00FF00L; }
        default long g() { return 0xFFCCCCCCL; }
        default long h() { return 0xFFFF00FFL; }
        default long i() { return 0xFFFF0000L; }
        default long j() { return 0L; }
        default long k() { return 0x10L; }
        default long l() { return 0xFFFFFFFFL; }
        default long m() { return 0xFFFFFF00L; }
        default long getUnspecified() { return 0x10L; }
        default long getTransparent() { return 0L; }
        default long getWhite() { return 0xFFFFFFFFL; }
        default long getBlack() { return 0xFF000000L; }
        /** A button label's colour: unspecified, so the label takes the content colour its button provides. */
        default long getLabelColor() { return 0x10L; }
    }

    androidx.compose.ui.graphics.Color.Companion b = androidx.compose.ui.graphics.Color.Companion;

    static s1_2 i(long value) {
        return (s1_2) androidx.compose.ui.graphics.ColorBoxes.box(value);
    }

    static long m(long color, float alpha, float red, float green, float blue, int mask, Object marker) {
        long a = (mask & 1) != 0 ? (color >>> 24) & 0xff : Math.round(alpha * 255);
        return (a << 24) | (color & 0xffffffL);
    }

    static boolean o(long a, long b) {
        return a == b;
    }

    static int u(long color) {
        return Long.hashCode(color);
    }

    static String v(long color) {
        return "Color(#" + Long.toHexString(color) + ")";
    }
}
