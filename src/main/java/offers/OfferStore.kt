package offers

import android.content.SharedPreferences

/** The key-value store behind the store's introductory offers. */
class OfferStore(private val preferences: SharedPreferences)
