// Stand-in: Compose's SizeKt (androidx.compose.foundation.layout.SizeKt) under the shortened name that the app's
// compiled Java uses; each member hands on to the real one of the same letter (see Size.kt).
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

public final class p_2 {
    private p_2() {
    }

    public static Modifier a(i1.l_2 m, float minWidth, float minHeight) {
        return SizeKt.a(m, minWidth, minHeight);
    }

    public static Modifier b(i1.l_2 m, float minWidth, float minHeight, int mask, Object marker) {
        return SizeKt.b(m, minWidth, minHeight, mask, marker);
    }

    public static Modifier c(i1.l_2 m, float fraction) {
        return SizeKt.c(m, fraction);
    }

    public static Modifier d(i1.l_2 m, float fraction, int mask, Object marker) {
        return SizeKt.d(m, fraction, mask, marker);
    }

    public static Modifier e(i1.l_2 m, float fraction) {
        return SizeKt.e(m, fraction);
    }

    public static Modifier f(i1.l_2 m, float fraction, int mask, Object marker) {
        return SizeKt.f(m, fraction, mask, marker);
    }

    public static Modifier g(i1.l_2 m, float fraction) {
        return SizeKt.g(m, fraction);
    }

    public static Modifier h(i1.l_2 m, float fraction, int mask, Object marker) {
        return SizeKt.h(m, fraction, mask, marker);
    }

    public static Modifier i(i1.l_2 m, float height) {
        return SizeKt.i(m, height);
    }

    public static Modifier j(i1.l_2 m, float min, float max) {
        return SizeKt.j(m, min, max);
    }

    public static Modifier k(i1.l_2 m, float min, float max, int mask, Object marker) {
        return SizeKt.k(m, min, max, mask, marker);
    }

    public static Modifier p(i1.l_2 m, float size) {
        return SizeKt.p(m, size);
    }

    public static Modifier q(i1.l_2 m, float width, float height) {
        return SizeKt.q(m, width, height);
    }

    public static Modifier t(i1.l_2 m, float width) {
        return SizeKt.t(m, width);
    }

    public static Modifier u(i1.l_2 m, float min, float max) {
        return SizeKt.u(m, min, max);
    }

    public static Modifier v(i1.l_2 m, float min, float max, int mask, Object marker) {
        return SizeKt.v(m, min, max, mask, marker);
    }

    public static Modifier w(i1.l_2 m, Object align, boolean unbounded) {
        return SizeKt.w(m, align, unbounded);
    }

    public static Modifier x(i1.l_2 m, Object align, boolean unbounded, int mask, Object marker) {
        return SizeKt.x(m, align, unbounded, mask, marker);
    }

    public static Modifier y(i1.l_2 m, Object align, boolean unbounded) {
        return SizeKt.y(m, align, unbounded);
    }

    public static Modifier z(i1.l_2 m, Object align, boolean unbounded, int mask, Object marker) {
        return SizeKt.z(m, align, unbounded, mask, marker);
    }

    public static Modifier A(i1.l_2 m, Object align, boolean unbounded) {
        return SizeKt.A(m, align, unbounded);
    }

    public static Modifier B(i1.l_2 m, Object align, boolean unbounded, int mask, Object marker) {
        return SizeKt.B(m, align, unbounded, mask, marker);
    }
}
