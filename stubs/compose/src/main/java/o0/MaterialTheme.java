// Stand-in: Material3's MaterialTheme (androidx.compose.material3.MaterialTheme) under the shortened package that the
// app's compiled Java uses; the real object implements it.
package o0;

public interface MaterialTheme extends f1_2 {
    int $stable = 0;
    androidx.compose.material3.MaterialTheme INSTANCE = androidx.compose.material3.MaterialTheme.INSTANCE;
}
