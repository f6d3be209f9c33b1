// Stand-in: Compose's ColumnScope (androidx.compose.foundation.layout.ColumnScope) under a second shortened name
// that the app's compiled Java uses; the real ColumnScope implements it.
package x;

public interface ColumnScope extends i_2 {
}
