// Stand-in: Compose's InfiniteRepeatableSpec (androidx.compose.animation.core.InfiniteRepeatableSpec) under the
// shortened package that the app's compiled Java uses; the real class implements it (d: its stability flags).
package q;

public interface InfiniteRepeatableSpec {
    int d = 0;
}
