// Stand-in: Material3's ButtonDefaults (androidx.compose.material3.ButtonDefaults) under the shortened package that the
// app's compiled Java uses; the real object implements it (a is the object, o its stability flags).
package o0;

public interface ButtonDefaults {
    androidx.compose.material3.ButtonDefaults a = androidx.compose.material3.ButtonDefaults.INSTANCE;
    int o = 0;
}
