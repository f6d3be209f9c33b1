// Stand-in: fragment-compose's rememberFragmentState (androidx.fragment.compose.FragmentStateKt) under a made-up
// package that the app's compiled Java uses; it hands on to the real one.
package fragment;

public final class FragmentStateKt {
    private FragmentStateKt() {
    }

    public static androidx.fragment.compose.FragmentState rememberFragmentState(androidx.compose.runtime.Composer composer, int changed) {
        return androidx.fragment.compose.FragmentStateKt.rememberFragmentState(composer, changed);
    }
}
