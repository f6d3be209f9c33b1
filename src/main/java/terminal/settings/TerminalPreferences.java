/*
 * Builds the terminal section of a settings screen. loadAllPreferences looks up each preference
 * row in the category, fills its summary from shared preferences and resource arrays, and
 * registers this object as the row's click or change listener. A click opens a dialog, picker or
 * screen, chosen by comparing the clicked row with the stored fields. Change callbacks write the
 * new value themselves, refresh the summary and mostly return false, so the row does not apply the
 * value a second time. Several summaries map a stored value to a label by its index in a pair of
 * string arrays, so each pair must keep the same order and length.
 */
package terminal.settings;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.SwitchPreferenceCompat;

import com.server.auditor.ssh.client.ManageShortcutsActivity;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.AppStorage;
import com.server.auditor.ssh.client.navigation.ui.compose.ProfileScreenViewModel;

import java.util.Arrays;
import java.util.List;

import analytics.Analytics;
import app.terminal.TerminalColorSchemes;
import lannovio.BellSettingsDialog;

import preferences.AbstractSettingsCategory;
import preferences.ListPickerDialog;
import preferences.NumberInputDialog;

/**
 * Settings category that contains all the logic for processing
 * terminal specific settings.
 */
public class TerminalPreferences extends AbstractSettingsCategory implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {
    /**
     * Rows found by the init methods. The listener callbacks tell rows apart by reference
     * identity, so each field stays null until loadAllPreferences has run.
     */
    private Preference fontPreference;
    private Preference bellPreference;
    private Preference cursorSpeedPreference;
    private SwitchPreferenceCompat pinchToZoomPreference;
    private SwitchPreferenceCompat preventSleepPreference;
    private SwitchPreferenceCompat autocompletePreference;    //support autocomplete
    private Preference hotkeysPreference;
    private Preference emulationPreference;
    private Preference backBufferPreference;
    private Preference shortcutsPreference;

    /**
     * Set on first use by getProfileViewModel and reused after that.
     */
    private ProfileScreenViewModel profileViewModel;

    private final FragmentManager fragmentManager;

    /**
     * The context and category go to the base class, which supplies the context, sharedPreferences
     * and findPreference used throughout this class.
     */
    public TerminalPreferences(Context context, FragmentManager fragmentManager, PreferenceCategory category) {
        super(context, category);
        this.fragmentManager = fragmentManager;
    }

    //region Private Methods
    /**
     * Tries to find the human-readable font name by searching through a list
     * of resource names and returning the name associated with the specified
     * font value.
     *
     * @param fontValue Font value (ex. "fonts/SourceCodePro-Medium.ttf")
     * @return Font name
     */
    private String findFontName(String fontValue) {
        // FontArray holds display names and FontValues holds stored values at matching positions,
        // so the index found in one picks the name from the other. This only works if fontValue is
        // one of the FontValues entries.
        List<String> fontNames     = Arrays.asList(context.getResources().getStringArray(R.array.FontArray));
        List<String> fontValues    = Arrays.asList(context.getResources().getStringArray(R.array.FontValues));

        int index = fontValues.indexOf(fontValue);
        return fontNames.get(index);
    }

    private void initShortcuts() {
        // This row has no summary; only its click is handled.
        shortcutsPreference = findPreference(R.string.shortcuts_title);
        shortcutsPreference.setOnPreferenceClickListener(this);
    }

    private void initBackBuffer() {
        backBufferPreference = findPreference(R.string.settings_key_back_buffer_size);
        // The summary shows the line count stored under "sizeBackBuffer" through the lines format
        // string. With nothing stored, it shows "1000".
        backBufferPreference.setSummary(String.format(
                context.getString(R.string.settings_summary_format_lines),
                sharedPreferences.getString("sizeBackBuffer", "1000")
        ));
        backBufferPreference.setOnPreferenceClickListener(this);
    }

    private void initBell() {
        // Each bell flag defaults to true when unset, so with nothing stored the summary reads
        // vibration and sound.
        boolean vibration = sharedPreferences.getBoolean("bell_vibration", true);
        boolean sound = sharedPreferences.getBoolean("bell_sound", true);
        bellPreference = findPreference(R.string.settings_key_bell_settings);

        boolean isBell = sharedPreferences.getBoolean("bell_settings", true);
        if (!isBell) {
            bellPreference.setSummary(R.string.settings_bell_disabled);
        } else {
            // Both flags set gives vibration and sound, one flag gives that one alone, and neither
            // gives none. showBellDialog repeats this mapping, so the two must be changed
            // together.
            bellPreference.setSummary(vibration & sound ? R.string.settings_bell_vibration_and_sound :
                    vibration ? R.string.settings_bell_vibration :
                            sound ? R.string.settings_bell_sound : R.string.settings_bell_none);
        }
        bellPreference.setOnPreferenceClickListener(this);
    }

    private void initCursorSpeed() {
        cursorSpeedPreference = findPreference(R.string.settings_key_cursor_speed);

        // The rate is a time string stored under the row's own key, with "125" as the default.
        String cursorSpeedRate = sharedPreferences.getString(cursorSpeedPreference.getKey(), "125");

        String[] cursorSpeedValues = context.getResources().getStringArray(R.array.cursor_speed);
        String[] cursorSpeedItems = context.getResources().getStringArray(R.array.additional_arrow_keys_cursor_speed_time_array);
        // The third label is the fallback when the stored rate matches no entry in the time array.
        String cursorSpeedLabel = cursorSpeedValues[2];

        // The time array and the label array run in parallel. A rate found at index i shows label
        // i, so a rate matching the first time entry shows the first label.
        for (int i = 0; i < cursorSpeedItems.length; i++) {
            if (cursorSpeedItems[i].equals(cursorSpeedRate)) {
                cursorSpeedLabel = cursorSpeedValues[i];
                break;
            }
        }
        cursorSpeedPreference.setSummary(cursorSpeedLabel);
        cursorSpeedPreference.setOnPreferenceClickListener(this);
    }

    private void initEmulation() {
        emulationPreference = findPreference(R.string.settings_key_emulation_type);
        // The summary shows the stored emulation value itself, not a display label, and falls back
        // to "xterm-256color".
        emulationPreference.setSummary(sharedPreferences.getString(context.getString(R.string.settings_key_emulation_type), "xterm-256color"));
        emulationPreference.setOnPreferenceClickListener(this);
    }

    //region Autocomplete
    private void initAutocomplete() {
        autocompletePreference = (SwitchPreferenceCompat) findPreference(R.string.settings_key_enable_ac_for_new_connection);

        autocompletePreference.setOnPreferenceChangeListener(this);

        // The checked state comes from "autocompleteEnable", the same key onPreferenceChange
        // writes, not from the switch's own key.
        boolean enabled = sharedPreferences.getBoolean("autocompleteEnable", true);
        autocompletePreference.setChecked(enabled);
    }
    //endregion Autocomplete

    private void initFont() {
        TerminalColorSchemes colorSchemes = TerminalColorSchemes.getInstance(context);
        // If no scheme is stored, the default scheme's name is used. findScheme then resolves the
        // name to the scheme whose name appears in the summary.
        String schemeName = sharedPreferences.getString(
                "color_scheme_settings", TerminalColorSchemes.companion.getDefaultScheme().getName()
        );
        // The summary joins scheme name, font size and font display name with slashes. With
        // nothing stored, that is the default scheme's name, then "8", then the name listed for
        // the default font file.
        String fontSummary = String.format("%s/%s/%s", colorSchemes.findScheme(schemeName).getName(),
                sharedPreferences.getString("fontSize", "8"),
                findFontName(sharedPreferences.getString("fontTerminal", "fonts/SourceCodePro-Medium.ttf")));

        fontPreference = findPreference(R.string.settings_key_font_settings);
        fontPreference.setSummary(fontSummary);
        fontPreference.setOnPreferenceClickListener(this);
    }

    private void initHotkeys() {
        hotkeysPreference = findPreference(R.string.settings_key_hotkeys_settings);

        String preferenceKey = context.getString(R.string.settings_key_hotkeys_settings);
        String defaultValue = context.getString(R.string.settings_hotkeys_default_value);

        // The stored value, or the default string, is found in the value array, and its index
        // selects the display name. So the stored value must be one of the listed values.
        String enabledHotkeys = sharedPreferences.getString(preferenceKey, defaultValue);
        String[] hotkeySettings = context.getResources().getStringArray(R.array.terminal_hotkeys_setting_value);
        String[] hotkeyNames = context.getResources().getStringArray(R.array.terminal_hotkeys_setting_array);
        int enumHotkeySettings = Arrays.asList(hotkeySettings).indexOf(enabledHotkeys);
        hotkeysPreference.setSummary(hotkeyNames[enumHotkeySettings]);
        hotkeysPreference.setOnPreferenceClickListener(this);
    }

    private void initPinchToZoom() {
        // No initial state or summary is set here; onPreferenceChange applies each new checked
        // value.
        pinchToZoomPreference = (SwitchPreferenceCompat) findPreference(R.string.settings_key_pinch_to_zoom);
        pinchToZoomPreference.setOnPreferenceChangeListener(this);
    }

    private void initPreventSleep() {
        preventSleepPreference = (SwitchPreferenceCompat) findPreference(R.string.settings_key_prevent_sleep);
        preventSleepPreference.setOnPreferenceChangeListener(this);
    }

    private void showBellDialog(final Preference preference) {
        // The callback saves all three flags through AppStorage's preferences, then rebuilds the
        // summary with the same mapping as initBell.
        BellSettingsDialog.BellSettingsListener listener = new BellSettingsDialog.BellSettingsListener() {
            @Override
            public void onBellSettingsChanged(boolean bellEnabled, boolean vibrate, boolean playSound) {
                AppStorage.getInstance()
                        .getPreferences().
                        edit()
                        .putBoolean("bell_settings", bellEnabled)
                        .putBoolean("bell_vibration", vibrate)
                        .putBoolean("bell_sound", playSound)
                        .apply();

                if (bellEnabled) {
                    preference.setSummary(vibrate & playSound ? R.string.settings_bell_vibration_and_sound :
                            vibrate ? R.string.settings_bell_vibration :
                                    playSound ? R.string.settings_bell_sound : R.string.settings_bell_none);
                } else {
                    preference.setSummary(R.string.settings_bell_disabled);
                }
            }
        };
        // A new dialog is built and shown on every click.
        BellSettingsDialog bellSettingsDialog = new BellSettingsDialog(context);
        bellSettingsDialog.setListener(listener);
        bellSettingsDialog.create().show();
    }

    private void showFontDialog(Preference preference) {
        // No dialog is opened here. Instead, this sets the show-font-style flag on the shared
        // profile view model.
        getProfileViewModel().updateShowFontStyleDialog(true);
    }
    //endregion

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Returning false tells the preference not to apply newValue itself, so each branch stores
        // or applies the value and updates its own summary. Only the autocomplete branch returns
        // true.
        if (preference == hotkeysPreference) {
            // For hotkeys: store the string, mirror it into the list row, then map it to its
            // display name by index, the same way initHotkeys does.
            sharedPreferences.edit().putString(preference.getKey(), (String) newValue).apply();
            ((ListPreference) preference).setValue((String) newValue);

            String[] hotkeySettings = context.getResources().getStringArray(R.array.terminal_hotkeys_setting_value);
            String[] hotkeyNames = context.getResources().getStringArray(R.array.terminal_hotkeys_setting_array);
            int enumHotkeySettings = Arrays.asList(hotkeySettings).indexOf(newValue);
            hotkeysPreference.setSummary(hotkeyNames[enumHotkeySettings]);
            return false;
        }
        if (preference == backBufferPreference) {
            // The range 50 to 10000 matches the bounds given to NumberInputDialog in
            // onPreferenceClick. applyNumberChange also receives the lines summary format.
            applyNumberChange(backBufferPreference, newValue, 50, 10000, R.string.settings_summary_format_lines);
            return false;
        }

        if (preference == pinchToZoomPreference) {
            // The switch gets its new state through setChecked, and returning false keeps the
            // framework from applying it a second time.
            pinchToZoomPreference.setChecked((Boolean) newValue);
            return false;
        }

        if (preference == cursorSpeedPreference) {
            // The value is stored first and then read back under the same key, so the label lookup
            // below sees the new rate. The lookup repeats initCursorSpeed, including the
            // third-label fallback.
            sharedPreferences.edit().putString(preference.getKey(), (String) newValue).apply();

            String cursorSpeedRate = sharedPreferences.getString(cursorSpeedPreference.getKey(), "125");

            String[] cursorSpeedValues = context.getResources().getStringArray(R.array.cursor_speed);
            String[] cursorSpeedItems = context.getResources().getStringArray(R.array.additional_arrow_keys_cursor_speed_time_array);
            String cursorSpeedLabel = cursorSpeedValues[2];

            for (int i = 0; i < cursorSpeedItems.length; i++) {
                if (cursorSpeedItems[i].equals(cursorSpeedRate)) {
                    cursorSpeedLabel = cursorSpeedValues[i];
                    break;
                }
            }
            ((ListPreference) preference).setValue((String) newValue);
            cursorSpeedPreference.setSummary(cursorSpeedLabel);
            return false;
        }

        if (preference == preventSleepPreference) {
            preventSleepPreference.setChecked((Boolean) newValue);
            return false;
        }

        if (preference == autocompletePreference) {
            // Writes "autocompleteEnable", the key initAutocomplete reads. Returning true lets the
            // switch update its own checked state as well.
            sharedPreferences.edit().putBoolean("autocompleteEnable", (Boolean) newValue).apply();
            return true;
        }
        // Any row not matched above is left unchanged.
        return false;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Chooses the action by row identity. Every path reports the click as handled by returning
        // true.
        if (preference == fontPreference) {
            showFontDialog(preference);
        } else if (preference == backBufferPreference) {
            // The line count is limited to 50 to 10000 and defaults to 1000, the same default the
            // summary uses. This object is passed in as the dialog's listener.
            NumberInputDialog numberInputDialog =
                    new NumberInputDialog(context, preference, R.string.settings_lines, 50, 10000, 1000);
            numberInputDialog.setListener(this);
            numberInputDialog.show();
        } else if (preference == bellPreference) {
            showBellDialog(preference);
        } else if (preference == shortcutsPreference) {
            // Opens the shortcut management screen, then records the visit in analytics.
            Intent keyboardIntent = new Intent(context, ManageShortcutsActivity.class);
            context.startActivity(keyboardIntent);
            Analytics.getInstance().trackShortcutsScreenOpened();
        } else if (preference == emulationPreference) {
            // Each picker receives display labels, then values, from a pair of arrays plus a
            // default, and works directly on sharedPreferences and the row.
            new ListPickerDialog(context, sharedPreferences, emulationPreference,
                    context.getResources().getStringArray(R.array.EmulationArrayNew),
                    context.getResources().getStringArray(R.array.EmulationValuesNew),
                    "xterm-256color")
                    .show();
        } else if (preference == hotkeysPreference) {
            String defaultValue = context.getString(R.string.settings_hotkeys_default_value);
            new ListPickerDialog(context, sharedPreferences, hotkeysPreference,
                    context.getResources().getStringArray(R.array.terminal_hotkeys_setting_array),
                    context.getResources().getStringArray(R.array.terminal_hotkeys_setting_value),
                    defaultValue)
                    .show();
        } else if (preference == cursorSpeedPreference) {
            new ListPickerDialog(context, sharedPreferences, cursorSpeedPreference,
                    context.getResources().getStringArray(R.array.cursor_speed),
                    context.getResources().getStringArray(R.array.additional_arrow_keys_cursor_speed_time_array),
                    "125")
                    .show();
        }

        return true;
    }

    /**
     * Runs every init method once. The fields compared in both callbacks are set only after this
     * call.
     */
    @Override
    public void loadAllPreferences() {
        initFont();
        initEmulation();
        initHotkeys();
        initShortcuts();
        initBackBuffer();
        initBell();
        initPinchToZoom();
        initAutocomplete();         //support autocomplete
        initCursorSpeed();
        initPreventSleep();
    }

    /**
     * Fetches the shared instance on the first call and caches it in profileViewModel.
     */
    public ProfileScreenViewModel getProfileViewModel() {
        if (profileViewModel == null) {
            profileViewModel = ProfileScreenViewModel.Companion.getInstance();
        }
        return profileViewModel;
    }

    /**
     * Reruns initFont to rebuild the font summary from the currently stored scheme, size and font.
     * This also looks the row up again and reattaches its click listener.
     */
    public void refreshFontSettings() {
        initFont();
    }
}
