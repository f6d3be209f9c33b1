// Stand-in: Compose's PaddingValues (androidx.compose.foundation.layout.PaddingValues) under a made-up package that
// the app's compiled Java uses; the real PaddingValues implements it.
package layout;

public interface PaddingValues extends x.PaddingValues {
}
