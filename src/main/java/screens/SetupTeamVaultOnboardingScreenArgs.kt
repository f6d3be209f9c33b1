/*
 * Carries the team vault onboarding's arguments through a Bundle. toBundle writes the entity array
 * and funnel id under two fixed keys, and fromBundle reads them back, throwing
 * IllegalArgumentException when either is missing.
 */
package screens

import android.os.Bundle
import androidx.navigation.NavArgs
import com.server.auditor.ssh.client.models.TypedEntityIdentifier

/** Navigation arguments of the team vault onboarding: the entities to share and the setup's funnel id. */
class SetupTeamVaultOnboardingScreenArgs(
    val typedEntityToShareIdentifiers: Array<TypedEntityIdentifier>,
    val analyticsFunnelId: String,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putSerializable(KEY_ENTITIES, typedEntityToShareIdentifiers)
        putString(KEY_FUNNEL_ID, analyticsFunnelId)
    }

    companion object {
        /**
         * toBundle and fromBundle share these keys, so a change must be made in both.
         */
        private const val KEY_ENTITIES = "typedEntityToShareIdentifiers"
        private const val KEY_FUNNEL_ID = "analyticsFunnelId"

        @JvmStatic
        fun fromBundle(bundle: Bundle): SetupTeamVaultOnboardingScreenArgs {
            // Set before reading so that the serialized TypedEntityIdentifier array is rebuilt
            // with this class's loader.
            bundle.classLoader = SetupTeamVaultOnboardingScreenArgs::class.java.classLoader
            // A missing or non-array value throws IllegalArgumentException; an element of another
            // type throws ClassCastException from the cast.
            @Suppress("DEPRECATION")
            val entities = (bundle.getSerializable(KEY_ENTITIES) as? Array<*>)
                ?.map { it as TypedEntityIdentifier }?.toTypedArray()
                ?: throw IllegalArgumentException("Required argument \"$KEY_ENTITIES\" is missing or null")
            val funnelId = bundle.getString(KEY_FUNNEL_ID)
                ?: throw IllegalArgumentException("Required argument \"$KEY_FUNNEL_ID\" is missing or null")
            return SetupTeamVaultOnboardingScreenArgs(entities, funnelId)
        }
    }
}
