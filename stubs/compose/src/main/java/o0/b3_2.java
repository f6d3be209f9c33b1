// Stand-in: Material3's TextFieldColors (androidx.compose.material3.TextFieldColors) under the shortened name that the
// app's compiled Java uses; the real class implements it. c is its compiled copy: colours are only carried here, so
// the copy is the same colours.
package o0;

public interface b3_2 {
    // Its colour getters by letter: colours are only carried here, each is Color.Unspecified.
    default long a() {
        return 0x10L;
    }

    default long b() {
        return 0x10L;
    }

    default long c() {
        return 0x10L;
    }

    default long d() {
        return 0x10L;
    }

    default long e() {
        return 0x10L;
    }

    default long f() {
        return 0x10L;
    }

    default long g() {
        return 0x10L;
    }

    default long h() {
        return 0x10L;
    }

    default long i() {
        return 0x10L;
    }

    /** The selection colours (the eleventh of colors): only carried, the default ones. */
    default androidx.compose.foundation.text.selection.TextSelectionColors j() {
        return new androidx.compose.foundation.text.selection.TextSelectionColors(0xFF4286F4L, 0x664286F4L, null);
    }

    default long k() {
        return 0x10L;
    }

    default long l() {
        return 0x10L;
    }

    default long m() {
        return 0x10L;
    }

    default long n() {
        return 0x10L;
    }

    default long o() {
        return 0x10L;
    }

    default long p() {
        return 0x10L;
    }

    default long q() {
        return 0x10L;
    }

    default long r() {
        return 0x10L;
    }

    default long s() {
        return 0x10L;
    }

    default long t() {
        return 0x10L;
    }

    default long u() {
        return 0x10L;
    }

    default long v() {
        return 0x10L;
    }

    default long w() {
        return 0x10L;
    }

    default long x() {
        return 0x10L;
    }

    default long y() {
        return 0x10L;
    }

    default long z() {
        return 0x10L;
    }

    default long A() {
        return 0x10L;
    }

    default long B() {
        return 0x10L;
    }

    default long C() {
        return 0x10L;
    }

    default long D() {
        return 0x10L;
    }

    default long E() {
        return 0x10L;
    }

    default long F() {
        return 0x10L;
    }

    default long G() {
        return 0x10L;
    }

    default long H() {
        return 0x10L;
    }

    default long I() {
        return 0x10L;
    }

    default long J() {
        return 0x10L;
    }

    default long K() {
        return 0x10L;
    }

    default long L() {
        return 0x10L;
    }

    default long M() {
        return 0x10L;
    }

    default long N() {
        return 0x10L;
    }

    default long O() {
        return 0x10L;
    }

    default long P() {
        return 0x10L;
    }

    static androidx.compose.material3.TextFieldColors c(Object colors, Object... values) {
        return (androidx.compose.material3.TextFieldColors) colors;
    }
}
