// Stand-in: lifecycle-runtime-compose's collectAsStateWithLifecycle (androidx.lifecycle.compose.FlowExtKt) under a
// made-up package and name that the app's compiled Java uses; it hands on to the real one.
package flowstate;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class FlowExtensionsKt {
    private FlowExtensionsKt() {
    }

    public static androidx.compose.runtime.State collectAsState(kotlinx.coroutines.flow.StateFlow flow, androidx.lifecycle.LifecycleOwner lifecycleOwner,
            androidx.lifecycle.Lifecycle.State minActiveState, kotlin.coroutines.CoroutineContext context,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        return androidx.lifecycle.compose.FlowExtKt.b(flow, lifecycleOwner, minActiveState, context, composer, changed, defaults);
    }
}
