// Stand-in: alias of androidx.fragment.app.FragmentViewModelLazyKt under its own simple name in another package,
// for the app's compiled Java that calls it by the short member names a and b (see androidx.fragment.app.u0_2,
// which they hand on to; the real class has no callable member for a).
package facade.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.u0_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import dt.n_2;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public final class FragmentViewModelLazyKt {
    private FragmentViewModelLazyKt() {
    }

    /** the ViewModelStoreOwner of viewModels' owner lazy */
    public static ViewModelStoreOwner a(Lazy<? extends ViewModelStoreOwner> owner) {
        return u0_2.a(owner);
    }

    /** createViewModelLazy under its own name, kept in a dt.n_2 as b's is */
    public static <VM extends ViewModel> n_2<VM> createViewModelLazy(Fragment fragment, KClass<VM> viewModelClass,
            Function0<? extends ViewModelStore> storeProducer, Function0<? extends CreationExtras> extrasProducer,
            Function0<? extends ViewModelProvider.Factory> factoryProducer) {
        return b(fragment, viewModelClass, storeProducer, extrasProducer, factoryProducer);
    }

    /** createViewModelLazy */
    public static <VM extends ViewModel> n_2<VM> b(Fragment fragment, KClass<VM> viewModelClass,
            Function0<? extends ViewModelStore> storeProducer, Function0<? extends CreationExtras> extrasProducer,
            Function0<? extends ViewModelProvider.Factory> factoryProducer) {
        // Handed back as the dt.n_2 (kotlin.Lazy) that the files keep it in.
        Lazy<VM> lazy = u0_2.b(fragment, viewModelClass, storeProducer, extrasProducer, factoryProducer);
        return new n_2<VM>() {
            @Override
            public VM getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
