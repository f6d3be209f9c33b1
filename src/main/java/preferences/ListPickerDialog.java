package preferences;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.Preference;

import java.util.Arrays;

/**
 * Lets the user pick one of items for a preference. The matching entry of values is stored under
 * the preference's key, the picked item becomes its summary, and the preference's change listener
 * (if any) is told.
 */
public class ListPickerDialog {

    private final Context context;
    private final SharedPreferences sharedPreferences;
    private final Preference preference;
    private final String[] items;
    private final String[] values;
    private final String defaultValue;

    public ListPickerDialog(Context context, SharedPreferences sharedPreferences, Preference preference,
                            String[] items, String[] values, String defaultValue) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.preference = preference;
        this.items = items;
        this.values = values;
        this.defaultValue = defaultValue;
    }

    public void show() {
        String current = sharedPreferences.getString(preference.getKey(), defaultValue);
        int checked = Arrays.asList(values).indexOf(current);
        new AlertDialog.Builder(context)
                .setTitle(preference.getTitle())
                .setSingleChoiceItems(items, checked, (dialog, which) -> {
                    sharedPreferences.edit().putString(preference.getKey(), values[which]).apply();
                    preference.setSummary(items[which]);
                    preference.callChangeListener(values[which]);
                    dialog.dismiss();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
