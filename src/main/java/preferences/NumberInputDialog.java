/*
 * Shows a modal number entry for one preference: an EditText filled with the preference's stored
 * string, or defaultValue when nothing is stored, with min and max shown only as the hint text.
 * Pressing OK passes the raw typed text to the listener without parsing or clamping it, and Cancel
 * does nothing. The dialog never writes to the settings store, so storing the value is left to the
 * listener.
 */
package preferences;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

import androidx.preference.Preference;

/**
 * Asks for a whole number between min and max for a preference, starting from the stored value
 * (or defaultValue), and hands the typed text to the listener as the preference's new value.
 */
public class NumberInputDialog {

    private final Context context;
    private final Preference preference;
    private final int titleRes;
    private final int min;
    private final int max;
    private final int defaultValue;
    /**
     * Read when OK is clicked rather than when show runs, so it can be set before or after show;
     * if it is null, OK only closes the dialog.
     */
    private Preference.OnPreferenceChangeListener listener;
    private AlertDialog dialog;

    public NumberInputDialog(Context context, Preference preference, int titleRes, int min, int max, int defaultValue) {
        this.context = context;
        this.preference = preference;
        this.titleRes = titleRes;
        this.min = min;
        this.max = max;
        this.defaultValue = defaultValue;
    }

    public void setListener(Preference.OnPreferenceChangeListener listener) {
        this.listener = listener;
    }

    public void show() {
        final EditText input = new EditText(context);
        // Opens a digits-only keyboard, so a minus sign cannot be typed.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // If the preference has no settings store, this is null and the field starts from
        // defaultValue; for example, with no stored value and defaultValue 22 the field shows
        // "22".
        String current = preference.getSharedPreferences() != null
                ? preference.getSharedPreferences().getString(preference.getKey(), null) : null;
        input.setText(current != null ? current : String.valueOf(defaultValue));
        input.setHint(min + " - " + max);
        dialog = new AlertDialog.Builder(context)
                .setTitle(titleRes)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (listener != null) {
                        listener.onPreferenceChange(preference, input.getText().toString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // Kept in a field so the instance holds the most recently shown dialog; each show call
        // builds a new one.
        dialog.show();
    }
}
