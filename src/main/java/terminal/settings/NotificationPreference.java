/*
 * Sets the notification row's title from whether the app may post notifications, and on click
 * opens the system notification settings for the app.
 */
package terminal.settings;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import com.server.auditor.ssh.client.R;

import preferences.AbstractSettingsCategory;

public class NotificationPreference extends AbstractSettingsCategory implements Preference.OnPreferenceClickListener {

    private Preference notificationPreference;

    public NotificationPreference(Context context, PreferenceCategory preferenceCategory) {
        super(context, preferenceCategory);
    }

    private void initNotificationPreference() {
        notificationPreference = findPreference(R.string.settings_key_notification);
        notificationPreference.setOnPreferenceClickListener(this);

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        // The state is read only once, at init, so the title does not change if notifications are
        // toggled while the screen stays open.
        if (!notificationManagerCompat.areNotificationsEnabled()) {
            notificationPreference.setTitle(R.string.settings_notification_icon_title_allow);
        } else {
            notificationPreference.setTitle(R.string.settings_notification_icon_title);
        }
    }

    @Override
    public void initPreferences() {
        initNotificationPreference();
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        if (preference == notificationPreference) {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, "com.server.auditor.ssh.client");
            // The package extra carries a fixed package name, while the uid comes from the clicked
            // row's context.
            intent.putExtra("app_uid", preference.getContext().getApplicationInfo().uid);
            // When no settings screen resolves, nothing starts, but the click is still reported as
            // handled by returning true.
            if (intent.resolveActivity(preference.getContext().getPackageManager()) != null) {
                preference.getContext().startActivity(intent);
            }
            return true;
        }
        return false;
    }
}
