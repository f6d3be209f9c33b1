// Stand-in: lifecycle-viewmodel-compose's LocalViewModelStoreOwner under a made-up package that the app's compiled
// Java uses (its instance as the field a, current as c); it hands on to the real one.
package viewmodelcompose;

public final class LocalViewModelStoreOwner {
    public static final LocalViewModelStoreOwner a = new LocalViewModelStoreOwner();

    private LocalViewModelStoreOwner() {
    }

    public androidx.lifecycle.ViewModelStoreOwner c(androidx.compose.runtime.Composer composer, int changed) {
        return androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, changed);
    }
}
