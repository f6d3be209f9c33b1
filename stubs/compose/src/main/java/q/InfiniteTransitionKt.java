// Stand-in: Compose's infinite transitions (androidx.compose.animation.core.InfiniteTransitionKt) under the shortened package that the app's compiled Java uses;
// each member hands on to the real one.
package q;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class InfiniteTransitionKt {
    private InfiniteTransitionKt() {
    }

    public static androidx.compose.runtime.State a(Object p0, float p1, float p2, Object p3, java.lang.String p4, androidx.compose.runtime.Composer p5, int p6, int p7) {
        return androidx.compose.animation.core.AnimationSpecKt.animateFloat((androidx.compose.animation.core.InfiniteTransition) p0, p1, p2, (androidx.compose.animation.core.InfiniteRepeatableSpec) p3, p4, p5, p6, p7);
    }

    public static androidx.compose.animation.core.InfiniteTransition c(java.lang.String p0, androidx.compose.runtime.Composer p1, int p2, int p3) {
        return androidx.compose.animation.core.AnimationSpecKt.rememberInfiniteTransition(p0, p1, p2, p3);
    }
}
