package preferences

import android.content.SharedPreferences

/** Stores the value, or removes the key when there is none. */
fun SharedPreferences.Editor.putNullableBoolean(key: String, value: Boolean?): SharedPreferences.Editor =
    if (value == null) remove(key) else putBoolean(key, value)
