// Stand-in: Compose's animate*AsState (androidx.compose.animation.core.AnimateAsStateKt) under the shortened package that the app's compiled Java uses;
// each member hands on to the real one.
package q;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class AnimateAsStateKt {
    private AnimateAsStateKt() {
    }

    public static androidx.compose.runtime.State c(float p0, Object p1, java.lang.String p2, kotlin.jvm.functions.Function1 p3, androidx.compose.runtime.Composer p4, int p5, int p6) {
        return androidx.compose.animation.core.AnimationSpecKt.animateDpAsState(p0, (androidx.compose.animation.core.AnimationSpec) p1, p2, p3, p4, p5, p6);
    }

    public static androidx.compose.runtime.State e(float p0, Object p1, float p2, java.lang.String p3, kotlin.jvm.functions.Function1 p4, androidx.compose.runtime.Composer p5, int p6, int p7) {
        return androidx.compose.animation.core.AnimationSpecKt.animateFloatAsState(p0, (androidx.compose.animation.core.AnimationSpec) p1, p2, p3, p4, p5, p6, p7);
    }
}
