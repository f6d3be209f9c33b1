// Stand-in: Compose's Painter (androidx.compose.ui.graphics.painter.Painter) under the shortened name that the app's
// compiled Java uses; the real class implements it.
package t1;

public interface b_2 {
}
