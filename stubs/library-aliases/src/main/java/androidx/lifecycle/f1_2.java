// Stand-in: alias of androidx.lifecycle.ViewModelProvider under the shortened name that the app's compiled Java
// names; c_2 is its Factory.
package androidx.lifecycle;

public final class f1_2 {
    private f1_2() {
    }

    /** ViewModelProvider.Factory */
    public interface c_2 extends ViewModelProvider.Factory {
    }
}
