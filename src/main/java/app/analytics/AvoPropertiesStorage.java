package app.analytics;

import android.content.SharedPreferences;

/** The analytics user properties last sent, kept in the settings so that unchanged ones are not sent again. */
public class AvoPropertiesStorage {
    private static final String KEY_IS_TABLET = "avo_property_is_tablet";

    private final SharedPreferences preferences;

    public AvoPropertiesStorage(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Null until first sent. */
    public Boolean getIsTablet() {
        return preferences.contains(KEY_IS_TABLET) ? preferences.getBoolean(KEY_IS_TABLET, false) : null;
    }

    public void setIsTablet(boolean isTablet) {
        preferences.edit().putBoolean(KEY_IS_TABLET, isTablet).apply();
    }
}
