package utils;

import android.text.Editable;
import android.widget.EditText;

/** Reads an edit text's text; an edit text with no text gives "". */
public final class EditTextUtils {
    private EditTextUtils() {
    }

    public static String textOf(EditText editText) {
        Editable text = editText.getText();
        return text != null ? text.toString() : "";
    }
}
