// Stand-in: Compose's RowScope (androidx.compose.foundation.layout.RowScope) under another made-up package that the
// app's compiled Java uses; the real RowScope implements it.
package layouts;

public interface RowScope {
}
