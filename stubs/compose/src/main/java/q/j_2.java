// Stand-in: Compose's animation specs (androidx.compose.animation.core.AnimationSpecKt) under the shortened name that the app's compiled Java uses;
// each member hands on to the real one.
package q;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class j_2 {
    private j_2() {
    }

    public static androidx.compose.animation.core.TweenSpec l(int p0, int p1, Object p2, int p3, Object p4) {
        return androidx.compose.animation.core.AnimationSpecKt.l(p0, p1, (androidx.compose.animation.core.Easing) p2, p3, (java.lang.Object) p4);
    }

    public static androidx.compose.animation.core.InfiniteRepeatableSpec e(Object p0, Object p1, long p2, int p3, Object p4) {
        return androidx.compose.animation.core.AnimationSpecKt.e((java.lang.Object) p0, (androidx.compose.animation.core.RepeatMode) p1, p2, p3, (java.lang.Object) p4);
    }
}
