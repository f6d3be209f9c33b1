// Stand-in: lifecycle-runtime-compose's collectAsStateWithLifecycle (androidx.lifecycle.compose.FlowExtKt) under a
// made-up package that the app's compiled Java uses; it hands on to the real one.
package lifecyclecompose;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class FlowExtKt {
    private FlowExtKt() {
    }

    public static androidx.compose.runtime.State b(kotlinx.coroutines.flow.StateFlow flow, androidx.lifecycle.LifecycleOwner lifecycleOwner,
                                                   androidx.lifecycle.Lifecycle.State minActiveState, kotlin.coroutines.CoroutineContext context,
                                                   androidx.compose.runtime.Composer composer, int changed, int defaults) {
        return androidx.lifecycle.compose.FlowExtKt.b(flow, lifecycleOwner, minActiveState, context, composer, changed, defaults);
    }
}
