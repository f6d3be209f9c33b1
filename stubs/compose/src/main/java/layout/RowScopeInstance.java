// Stand-in: Compose's RowScopeInstance (androidx.compose.foundation.layout.RowScopeInstance) under a made-up package
// that the app's compiled Java uses; the real object implements it and the field a is that object.
package layout;

public interface RowScopeInstance extends x.RowScopeInstance {
    androidx.compose.foundation.layout.RowScopeInstance a = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
    androidx.compose.foundation.layout.RowScopeInstance INSTANCE = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
}
