// Stand-in: Compose's DrawScope (androidx.compose.ui.graphics.drawscope) under the shortened name that the app's
// compiled Java uses; the real interface implements it. D0 is the compiled drawRect "$default" (nothing is drawn).
package r1;

public interface f_2 {
    static void D0(Object scope, Object brush, long topLeft, long size, float alpha, Object style, Object colorFilter, int blendMode, int mask, Object marker) {
    }
}
