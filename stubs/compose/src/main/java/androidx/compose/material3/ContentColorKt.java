// Stand-in: Material3's LocalContentColor (androidx.compose.material3.ContentColorKt) under its real facade name that the app's compiled Java uses;
// each member hands on to the real one (a Java facade, as the compiled Java calls these by letters too).
package androidx.compose.material3;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ContentColorKt {
    private ContentColorKt() {
    }

    public static androidx.compose.runtime.ProvidableCompositionLocal getLocalContentColor() {
        return androidx.compose.material3.IconImplKt.getLocalContentColor();
    }
}
