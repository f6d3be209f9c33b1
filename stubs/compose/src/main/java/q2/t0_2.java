// Stand-in: Compose's TextRange (androidx.compose.ui.text.TextRange) under the shortened name that the app's compiled
// Java uses for its box; the real TextRange implements it.
package q2;

public interface t0_2 {
}
