// Stand-in: Compose's border modifier (androidx.compose.foundation.BorderKt) under the shortened package that the app's
// compiled Java uses; border hands on to the real one.
package m1;

public final class BorderKt {
    private BorderKt() {
    }

    public static androidx.compose.ui.Modifier border(i1.l_2 modifier, Object shape) {
        return androidx.compose.foundation.BorderKt.a(modifier, null, shape);
    }
}
