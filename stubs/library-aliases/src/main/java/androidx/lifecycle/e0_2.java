// Stand-in: alias of androidx.lifecycle.MutableLiveData under the shortened name and short member names
// (n = postValue, j = observe) that the app's compiled Java calls.
package androidx.lifecycle;

public class e0_2<T> extends MutableLiveData<T> {
    public e0_2() {
    }

    /** postValue */
    public final void n(T value) {
        postValue(value);
    }

    /** observe */
    public final void j(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
