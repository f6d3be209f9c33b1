// Stand-in: alias of androidx.lifecycle.MutableLiveData under the shortened name and short member name
// (n = setValue) that the app's compiled Java calls.
package androidx.lifecycle;

public class e0_2<T> extends MutableLiveData<T> {
    public e0_2() {
    }

    /** setValue */
    public final void n(T value) {
        setValue(value);
    }
}
