/*
 * Reads the success screen's arguments from a Bundle. The shared entity sections are required; the
 * invited-members count is not.
 */
package screens

import android.os.Bundle
import androidx.navigation.NavArgs
import com.server.auditor.ssh.client.models.SetupTeamVaultShareEntitiesSectionType

/** Navigation arguments of the team vault set-up's success screen: colleagues invited and entities moved, by section. */
class SetupTeamVaultSuccessScreenArgs(
    val invitedMembersCount: Int,
    val sharedEntities: Array<SetupTeamVaultShareEntitiesSectionType>,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SetupTeamVaultSuccessScreenArgs {
            // Set first so that the serialized section array is rebuilt with this class's loader.
            bundle.classLoader = SetupTeamVaultSuccessScreenArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val shared = (bundle.getSerializable("sharedEntities") as? Array<*>)
                ?.map { it as SetupTeamVaultShareEntitiesSectionType }?.toTypedArray()
                ?: throw IllegalArgumentException("Required argument \"sharedEntities\" is missing or null")
            // getInt gives 0 when invitedMembersCount is absent, so a missing count shows as zero
            // invited.
            return SetupTeamVaultSuccessScreenArgs(bundle.getInt("invitedMembersCount"), shared)
        }
    }
}
