package app.common;

import android.view.View;

/** Shows and hides the soft keyboard for a text field (see common.KeyboardUtils). */
public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    public static void showKeyboard(View view) {
        common.KeyboardUtils.showKeyboard(view);
    }

    public static void hideKeyboard(View view) {
        common.KeyboardUtils.hideKeyboard(view);
    }
}
