// Stand-in: Compose's RowScopeInstance (androidx.compose.foundation.layout.RowScopeInstance) under another made-up
// package that the app's compiled Java uses; the real object implements it.
package layouts;

public interface RowScopeInstance {
    RowScopeInstance INSTANCE = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
}
