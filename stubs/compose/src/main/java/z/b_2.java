// Stand-in: Compose's LazyColumn and LazyRow (androidx.compose.foundation.lazy.LazyDslKt) under the shortened name that the app's compiled Java uses;
// each member hands on to the real one (a Java facade, as the compiled Java calls these by letters too).
package z;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class b_2 {
    private b_2() {
    }

    public static void a(Object p0, Object p1, Object p2, boolean p3, Object p4, Object p5, Object p6, boolean p7, Object p8, kotlin.jvm.functions.Function1 p9, androidx.compose.runtime.Composer p10, int p11, int p12) {
        androidx.compose.foundation.lazy.LazyDslImplKt.LazyColumn((androidx.compose.ui.Modifier) p0, (androidx.compose.foundation.lazy.LazyListState) p1, (androidx.compose.foundation.layout.PaddingValues) p2, p3, (androidx.compose.foundation.layout.Arrangement.Vertical) p4, (androidx.compose.ui.Alignment.Horizontal) p5, (java.lang.Object) p6, p7, (java.lang.Object) p8, p9, p10, p11, p12);
    }

    public static void b(Object p0, Object p1, Object p2, boolean p3, Object p4, Object p5, Object p6, boolean p7, Object p8, kotlin.jvm.functions.Function1 p9, androidx.compose.runtime.Composer p10, int p11, int p12) {
        androidx.compose.foundation.lazy.LazyDslImplKt.LazyRow((androidx.compose.ui.Modifier) p0, (androidx.compose.foundation.lazy.LazyListState) p1, (androidx.compose.foundation.layout.PaddingValues) p2, p3, (androidx.compose.foundation.layout.Arrangement.Horizontal) p4, (androidx.compose.ui.Alignment.Vertical) p5, (java.lang.Object) p6, p7, (java.lang.Object) p8, p9, p10, p11, p12);
    }
}
