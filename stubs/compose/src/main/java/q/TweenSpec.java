// Stand-in: Compose's TweenSpec (androidx.compose.animation.core.TweenSpec) under the shortened package that the app's
// compiled Java uses; the real class implements it.
package q;

public interface TweenSpec {
}
