// Stand-in: Compose's InfiniteTransition (androidx.compose.animation.core.InfiniteTransition) under the shortened
// package that the app's compiled Java uses; the real class implements it (f: its stability flags, none here).
package q;

public interface InfiniteTransition {
    int f = 0;
}
