// Stand-in: Compose's PaddingValues (androidx.compose.foundation.layout.PaddingValues) under another made-up package
// that the app's compiled Java uses; the real PaddingValues implements it.
package foundation;

public interface PaddingValues extends layout.PaddingValues {
}
