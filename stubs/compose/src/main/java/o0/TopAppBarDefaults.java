// Stand-in: Material3's TopAppBarDefaults (androidx.compose.material3.TopAppBarDefaults) under the shortened package
// that the app's compiled Java uses; the real object implements it.
package o0;

public interface TopAppBarDefaults extends h3_2 {
    int $stable = 0;
    androidx.compose.material3.TopAppBarDefaults INSTANCE = androidx.compose.material3.TopAppBarDefaults.INSTANCE;
}
