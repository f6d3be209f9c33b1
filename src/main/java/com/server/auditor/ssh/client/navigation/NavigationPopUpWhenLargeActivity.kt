package com.server.auditor.ssh.client.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.fragments.TeamPresenceInvitesSentScreen
import com.server.auditor.ssh.client.fragments.TeamPresenceSetupTeamVaultPromotionScreen
import com.server.auditor.ssh.client.models.TypedEntityIdentifier
import java.io.Serializable
import screens.SetupTeamVaultOnboardingScreenArgs

/**
 * Hosts a flow that the code opens by destination (full screen on phones; the manifest theme makes
 * it a pop-up on large screens). A destination with no screen in the app closes at once.
 */
open class NavigationPopUpWhenLargeActivity : TransparentStatusBarActivity() {

    sealed class NavigationDestination : Serializable {
        data class SetupTeamVaultFlow(
            val startDestination: SetupTeamVaultFlowStartDestination,
        ) : NavigationDestination()

        data object MultikeyPromotionFlow : NavigationDestination()

        data object TeamPresenceFlow : NavigationDestination()
    }

    sealed class SetupTeamVaultFlowStartDestination : Serializable {
        /** The entities to share into the new team vault, and the id of this setup's funnel. */
        data class Onboarding(
            val sharedHostsList: List<TypedEntityIdentifier>,
            val wizardId: String,
        ) : SetupTeamVaultFlowStartDestination()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val fragment = createFragment()
        if (fragment == null) {
            finish()
            return
        }
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment)
            .setPrimaryNavigationFragment(fragment) // a flow's navigation host takes Back
            .commit()
    }

    /** The first screen of the flow that the intent asks for, or null when the app has none. */
    protected open fun createFragment(): Fragment? {
        val destination = intent.readSerializable(EXTRA_DESTINATION, NavigationDestination::class.java)
        return when (destination) {
            is NavigationDestination.SetupTeamVaultFlow -> when (val start = destination.startDestination) {
                // The onboarding opens the set-up's graph, which goes on to the sharing step and the success screen.
                is SetupTeamVaultFlowStartDestination.Onboarding -> NavHostFragment.create(
                    R.navigation.setup_team_vault_flow,
                    SetupTeamVaultOnboardingScreenArgs(start.sharedHostsList.toTypedArray(), start.wizardId).toBundle(),
                )
            }
            // The team presence flow ("team online" in the settings) shows a team's owner its members and
            // invites sent, and anyone else the team vault promotion.
            NavigationDestination.TeamPresenceFlow ->
                if (TermiusStorage.getInstance().insensitiveKeyValueRepository.getBoolean("key_is_team_owner", false)) {
                    TeamPresenceInvitesSentScreen()
                } else {
                    TeamPresenceSetupTeamVaultPromotionScreen()
                }
            else -> null
        }
    }

    companion object {
        const val EXTRA_DESTINATION = "navigationDestination"

        /** The companion under the short name that compiled Java callers use. */
        @JvmField
        val b: Companion = this

        fun intent(context: Context, destination: NavigationDestination): Intent =
            Intent(context, NavigationPopUpWhenLargeActivity::class.java)
                .putExtra(EXTRA_DESTINATION, destination)

        @JvmStatic
        fun start(context: Context, destination: NavigationDestination) {
            context.startActivity(intent(context, destination))
        }

        @JvmStatic
        fun show(context: Context, destination: NavigationDestination) = start(context, destination)

        @JvmStatic
        fun openDestination(context: Context, destination: NavigationDestination) =
            start(context, destination)

        @JvmStatic
        fun navigate(activity: Activity, destination: NavigationDestination) = start(activity, destination)

        /** Opens the destination; its result comes back through launcher. */
        @JvmStatic
        fun navigate(
            launcher: ActivityResultLauncher<Intent>,
            context: Context,
            destination: NavigationDestination,
        ) = launcher.launch(intent(context, destination))

        @JvmStatic
        fun startForResult(
            launcher: ActivityResultLauncher<Intent>,
            activity: Activity,
            destination: NavigationDestination,
        ) = navigate(launcher, activity, destination)

        fun b(context: Context, destination: NavigationDestination) = start(context, destination)
    }
}

/** Reads a Serializable extra of the given class on every API level. */
internal fun <T : Serializable> Intent.readSerializable(name: String, type: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializableExtra(name, type)
    } else {
        @Suppress("DEPRECATION")
        type.cast(getSerializableExtra(name))
    }
