// Stand-in: Compose's Painter (androidx.compose.ui.graphics.painter.Painter) under a third shortened name that the
// app's compiled Java uses; the real class implements it.
package u1;

public interface Painter extends t1.b_2 {
}
