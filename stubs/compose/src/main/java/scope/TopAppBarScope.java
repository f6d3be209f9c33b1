// Stand-in: the scope of a Material3 top app bar's actions (androidx.compose.foundation.layout.RowScope) under a
// made-up name that the app's compiled Java uses; the real RowScope implements it.
package scope;

public interface TopAppBarScope extends layout.RowScope {
}
