// Stand-in: Compose's ColumnScopeInstance (androidx.compose.foundation.layout.ColumnScopeInstance) under the shortened name that the app's compiled
// Java uses; the real object implements it and the field a is that object.
package x;

public interface ColumnScopeInstance {
    androidx.compose.foundation.layout.ColumnScopeInstance a = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
    androidx.compose.foundation.layout.ColumnScopeInstance INSTANCE = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
}
