// Stand-in helper (no Compose library): the view-tree owners that ComposeView provides to its composition. Java,
// because the AndroidX jar that the stand-ins build against carries no Kotlin module files, so Kotlin cannot see
// these top-level AndroidX functions, while Java calls them as the static methods they are.
package androidx.compose.ui.platform;

import android.view.View;

import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.activity.ViewTreeOnBackPressedDispatcherOwner;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

final class HostOwners {
    private HostOwners() {
    }

    static LifecycleOwner lifecycleOwner(View view) {
        return ViewTreeLifecycleOwner.get(view);
    }

    static ViewModelStoreOwner viewModelStoreOwner(View view) {
        return ViewTreeViewModelStoreOwner.get(view);
    }

    static OnBackPressedDispatcherOwner onBackPressedDispatcherOwner(View view) {
        return ViewTreeOnBackPressedDispatcherOwner.get(view);
    }
}
