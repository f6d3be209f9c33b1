// Stand-in: Compose's Crossfade (androidx.compose.animation.CrossfadeKt) under the shortened name that the app's compiled Java uses;
// each member hands on to the real one.
package p;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class j_2 {
    private j_2() {
    }

    public static void a(Object p0, Object p1, Object p2, java.lang.String p3, kotlin.jvm.functions.Function3 p4, androidx.compose.runtime.Composer p5, int p6, int p7) {
        androidx.compose.animation.AnimationImplKt.Crossfade((java.lang.Object) p0, (androidx.compose.ui.Modifier) p1, (androidx.compose.animation.core.FiniteAnimationSpec) p2, p3, p4, p5, p6, p7);
    }
}
