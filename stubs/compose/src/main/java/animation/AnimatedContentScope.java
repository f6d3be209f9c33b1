// Stand-in: Compose's AnimatedContentScope (androidx.compose.animation.AnimatedContentScope) under a made-up package
// that the app's compiled Java uses; the real type implements it.
package animation;

public interface AnimatedContentScope extends p.AnimatedContentScope {
}
