// Stand-in: alias of androidx.lifecycle.ViewModelStoreOwner under the shortened name that the app's compiled Java keeps.
package androidx.lifecycle;

public interface h1_2 extends ViewModelStoreOwner {
}
