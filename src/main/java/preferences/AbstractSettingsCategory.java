package preferences;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import com.server.auditor.ssh.client.app.TermiusStorage;

/**
 * One category of the settings screen: finds its preferences by their key resource, and reads
 * and writes the settings store that the rest of the app reads.
 */
public abstract class AbstractSettingsCategory {

    protected final Context context;
    protected final PreferenceCategory category;
    protected final SharedPreferences sharedPreferences;

    public AbstractSettingsCategory(Context context, PreferenceCategory category) {
        this.context = context;
        this.category = category;
        this.sharedPreferences = TermiusStorage.getInstance().getPreferences();
    }

    /** The preference of this category whose key is the string resource keyRes. */
    protected Preference findPreference(int keyRes) {
        return category.findPreference(context.getString(keyRes));
    }

    /** Sets up every preference of the category. */
    public void loadAllPreferences() {
        initPreferences();
    }

    protected void initPreferences() {
    }

    /**
     * Stores a number typed for preference, kept within min..max, under the preference's key as
     * a string, and shows it through the summary format summaryRes.
     */
    protected void applyNumberChange(Preference preference, Object newValue, int min, int max, int summaryRes) {
        int value;
        try {
            value = Integer.parseInt(String.valueOf(newValue).trim());
        } catch (NumberFormatException e) {
            return;
        }
        value = Math.max(min, Math.min(max, value));
        sharedPreferences.edit().putString(preference.getKey(), String.valueOf(value)).apply();
        preference.setSummary(String.format(context.getString(summaryRes), String.valueOf(value)));
    }
}
