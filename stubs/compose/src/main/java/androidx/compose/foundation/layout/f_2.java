// Stand-in: Compose's BoxScopeInstance (androidx.compose.foundation.layout.BoxScopeInstance) under the shortened name
// that the app's compiled Java uses; the real object implements it and the field a is that object.
package androidx.compose.foundation.layout;

public interface f_2 extends x.c_2 {
    BoxScopeInstance a = BoxScopeInstance.INSTANCE;
}
