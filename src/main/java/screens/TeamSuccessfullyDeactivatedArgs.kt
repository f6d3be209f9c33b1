/*
 * Wraps the end-of-trial action for navigation, writing it to a Bundle under one key and reading
 * it back.
 */
package screens

import android.os.Bundle
import androidx.navigation.NavArgs
import com.server.auditor.ssh.client.models.EndOfTeamTrialTargetAction

/** Navigation arguments of the team-deactivated screen. */
data class TeamSuccessfullyDeactivatedArgs(val endOfTeamTrialTargetAction: EndOfTeamTrialTargetAction) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putSerializable(KEY, endOfTeamTrialTargetAction) }

    companion object {
        private const val KEY = "endOfTeamTrialTargetAction"

        @JvmStatic
        fun fromBundle(bundle: Bundle): TeamSuccessfullyDeactivatedArgs {
            // A missing value and a value of another type both make the as? cast null, which
            // throws IllegalArgumentException.
            val action = bundle.getSerializable(KEY) as? EndOfTeamTrialTargetAction
                ?: throw IllegalArgumentException("Required argument \"$KEY\" is missing or null")
            return TeamSuccessfullyDeactivatedArgs(action)
        }
    }
}
