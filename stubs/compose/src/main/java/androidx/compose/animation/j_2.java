// Stand-in: Compose's ExitTransition (androidx.compose.animation.ExitTransition) under the shortened name that the app's compiled Java uses;
// the real type implements it.
package androidx.compose.animation;

public interface j_2 {
}
