// Stand-in: Compose's PaddingKt (androidx.compose.foundation.layout.PaddingKt) under the shortened name that the app's
// compiled Java uses; each member hands on to the real one of the same letter (see Padding.kt).
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

public final class m_2 {
    private m_2() {
    }

    public static PaddingValues a(float all) {
        return PaddingKt.a(all);
    }

    public static PaddingValues b(float horizontal, float vertical) {
        return PaddingKt.b(horizontal, vertical);
    }

    public static PaddingValues c(float horizontal, float vertical, int mask, Object marker) {
        return PaddingKt.c(horizontal, vertical, mask, marker);
    }

    public static PaddingValues d(float start, float top, float end, float bottom) {
        return PaddingKt.d(start, top, end, bottom);
    }

    public static PaddingValues e(float start, float top, float end, float bottom, int mask, Object marker) {
        return PaddingKt.e(start, top, end, bottom, mask, marker);
    }

    public static Modifier h(i1.l_2 m, Object paddingValues) {
        return PaddingKt.h(m, paddingValues);
    }

    public static Modifier i(i1.l_2 m, float all) {
        return PaddingKt.i(m, all);
    }

    public static Modifier j(i1.l_2 m, float horizontal, float vertical) {
        return PaddingKt.j(m, horizontal, vertical);
    }

    public static Modifier k(i1.l_2 m, float horizontal, float vertical, int mask, Object marker) {
        return PaddingKt.k(m, horizontal, vertical, mask, marker);
    }

    public static Modifier l(i1.l_2 m, float start, float top, float end, float bottom) {
        return PaddingKt.l(m, start, top, end, bottom);
    }

    public static Modifier m(i1.l_2 m, float start, float top, float end, float bottom, int mask, Object marker) {
        return PaddingKt.m(m, start, top, end, bottom, mask, marker);
    }
}
