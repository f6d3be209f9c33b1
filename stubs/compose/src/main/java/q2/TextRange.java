// Stand-in: Compose's TextRange (androidx.compose.ui.text.TextRange) under a second shortened name that the app's
// compiled Java uses for its box.
package q2;

public interface TextRange extends t0_2 {
}
