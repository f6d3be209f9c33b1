package repository

import android.content.SharedPreferences

/** The app's plain (not encrypted) settings, as the vault sharing reads them. */
class InsensitiveSettingsRepository(val preferences: SharedPreferences)
