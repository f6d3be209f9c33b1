// Stand-in: Material3's SwitchDefaults (androidx.compose.material3.SwitchDefaults) under the shortened name that the
// app's compiled Java uses; the real object implements it (a is the object, c its stability flags; b its compiled
// colors: colours are only carried here).
package o0;

public interface a3_2 extends SwitchDefaultsLetters {
    androidx.compose.material3.SwitchDefaults a = androidx.compose.material3.SwitchDefaults.INSTANCE;
    int c = 0;
}
