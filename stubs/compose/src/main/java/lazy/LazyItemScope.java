// Stand-in: Compose's LazyItemScope (androidx.compose.foundation.lazy.LazyItemScope) under a made-up package that the
// app's compiled Java uses; the real interface implements it.
package lazy;

public interface LazyItemScope extends z.c_2 {
}
