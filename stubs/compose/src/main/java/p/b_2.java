// Stand-in: Compose's AnimatedContentScope (androidx.compose.animation.AnimatedContentScope) under the shortened name that the app's compiled Java uses;
// the real type implements it.
package p;

public interface b_2 extends AnimatedVisibilityScope {
}
