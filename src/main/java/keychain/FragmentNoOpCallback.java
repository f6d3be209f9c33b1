/*
 * Provides one shared Function1 whose invoke casts its argument to Fragment and does nothing with
 * it; the host selector screen passes it to AndroidFragmentKt.a.
 */
package keychain;

import androidx.fragment.app.Fragment;

import dt.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class FragmentNoOpCallback extends Lambda implements Function1 {
    public static final FragmentNoOpCallback INSTANCE = new FragmentNoOpCallback();

    public FragmentNoOpCallback() {
        super(1);
    }

    @Override // st.Function1
    public Object invoke(Object obj) {
        onFragment((Fragment) obj);
        return Unit.a;
    }

    public final void onFragment(Fragment it) {
    }
}
