// Stand-in: activity-compose's rememberLauncherForActivityResult (androidx.activity.compose.ActivityResultRegistryKt)
// under a made-up package that the app's compiled Java uses; it hands on to the real one.
package launcher;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ActivityResultRegistryKt {
    private ActivityResultRegistryKt() {
    }

    public static androidx.activity.compose.ManagedActivityResultLauncher a(androidx.activity.result.contract.ActivityResultContract contract,
                                                                           kotlin.jvm.functions.Function1 onResult,
                                                                           androidx.compose.runtime.Composer composer, int changed) {
        return androidx.activity.compose.ActivityResultRegistryKt.a(contract, onResult, composer, changed);
    }
}
