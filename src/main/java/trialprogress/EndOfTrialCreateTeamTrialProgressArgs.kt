/*
 * Carries the team-trial progress screen's arguments through a Bundle. toBundle writes the
 * invitation array and both option flags under the companion's keys, and fromBundle reads them
 * back with the same keys, so the two must change together. Only the invites are required; a
 * missing flag reads as false.
 */
package trialprogress

import android.os.Bundle
import androidx.navigation.NavArgs
import com.server.auditor.ssh.client.models.teams.TeamMemberInvitation

/** Navigation arguments of the team-trial progress screen: whom to invite and which options were chosen. */
class EndOfTrialCreateTeamTrialProgressArgs(
    val invites: Array<TeamMemberInvitation>,
    val isTeamOption: Boolean,
    val isTrialOption: Boolean,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putSerializable(KEY_INVITES, invites)
        putBoolean(KEY_TEAM, isTeamOption)
        putBoolean(KEY_TRIAL, isTrialOption)
    }

    companion object {
        private const val KEY_INVITES = "invites"
        private const val KEY_TEAM = "isTeamOption"
        private const val KEY_TRIAL = "isTrialOption"

        @JvmStatic
        fun fromBundle(bundle: Bundle): EndOfTrialCreateTeamTrialProgressArgs {
            // Sets the class loader before reading, so the serialized invitation objects can be
            // resolved.
            bundle.classLoader = EndOfTrialCreateTeamTrialProgressArgs::class.java.classLoader
            // Elements that are not TeamMemberInvitation are dropped rather than failing a cast;
            // an absent or non-array value throws.
            @Suppress("UNCHECKED_CAST")
            val invites = (bundle.getSerializable(KEY_INVITES) as? Array<*>)
                ?.filterIsInstance<TeamMemberInvitation>()?.toTypedArray()
                ?: throw IllegalArgumentException("Required argument \"$KEY_INVITES\" is missing or null")
            return EndOfTrialCreateTeamTrialProgressArgs(
                invites,
                bundle.getBoolean(KEY_TEAM),
                bundle.getBoolean(KEY_TRIAL),
            )
        }
    }
}
