// Stand-in: Compose's AndroidView_androidKt under the shortened name that the app's compiled Java uses: b is
// AndroidView(factory, modifier, onReset, onRelease, update) in its compiled form with defaults.
package androidx.compose.ui.viewinterop;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class d_2 {
    private d_2() {
    }

    public static void b(Function1 factory, Object modifier, Function1 onReset, Function1 onRelease, Function1 update, Composer composer,
                         int changed, int mask) {
        Function1 nothing = view -> kotlin.Unit.INSTANCE;
        AndroidViewImplKt.AndroidView(factory, (mask & 2) != 0 ? androidx.compose.ui.Modifier.Companion : modifier,
                (mask & 4) != 0 ? null : onReset, (mask & 8) != 0 ? nothing : onRelease, (mask & 16) != 0 ? nothing : update,
                composer, changed);
    }
}
