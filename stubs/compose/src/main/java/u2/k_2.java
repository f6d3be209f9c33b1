// Stand-in: Compose's FontFamily (androidx.compose.ui.text.font.FontFamily) under the shortened name that the app's
// compiled Java uses; the real class implements it.
package u2;

public interface k_2 {
}
