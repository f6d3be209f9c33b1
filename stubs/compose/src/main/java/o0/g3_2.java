// Stand-in: Material3's TopAppBarColors (androidx.compose.material3.TopAppBarColors) under the shortened name that the
// app's compiled Java uses; the real class implements it.
package o0;

public interface g3_2 {
}
