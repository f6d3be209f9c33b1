// Stand-in: Material3's TopAppBarColors (androidx.compose.material3.TopAppBarColors) under a made-up package that the
// app's compiled Java uses; the real class implements it.
package material;

public interface TopAppBarColors extends o0.TopAppBarColors {
}
