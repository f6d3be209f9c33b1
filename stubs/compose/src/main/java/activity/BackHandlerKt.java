// Stand-in: activity-compose's BackHandler (androidx.activity.compose.BackHandlerKt) under a made-up package that the
// app's compiled Java uses; it hands on to the real one.
package activity;

public final class BackHandlerKt {
    private BackHandlerKt() {
    }

    public static void BackHandler(boolean enabled, kotlin.jvm.functions.Function0 onBack, androidx.compose.runtime.Composer composer,
                                   int changed, int defaults) {
        androidx.activity.compose.BackHandlerKt.BackHandler(enabled, onBack, composer, changed, defaults);
    }
}
