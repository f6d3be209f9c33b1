// Stand-in: Compose's AnimatedVisibilityScope (androidx.compose.animation.AnimatedVisibilityScope) under the shortened name that the app's compiled Java uses;
// the real type implements it.
package p;

public interface e_2 {
}
