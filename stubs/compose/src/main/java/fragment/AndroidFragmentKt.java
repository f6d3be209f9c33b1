// Stand-in: fragment-compose's AndroidFragment (androidx.fragment.compose.AndroidFragmentKt) under a made-up package
// that the app's compiled Java uses; it hands on to the real one.
package fragment;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class AndroidFragmentKt {
    private AndroidFragmentKt() {
    }

    public static void AndroidFragment(Class clazz, i1.l_2 modifier, androidx.fragment.compose.FragmentState fragmentState, android.os.Bundle arguments,
                                       kotlin.jvm.functions.Function1 onUpdate, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.fragment.compose.AndroidFragmentKt.AndroidFragment(clazz, modifier, fragmentState, arguments, onUpdate, composer, changed, defaults);
    }
}
