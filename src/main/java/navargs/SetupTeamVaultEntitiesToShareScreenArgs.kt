package navargs

import android.os.Bundle
import androidx.navigation.NavArgs
import com.server.auditor.ssh.client.models.TypedEntityIdentifier

/**
 * Navigation arguments of the team vault set-up's sharing step, as the onboarding sends them: the
 * entities offered for sharing (setupData), the step of the set-up (setupOptions: 0 for the first
 * flow) and the set-up's funnel id (setupSource).
 */
class SetupTeamVaultEntitiesToShareScreenArgs(
    val setupData: Array<TypedEntityIdentifier>,
    val setupOptions: Int,
    val setupSource: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SetupTeamVaultEntitiesToShareScreenArgs {
            bundle.classLoader = SetupTeamVaultEntitiesToShareScreenArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val entities = (bundle.getSerializable("typedEntityToShareIdentifiers") as? Array<*>)
                ?.map { it as TypedEntityIdentifier }?.toTypedArray()
                ?: throw IllegalArgumentException("Required argument \"typedEntityToShareIdentifiers\" is missing or null")
            val funnelId = bundle.getString("analyticsFunnelId")
                ?: throw IllegalArgumentException("Required argument \"analyticsFunnelId\" is missing or null")
            return SetupTeamVaultEntitiesToShareScreenArgs(entities, bundle.getInt("step"), funnelId)
        }
    }
}
