// Stand-in: Material3's MaterialTheme (androidx.compose.material3.MaterialTheme) under a made-up package that the
// app's compiled Java uses; the real object implements it.
package material;

public interface MaterialTheme extends o0.MaterialTheme {
    androidx.compose.material3.MaterialTheme INSTANCE = androidx.compose.material3.MaterialTheme.INSTANCE;
}
