/*
 * Reads the two stored bell flags, shows them as ticks in an alert dialog and hands the ticks,
 * together with whether the bell is on, to the listener when OK or Off is pressed; nothing here
 * writes the preferences back.
 */
package lannovio;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;

/**
 * The terminal bell settings: vibration and sound can be ticked; OK turns the bell on with them,
 * "Off" turns it off. The listener gets the three flags.
 */
public class BellSettingsDialog {

    public interface BellSettingsListener {
        void onBellSettingsChanged(boolean bellEnabled, boolean vibrate, boolean playSound);
    }

    private final Context context;
    private BellSettingsListener listener;

    public BellSettingsDialog(Context context) {
        this.context = context;
    }

    public void setListener(BellSettingsListener listener) {
        this.listener = listener;
    }

    public AlertDialog create() {
        SharedPreferences preferences = TermiusStorage.getInstance().getPreferences();
        // This array both seeds the ticks and is changed in place by the multi-choice callback, so
        // the buttons report the latest ticks; index 0 is vibration and index 1 is sound, the same
        // order as items, and each is true when its key is absent.
        final boolean[] checked = {
                preferences.getBoolean("bell_vibration", true),
                preferences.getBoolean("bell_sound", true)
        };
        String[] items = {
                context.getString(R.string.settings_bell_vibration),
                context.getString(R.string.settings_bell_sound)
        };
        return new AlertDialog.Builder(context)
                .setMultiChoiceItems(items, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> notifyListener(true, checked[0], checked[1]))
                .setNeutralButton(R.string.settings_bell_disabled, (dialog, which) -> notifyListener(false, checked[0], checked[1]))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private void notifyListener(boolean bellEnabled, boolean vibrate, boolean playSound) {
        // If setListener was not called before a button is pressed, the choice is dropped.
        if (listener != null) {
            listener.onBellSettingsChanged(bellEnabled, vibrate, playSound);
        }
    }
}
