// Stand-in: Compose's AnimatedContent (androidx.compose.animation.AnimatedContentKt) under its real facade name that the app's compiled Java uses;
// each member hands on to the real one.
package androidx.compose.animation;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class AnimatedContentKt {
    private AnimatedContentKt() {
    }

    public static void AnimatedContent(Object p0, Object p1, kotlin.jvm.functions.Function1 p2, Object p3, java.lang.String p4, kotlin.jvm.functions.Function1 p5, kotlin.jvm.functions.Function4 p6, androidx.compose.runtime.Composer p7, int p8, int p9) {
        androidx.compose.animation.AnimationImplKt.AnimatedContent((java.lang.Object) p0, (androidx.compose.ui.Modifier) p1, p2, (androidx.compose.ui.Alignment) p3, p4, p5, p6, p7, p8, p9);
    }

    public static void b(Object p0, Object p1, kotlin.jvm.functions.Function1 p2, Object p3, java.lang.String p4, kotlin.jvm.functions.Function1 p5, kotlin.jvm.functions.Function4 p6, androidx.compose.runtime.Composer p7, int p8, int p9) {
        androidx.compose.animation.AnimationImplKt.AnimatedContent((java.lang.Object) p0, (androidx.compose.ui.Modifier) p1, p2, (androidx.compose.ui.Alignment) p3, p4, p5, p6, p7, p8, p9);
    }
}
