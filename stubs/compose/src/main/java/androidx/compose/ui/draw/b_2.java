// Stand-in: Compose's DrawModifierKt under the shortened name that the app's compiled Java uses; c (drawWithCache)
// hands on to the real one.
package androidx.compose.ui.draw;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class b_2 {
    private b_2() {
    }

    public static androidx.compose.ui.Modifier c(i1.l_2 modifier, kotlin.jvm.functions.Function1 onBuildDrawCache) {
        return DrawImplKt.drawWithCache(modifier, onBuildDrawCache);
    }
}
