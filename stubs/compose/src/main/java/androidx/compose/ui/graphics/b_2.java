// Stand-in: Compose's graphicsLayer (androidx.compose.ui.graphics.GraphicsLayerModifierKt) under the shortened name
// that the app's compiled Java uses: nothing is drawn, the layer is inert (a: with a block, c: the compiled "$default").
package androidx.compose.ui.graphics;

public final class b_2 {
    private b_2() {
    }

    public static androidx.compose.ui.Modifier a(i1.l_2 modifier, kotlin.jvm.functions.Function1 block) {
        return (androidx.compose.ui.Modifier) modifier;
    }

    public static androidx.compose.ui.Modifier c(i1.l_2 modifier, Object... values) {
        return (androidx.compose.ui.Modifier) modifier;
    }
}
