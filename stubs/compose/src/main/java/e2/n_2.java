// Stand-in: Compose's ContentScale (androidx.compose.ui.layout.ContentScale) under the shortened name that the app's
// compiled Java uses; the real ContentScale implements it.
package e2;

public interface n_2 {
}
