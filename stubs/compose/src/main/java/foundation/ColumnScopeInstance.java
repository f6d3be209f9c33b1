// Stand-in: Compose's ColumnScopeInstance (androidx.compose.foundation.layout.ColumnScopeInstance) under another
// made-up package that the app's compiled Java uses; the real ColumnScopeInstance implements it.
package foundation;

public interface ColumnScopeInstance {
    ColumnScopeInstance INSTANCE = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
}
