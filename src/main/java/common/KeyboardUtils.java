package common;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Shows and hides the soft keyboard for a text field. */
public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    /** Focuses the view and opens the keyboard for it once it is laid out. */
    public static void showKeyboard(View view) {
        view.requestFocus();
        view.post(() -> inputMethodManager(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT));
    }

    public static void hideKeyboard(View view) {
        inputMethodManager(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private static InputMethodManager inputMethodManager(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
