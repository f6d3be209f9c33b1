// Stand-in: Compose's AnimatedContentTransitionScope (androidx.compose.animation.AnimatedContentTransitionScope) under the shortened name that the app's compiled Java uses;
// the real type implements it.
package androidx.compose.animation;

public interface d_2 {
}
