/*
 * Turns intents delivered to the main activity into actions, but runs them through
 * SessionManager's queue rather than directly. handleCreateIntent and handleNewIntent wrap an
 * intent in IntentHandler and enqueue it. When SessionManager calls handleIntent, a task is
 * launched on the activity and the intent's action string picks one branch. Branches open screens,
 * log out, show quick connect, start or open terminal sessions for hosts looked up in the hosts
 * adapter, or pass a USB attach to its use case. Many branches set activity.intent to an empty
 * Intent once they have acted.
 */
package app.launch

import analytics.AnalyticsEvents
import android.content.Intent
import android.hardware.usb.UsbManager
import android.os.Bundle
import app.di.AppComponents
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.TermiusPremiumFeaturesListActivity
import com.server.auditor.ssh.client.navigation.main.UsbDeviceAttachedUseCase
import com.server.auditor.ssh.client.widget.OutdatedVersionDialog
import launcher.LaunchHelper
import logout.LogoutHelper
import welcome.IsShowWelcomeNeeded

class MainIntentHandler(
    private val activity: MainActivity,
    private val authenticationLaunchUseCase: AccountFlowLauncher,
    private val usbDeviceAttachedUseCase: UsbDeviceAttachedUseCase,
    private val isShowWelcomeNeeded: IsShowWelcomeNeeded,
) {
    /**
     * Inner, so it can reach the activity and the injected use cases. A null intent, or one with
     * no action, makes handleIntent do nothing, and so does an action no branch matches.
     */
    inner class IntentHandler(private val intent: Intent?) : SessionManager.QueuedIntentHandler {

        override fun handleIntent() {
            LaunchHelper.launchTask(activity) {
                val action = intent?.action ?: return@launchTask

                when (action) {
                    "action_learn_more_pro" -> {
                        // When the welcome flow is still needed, this action is dropped, not
                        // deferred.
                        if (!isShowWelcomeNeeded.isNeeded()) {
                            TermiusPremiumFeaturesListActivity.LAUNCHER.start(activity, 115)
                        }
                    }
                    "android.intent.action.FORCE_LOGOUT" -> {
                        // Logs out first, then opens the login flow.
                        LogoutHelper.logout(activity)
                        authenticationLaunchUseCase.openLoginFlow()
                    }
                    "android.intent.action.QUICK_CONNECT" -> {
                        activity.getMainViewModel().updateIsQuickConnectVisible(true)
                        activity.intent = Intent()
                    }
                    "android.intent.action.CONNECT_HOST" -> {
                        // A missing extra reads as -1 and is skipped. If the id is found but
                        // getById returns null, no session starts and activity.intent is kept.
                        intent.getLongExtra("shortcut_connection_id", -1L).takeIf { it != -1L }
                            ?.let {
                                val host = AppComponents.getInstance().getHostsAdapter().getById(it)
                                if (host != null) {
                                    TerminalConnectionManager.enqueueStartTerminalSession(host)
                                    activity.intent = Intent()
                                }
                            }
                    }
                    UsbManager.ACTION_USB_DEVICE_ATTACHED -> {
                        // The whole intent goes to the use case, which reads the device from it.
                        usbDeviceAttachedUseCase.execute(intent)
                    }
                    "action_open_quick_connect" -> {
                        activity.getMainViewModel().updateIsQuickConnectVisible(true)
                        activity.intent = Intent()
                    }
                    "action_connect_to_host" -> {
                        // There is no sentinel check here: a missing extra looks up id 0.
                        // activity.intent is cleared before the lookup result is used, so it is
                        // cleared even when no host is found.
                        val notificationHost = AppComponents.getInstance().getHostsAdapter()
                            .getById(intent.getLongExtra("host_item", 0L))
                        activity.intent = Intent()
                        notificationHost?.let {
                            TerminalConnectionManager.enqueueStartTerminalSession(it)
                        }
                    }
                    "action_on_click" -> {
                        // The extras are checked in a fixed order, and only the first one present
                        // acts. Example: host_item=5 together with active_connection_item=2
                        // connects host 5 only. The second read of host_item uses default 0, but
                        // this check already shows the extra is present.
                        if (intent.getLongExtra("host_item", -1L) != -1L) {
                            AppComponents.getInstance().getHostsAdapter()
                                .getById(intent.getLongExtra("host_item", 0L))
                                ?.also {
                                    // Marks the session's origin as the widget before it is
                                    // queued.
                                    it.connectionOrigin = AnalyticsEvents.ConnectionOrigin.WIDGET
                                    TerminalConnectionManager.enqueueStartTerminalSession(it)
                                }
                        } else if (intent.getIntExtra("active_connection_item", -1) != -1) {
                            TerminalConnectionManager.openActiveTerminalSession(
                                activity,
                                intent.getIntExtra("active_connection_item", -1),
                            )
                        } else if (intent.getIntExtra("connection_close_item", -1) != -1) {
                            SessionManager.getInstance().disconnectTerminalSession(
                                intent.getIntExtra("connection_close_item", -1),
                            )
                        }
                        // Cleared whichever branch ran, including when no extra matched.
                        activity.intent = Intent()
                    }
                    "VIEW_HOST_EDITOR" -> {
                        // A missing extra gives -1, which is passed to the view model unchanged.
                        val hostId = intent.getLongExtra("host_id", -1L)
                        activity.getMainViewModel().sendOpenHostEditorRequest(hostId)
                    }
                    "VIEW_OUTDATE_ALERT" -> {
                        // The message is null when the extra is absent.
                        OutdatedVersionDialog(activity, intent.getStringExtra(OutdatedVersionDialog.EXTRA_MESSAGE)).show()
                    }
                }
            }
        }
    }

    fun enqueueIntentHandler(intentHandler: IntentHandler) {
        SessionManager.getInstance().enqueueIntentHandler(intentHandler)
    }

    fun handleCreateIntent(savedInstanceState: Bundle?) {
        // A non-null bundle means the activity is being restored, so the launch intent is not
        // handled a second time.
        if (savedInstanceState == null) {
            enqueueIntentHandler(IntentHandler(activity.intent))
        }
    }

    /**
     * The handler keeps its own reference, so the queued work uses this intent. A branch that
     * later clears activity.intent replaces the value set here.
     */
    fun handleNewIntent(intent: Intent) {
        enqueueIntentHandler(IntentHandler(intent))
        activity.intent = intent
    }

    companion object
}
