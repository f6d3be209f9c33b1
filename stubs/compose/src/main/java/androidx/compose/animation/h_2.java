// Stand-in: Compose's EnterTransition (androidx.compose.animation.EnterTransition) under the shortened name that the app's compiled Java uses;
// the real type implements it.
package androidx.compose.animation;

public interface h_2 {
}
