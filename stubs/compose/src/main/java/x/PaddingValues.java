// Stand-in: Compose's PaddingValues (androidx.compose.foundation.layout.PaddingValues) under a second shortened name
// that the app's compiled Java uses; the real PaddingValues implements it.
package x;

public interface PaddingValues extends a0_2 {
}
