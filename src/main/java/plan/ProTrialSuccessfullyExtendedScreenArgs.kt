/*
 * Carries the trial's new end date as a serialized Calendar under one bundle key; toBundle and
 * fromBundle use the same KEY, so a bundle written by one reads back in the other.
 */
package plan

import android.os.Bundle
import androidx.navigation.NavArgs
import java.util.Calendar

/** Navigation arguments of the Pro-trial-extended screen. */
data class ProTrialSuccessfullyExtendedScreenArgs(val extendedUntilDate: Calendar) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putSerializable(KEY, extendedUntilDate) }

    companion object {
        private const val KEY = "extendedUntilDate"

        @JvmStatic
        fun fromBundle(bundle: Bundle): ProTrialSuccessfullyExtendedScreenArgs {
            // A missing entry and a value that is not a Calendar both end in
            // IllegalArgumentException naming the key.
            val date = bundle.getSerializable(KEY) as? Calendar
                ?: throw IllegalArgumentException("Required argument \"$KEY\" is missing or null")
            return ProTrialSuccessfullyExtendedScreenArgs(date)
        }
    }
}
