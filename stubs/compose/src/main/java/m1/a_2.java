// Stand-in: Compose's alpha modifier (androidx.compose.ui.draw.AlphaKt) under the shortened name that the app's
// compiled Java uses; a hands on to the real one.
package m1;

public final class a_2 {
    private a_2() {
    }

    public static androidx.compose.ui.Modifier a(i1.l_2 modifier, float alpha) {
        return androidx.compose.ui.draw.DrawImplKt.alphaA(modifier, alpha);
    }
}
