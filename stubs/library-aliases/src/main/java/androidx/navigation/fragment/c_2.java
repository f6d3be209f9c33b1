// Stand-in: alias of androidx.navigation.fragment.FragmentKt under the shortened name and short member name
// (a = findNavController) that the app's compiled Java calls.
package androidx.navigation.fragment;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

public final class c_2 {
    private c_2() {
    }

    /** findNavController */
    public static NavController a(Fragment fragment) {
        return FragmentKt.findNavController(fragment);
    }
}
