// Stand-in: Compose's AnimatedVisibility (androidx.compose.animation.AnimatedVisibilityKt) under its real facade name that the app's compiled Java uses;
// each member hands on to the real one.
package androidx.compose.animation;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class AnimatedVisibilityKt {
    private AnimatedVisibilityKt() {
    }

    public static void AnimatedVisibility(boolean p0, Object p1, Object p2, Object p3, java.lang.String p4, kotlin.jvm.functions.Function3 p5, androidx.compose.runtime.Composer p6, int p7, int p8) {
        androidx.compose.animation.AnimationImplKt.AnimatedVisibility(p0, (androidx.compose.ui.Modifier) p1, (androidx.compose.animation.EnterTransition) p2, (androidx.compose.animation.ExitTransition) p3, p4, p5, p6, p7, p8);
    }

    // Chooses the scope at run time: a RowScope takes the row form and any other value is cast to
    // ColumnScope, so a non-null receiver that is neither throws ClassCastException; Compose has
    // separate methods typed RowScope and ColumnScope.
    public static void AnimatedVisibility(Object p0, boolean p1, Object p2, Object p3, Object p4, java.lang.String p5, kotlin.jvm.functions.Function3 p6, androidx.compose.runtime.Composer p7, int p8, int p9) {
        if (p0 instanceof androidx.compose.foundation.layout.RowScope) { androidx.compose.animation.AnimationImplKt.AnimatedVisibility((androidx.compose.foundation.layout.RowScope) p0, p1, (androidx.compose.ui.Modifier) p2, (androidx.compose.animation.EnterTransition) p3, (androidx.compose.animation.ExitTransition) p4, p5, p6, p7, p8, p9); return; }
        androidx.compose.animation.AnimationImplKt.AnimatedVisibility((androidx.compose.foundation.layout.ColumnScope) p0, p1, (androidx.compose.ui.Modifier) p2, (androidx.compose.animation.EnterTransition) p3, (androidx.compose.animation.ExitTransition) p4, p5, p6, p7, p8, p9);
    }

    public static void f(Object p0, boolean p1, Object p2, Object p3, Object p4, java.lang.String p5, kotlin.jvm.functions.Function3 p6, androidx.compose.runtime.Composer p7, int p8, int p9) {
        if (p0 instanceof androidx.compose.foundation.layout.RowScope) { androidx.compose.animation.AnimationImplKt.AnimatedVisibility((androidx.compose.foundation.layout.RowScope) p0, p1, (androidx.compose.ui.Modifier) p2, (androidx.compose.animation.EnterTransition) p3, (androidx.compose.animation.ExitTransition) p4, p5, p6, p7, p8, p9); return; }
        androidx.compose.animation.AnimationImplKt.AnimatedVisibility((androidx.compose.foundation.layout.ColumnScope) p0, p1, (androidx.compose.ui.Modifier) p2, (androidx.compose.animation.EnterTransition) p3, (androidx.compose.animation.ExitTransition) p4, p5, p6, p7, p8, p9);
    }

    public static void g(boolean p0, Object p1, Object p2, Object p3, java.lang.String p4, kotlin.jvm.functions.Function3 p5, androidx.compose.runtime.Composer p6, int p7, int p8) {
        androidx.compose.animation.AnimationImplKt.AnimatedVisibility(p0, (androidx.compose.ui.Modifier) p1, (androidx.compose.animation.EnterTransition) p2, (androidx.compose.animation.ExitTransition) p3, p4, p5, p6, p7, p8);
    }
}
