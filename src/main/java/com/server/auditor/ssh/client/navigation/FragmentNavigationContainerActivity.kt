package com.server.auditor.ssh.client.navigation

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import androidx.navigation.fragment.NavHostFragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.models.EndOfTeamTrialTargetAction
import logout.LogoutHelper
import screens.TeamSuccessfullyDeactivatedArgs

/**
 * Hosts the flows started by action: "accountFlow", "biometricKeyFlow" and
 * "biometricKeyGenerationFlow". The account flow lists the account's entries: two-factor set-up
 * (RequireTwoFactorAuthActivity, as TwoFactorAuthLauncher opens it), the Pro and the team
 * deactivation flows (shown here) and logout. The biometric key screens open inside the keychain's
 * own navigation, so for those actions the activity closes at once and reports RESULT_CANCELED.
 */
class FragmentNavigationContainerActivity : TransparentStatusBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.action != "accountFlow") {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        val entries = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        fun entry(text: Int, open: () -> Unit) = entries.addView(Button(this).apply { setText(text); setOnClickListener { open() } })
        entry(R.string.account_flow_two_factor_auth) {
            val args = TwoFactorAuthArgs.Builder("actionTwoFactorEnable").build().toBundle()
            args.putString("startDestination", "forceTwoFactorAuthDestination")
            startActivity(Intent(this, RequireTwoFactorAuthActivity::class.java).setAction("actionTwoFactorEnable").putExtras(args))
        }
        entry(R.string.account_flow_deactivate_pro) { showFlow(R.navigation.pro_deactivation_flow, null) }
        entry(R.string.account_flow_deactivate_team) {
            showFlow(R.navigation.team_deactivation_flow,
                TeamSuccessfullyDeactivatedArgs(EndOfTeamTrialTargetAction.DowngradeToStarterPlan).toBundle())
        }
        entry(R.string.account_flow_logout) { LogoutHelper.logout(this); finish() }
        setContentView(entries)
    }

    private fun showFlow(graph: Int, args: Bundle?) {
        val host = NavHostFragment.create(graph, args)
        supportFragmentManager.beginTransaction().replace(android.R.id.content, host).setPrimaryNavigationFragment(host).commit()
    }
}
