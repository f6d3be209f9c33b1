// Stand-in: Compose's RowScopeInstance (androidx.compose.foundation.layout.RowScopeInstance) under the shortened name that the app's compiled
// Java uses; the real object implements it and the field a is that object.
package x;

public interface j0_2 {
    androidx.compose.foundation.layout.RowScopeInstance a = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
    androidx.compose.foundation.layout.RowScopeInstance INSTANCE = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
}
