// Stand-in: Material3's ListItem (androidx.compose.material3.ListItemKt) under its real facade name that the app's compiled Java uses;
// each member hands on to the real one (a Java facade, as the compiled Java calls these by letters too).
package androidx.compose.material3;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ListItemKt {
    private ListItemKt() {
    }

    public static void ListItem(kotlin.jvm.functions.Function2 p0, Object p1, kotlin.jvm.functions.Function2 p2, kotlin.jvm.functions.Function2 p3, kotlin.jvm.functions.Function2 p4, kotlin.jvm.functions.Function2 p5, Object p6, float p7, float p8, androidx.compose.runtime.Composer p9, int p10, int p11) {
        androidx.compose.material3.ScaffoldImplKt.ListItem(p0, (androidx.compose.ui.Modifier) p1, p2, p3, p4, p5, (androidx.compose.material3.ListItemColors) p6, p7, p8, p9, p10, p11);
    }

    public static void a(kotlin.jvm.functions.Function2 p0, Object p1, kotlin.jvm.functions.Function2 p2, kotlin.jvm.functions.Function2 p3, kotlin.jvm.functions.Function2 p4, kotlin.jvm.functions.Function2 p5, Object p6, float p7, float p8, androidx.compose.runtime.Composer p9, int p10, int p11) {
        androidx.compose.material3.ScaffoldImplKt.ListItem(p0, (androidx.compose.ui.Modifier) p1, p2, p3, p4, p5, (androidx.compose.material3.ListItemColors) p6, p7, p8, p9, p10, p11);
    }
}
