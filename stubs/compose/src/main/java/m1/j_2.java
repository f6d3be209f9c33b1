// Stand-in: Compose's DrawResult (androidx.compose.ui.draw) under the shortened name that the app's compiled Java uses;
// the real class implements it.
package m1;

public interface j_2 {
}
