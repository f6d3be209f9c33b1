// Stand-in: alias of androidx.core.view.ViewCompat under the shortened name and short member name
// (F0 = setOnApplyWindowInsetsListener) that the app's compiled Java calls.
package androidx.core.view;

import android.view.View;

public final class y0_2 {
    private y0_2() {
    }

    /** setOnApplyWindowInsetsListener */
    public static void F0(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
