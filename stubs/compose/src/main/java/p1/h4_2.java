// Stand-in: Compose's Shape (androidx.compose.ui.graphics.Shape) under the shortened name that the app's compiled Java
// uses; the real Shape implements it.
package p1;

public interface h4_2 {
}
