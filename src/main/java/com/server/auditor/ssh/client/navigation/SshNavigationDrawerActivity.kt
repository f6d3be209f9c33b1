package com.server.auditor.ssh.client.navigation

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.drawerlayout.widget.DrawerLayout
import app.account.EnterprisePlanInfoRepository
import app.account2.UserTypeProvider
import app.di.ServiceModule
import app.history.BulkAccountAccessStore
import com.google.android.material.navigation.NavigationView
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity
import com.server.auditor.ssh.client.navigation.ui.compose.NotificationsScreenKt
import login.LoginFlowParams
import navigation.drawer.DrawerHeaderController
import trial.TrialPromoInteractor

/**
 * The base of the main shell. Its content sits in a drawer layout whose navigation view holds the account header
 * (filled by DrawerHeaderController after the account's user type): tapping it opens the account flow, or the login
 * without an account; the header's bell opens the notifications dialog. Its nested classes are the events that
 * screens post to it over the event bus: hotkey labels and toasts to show.
 */
abstract class SshNavigationDrawerActivity : TransparentStatusBarActivity() {

    private val notificationsVisible = mutableStateOf(false)

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        val drawer = DrawerLayout(this)
        val navigationView = NavigationView(this)
        drawer.addView(view, params)
        drawer.addView(ComposeView(this).apply {
            setContent { NotificationsScreenKt.NotificationsScreen(notificationsVisible.value, { notificationsVisible.value = false }, currentComposer, 0) }
        })
        drawer.addView(navigationView, DrawerLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START))
        super.setContentView(drawer)
        val controller = DrawerHeaderController(this, drawer, navigationView,
            { startActivity(Intent(this, FragmentNavigationContainerActivity::class.java).setAction("accountFlow")) },
            {
                startActivity(Intent(this, LoginActivity::class.java).setAction("loginFlowAction")
                    .putExtras(LoginFlowParams.LoginFlowParamsBuilder(122, true, true).build().toBundle()))
            },
            { notificationsVisible.value = true })
        val repository = TermiusStorage.getInstance().getInsensitiveKeyValueRepository()
        UserTypeProvider(TermiusStorage.getInstance(), ServiceModule.getCloudSyncSource(), TrialPromoInteractor(repository),
            EnterprisePlanInfoRepository(repository, ServiceModule.getVaultJson()), BulkAccountAccessStore(ServiceModule.getCloudSyncSource()),
        ).userTypeLiveData.observe(this) { controller.updateForUserType(it) }
    }

    class LabelHolder(val label: String)

    class ToastEvent(val message: String)
}
