/*
 * Carries the granted-until date through a navigation Bundle: toBundle stores it as a Serializable
 * under one key, and fromBundle reads it back.
 */
package endoftrial

import android.os.Bundle
import androidx.navigation.NavArgs
import java.util.Calendar

/** Navigation arguments of the team-trial-started screen. */
data class EndOfTrialTeamTrialStartedScreenArgs(val grantedUntilDate: Calendar) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putSerializable(KEY, grantedUntilDate) }

    companion object {
        private const val KEY = "grantedUntilDate"

        @JvmStatic
        fun fromBundle(bundle: Bundle): EndOfTrialTeamTrialStartedScreenArgs {
            // A missing key and a value that is not a Calendar both end in
            // IllegalArgumentException, never a null date.
            val date = bundle.getSerializable(KEY) as? Calendar
                ?: throw IllegalArgumentException("Required argument \"$KEY\" is missing or null")
            return EndOfTrialTeamTrialStartedScreenArgs(date)
        }
    }
}
