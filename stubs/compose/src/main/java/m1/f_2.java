// Stand-in: Compose's CacheDrawScope (androidx.compose.ui.draw) under the shortened name that the app's compiled Java
// uses; the real class implements it.
package m1;

public interface f_2 {
    /** onDrawWithContent under its shortened name; nothing is drawn here. */
    default j_2 o(kotlin.jvm.functions.Function1 block) {
        return new androidx.compose.ui.draw.DrawResult();
    }
}
