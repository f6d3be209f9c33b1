// Stand-in: Material3's TopAppBarDefaults (androidx.compose.material3.TopAppBarDefaults) under a made-up package that
// the app's compiled Java uses; the real object implements it.
package material;

public interface TopAppBarDefaults extends o0.TopAppBarDefaults {
    androidx.compose.material3.TopAppBarDefaults INSTANCE = androidx.compose.material3.TopAppBarDefaults.INSTANCE;
}
