// Stand-in: Compose's easings (androidx.compose.animation.core.EasingKt) under the shortened package that the app's compiled Java uses;
// each member hands on to the real one.
package q;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class EasingKt {
    private EasingKt() {
    }

    public static androidx.compose.animation.core.Easing c() {
        return androidx.compose.animation.core.Easings.c();
    }

    public static androidx.compose.animation.core.Easing d() {
        return androidx.compose.animation.core.Easings.d();
    }

    public static androidx.compose.animation.core.Easing e() {
        return androidx.compose.animation.core.Easings.e();
    }

    public static androidx.compose.animation.core.Easing f() {
        return androidx.compose.animation.core.Easings.f();
    }
}
