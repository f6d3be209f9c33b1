// Stand-in: Compose's ColumnScope (androidx.compose.foundation.layout.ColumnScope) under a made-up package that the
// app's compiled Java uses; the real interface implements it.
package layout;

public interface ColumnScope extends x.ColumnScope {
}
