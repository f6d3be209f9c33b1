// Stand-in: lifecycle-viewmodel-compose's viewModel (androidx.lifecycle.viewmodel.compose.ViewModelKt) under a
// made-up package that the app's compiled Java uses; it hands on to the real one.
package viewmodelcompose;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ViewModelKt {
    private ViewModelKt() {
    }

    public static androidx.lifecycle.ViewModel b(kotlin.reflect.KClass modelClass, androidx.lifecycle.ViewModelStoreOwner owner, String key,
                                                 androidx.lifecycle.ViewModelProvider.Factory factory, androidx.lifecycle.viewmodel.CreationExtras extras,
                                                 androidx.compose.runtime.Composer composer, int changed, int defaults) {
        return androidx.lifecycle.viewmodel.compose.ViewModelKt.viewModel(modelClass, owner, key, factory, extras, composer, changed, defaults);
    }
}
