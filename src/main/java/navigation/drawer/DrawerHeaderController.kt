/*
 * Manages three alternative navigation drawer headers (no account, free, paid): all three are
 * added to the NavigationView hidden, and only the one matching the current user type is shown.
 * Setup pads each header below the status bar and wires the click listeners. It also subscribes to
 * the message-center dot feed, which switches the bell and dot on or off according to billing
 * state. updateForUserType maps a UserType to an AccountState, picks the visible header and fills
 * in its name and avatar. All setup happens only in the init guard; if it is skipped, the lateinit
 * headers stay unassigned and any later call throws.
 */
package navigation.drawer

import android.net.Uri
import android.os.Build
import android.view.View
import android.view.WindowInsets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.navigation.NavigationView
import com.server.auditor.ssh.client.app.AppStorage
import app.account.AccountNameStore
import app.di.ServiceModule
import app.history.AccountColorHelper
import app.history.AccountLabelHelper
import com.server.auditor.ssh.client.models.AccountState
import com.server.auditor.ssh.client.models.FreeAccount
import com.server.auditor.ssh.client.models.FreePlan
import com.server.auditor.ssh.client.models.NoAccount
import com.server.auditor.ssh.client.models.PaidAccount
import com.server.auditor.ssh.client.models.UserType
import com.server.auditor.ssh.client.navigation.InAppMessageContainer
import com.server.auditor.ssh.client.navigation.NotificationsInteractor
import com.server.auditor.ssh.client.navigation.SshNavigationDrawerActivity
import com.server.auditor.ssh.client.widget.FreeAccountMenuHeader
import com.server.auditor.ssh.client.widget.NoAccountMenuHeader
import com.server.auditor.ssh.client.widget.PaidAccountMenuHeader
import kotlinx.coroutines.runBlocking

class DrawerHeaderController(
    val activity: SshNavigationDrawerActivity,
    parentHeaderView: View,
    navigationView: NavigationView,
    onClickListener: View.OnClickListener,
    onNoAccountClickListener: View.OnClickListener,
    onBellClickListener: View.OnClickListener
) {
    private val app = AppStorage.getInstance()
    /**
     * Created lazily, so the name store is first built when a free or paid header needs the full
     * name.
     */
    private val helper by lazy { AccountNameStore(app.getInsensitiveKeyValueRepository()) }
    private val mainHelper = AccountColorHelper()
    private val secondaryHelper = AccountLabelHelper()

    /**
     * Assigned only inside the init guard below; every method here assumes that branch ran.
     */
    private lateinit var noAccountMenuHeader: NoAccountMenuHeader
    private lateinit var freeAccountMenuHeader: FreeAccountMenuHeader
    private lateinit var paidAccountMenuHeader: PaidAccountMenuHeader
    private lateinit var notificationsInteractor: NotificationsInteractor

    init {
        // INITIALIZED is the second-lowest lifecycle state, so this check fails only for an
        // activity that is already DESTROYED.
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            noAccountMenuHeader = NoAccountMenuHeader(activity)
            freeAccountMenuHeader = FreeAccountMenuHeader(activity)
            paidAccountMenuHeader = PaidAccountMenuHeader(activity)

            // On API 30 and above, the status bar height is read once from the current window
            // metrics, ignoring visibility, so the padding stays even while the bar is hidden.
            // Older versions instead get padding from the listener on the parent header each time
            // insets are dispatched.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val metrics = activity.window.windowManager.currentWindowMetrics
                val insets = metrics.windowInsets
                val statusBarInsets = insets.getInsetsIgnoringVisibility(WindowInsets.Type.statusBars())
                val statusBarheight = statusBarInsets.top
                noAccountMenuHeader.setPadding(0, statusBarheight, 0, 0)
                freeAccountMenuHeader.setPadding(0, statusBarheight, 0, 0)
                paidAccountMenuHeader.setPadding(0, statusBarheight, 0, 0)
            } else {
                ViewCompat.setOnApplyWindowInsetsListener(
                    parentHeaderView,
                    this::applyWindowInsets
                )
            }
            // All three headers stay attached for the controller's lifetime, and switching account
            // type only changes their visibility.
            navigationView.addHeaderView(noAccountMenuHeader)
            navigationView.addHeaderView(freeAccountMenuHeader)
            navigationView.addHeaderView(paidAccountMenuHeader)

            // Kept hidden until updateForUserType calls showHeaderFor, so nothing shows before the
            // user type is known.
            freeAccountMenuHeader.visibility = View.GONE
            noAccountMenuHeader.visibility = View.GONE
            paidAccountMenuHeader.visibility = View.GONE


            // The free and paid headers share one click listener, the no-account header gets its
            // own, and all three share the bell listener.
            freeAccountMenuHeader.setOnClickListener(onClickListener)
            freeAccountMenuHeader.setOnBellClickListener(onBellClickListener)

            noAccountMenuHeader.setOnClickListener(onNoAccountClickListener)
            noAccountMenuHeader.setOnBellClickListener(onBellClickListener)

            paidAccountMenuHeader.setOnClickListener(onClickListener)
            paidAccountMenuHeader.setOnBellClickListener(onBellClickListener)

            // Must be assigned before startObserving, which reads it immediately.
            notificationsInteractor = ServiceModule.getSessionNavigator()

            startObserving(activity)
        }
    }

    /**
     * Applies the top system-window inset as top padding to every header and returns the insets
     * unchanged, so other views still receive them.
     */
    private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val topInset = insets.systemWindowInsetTop
        noAccountMenuHeader.setPadding(0, topInset, 0, 0)
        freeAccountMenuHeader.setPadding(0, topInset, 0, 0)
        paidAccountMenuHeader.setPadding(0, topInset, 0, 0)
        return insets
    }

    /**
     * When unpaid, the bell is hidden on all three headers. When paid, the bell is shown on the
     * free and paid headers, the no-account header's dot is hidden, and then the dot type is
     * passed to all three, in that order.
     */
    private fun updateHeadersForLogin(dotType: String) {
        val isPaid = ServiceModule.getBillingState().isPaid()
        if (!isPaid) {
            freeAccountMenuHeader.hideNotificationBell()
            paidAccountMenuHeader.hideNotificationBell()
            noAccountMenuHeader.hideNotificationBell()
        } else {
            freeAccountMenuHeader.showNotificationBell()
            paidAccountMenuHeader.showNotificationBell()
            noAccountMenuHeader.hideNotificationDot()

            paidAccountMenuHeader.setNotificationDot(dotType)
            freeAccountMenuHeader.setNotificationDot(dotType)
            noAccountMenuHeader.setNotificationDot(dotType)
        }
    }

    /**
     * The observer is registered against the given owner, so updates are tied to that owner's
     * lifecycle.
     */
    private fun observeNotifications(owner: LifecycleOwner) {
        notificationsInteractor.messageCenterDotNotification.observe(owner) {
            onUsernameChanged(it)
        }
    }

    /**
     * Only the container's dotType is used; the rest of the message container is ignored here.
     */
    private fun onUsernameChanged(container: InAppMessageContainer) {
        updateHeadersForLogin(container.dotType)
    }

    private fun startObserving(owner: LifecycleOwner) {
        observeNotifications(owner)
    }

    /**
     * Starter and ProTrial become FreeAccount with the matching plan, and every listed team,
     * business, enterprise or GitHub type becomes PaidAccount. For example, Undefined with
     * isFreeTier() true becomes FreeAccount(FreePlan.Free); otherwise it becomes NoAccount.
     */
    private fun mapUserType(userType: UserType): AccountState = when (userType) {

        is UserType.Starter        -> FreeAccount(plan = FreePlan.Starter)
        is UserType.ProTrial       -> FreeAccount(plan = FreePlan.ProTrial)
        is UserType.Pro,
        is UserType.TrialWithPro,
        is UserType.TeamOwner,
        is UserType.TeamMember,
        is UserType.BusinessTeamOwner,
        is UserType.BusinessTeamMember,
        is UserType.BusinessTrialOwner,
        is UserType.Enterprise,
        is UserType.GitHubStudent,
        is UserType.GitHubTeacher -> PaidAccount
        UserType.Undefined         ->
            if (app.isFreeTier()) FreeAccount(plan = FreePlan.Free)
            else NoAccount
    }

    /**
     * Each plan sets all four flags, so nothing from a previously applied plan carries over. For
     * example, Free shows only the loading indicator, with no badges and no upgrade icon.
     */
    private fun applyAccountState(account: FreeAccount) {
        when (account.plan) {
            FreePlan.Starter -> {
                freeAccountMenuHeader.setStarterBadgeVisible(true)
                freeAccountMenuHeader.setTrialBadgeVisible(false)
                freeAccountMenuHeader.setSmallUpgradeIconVisible(true)
                freeAccountMenuHeader.setLoadingIndicatorVisible(false)
            }

            FreePlan.ProTrial -> {
                freeAccountMenuHeader.setStarterBadgeVisible(false)
                freeAccountMenuHeader.setTrialBadgeVisible(true)
                freeAccountMenuHeader.setSmallUpgradeIconVisible(true)
                freeAccountMenuHeader.setLoadingIndicatorVisible(false)
            }

            FreePlan.Free -> {
                freeAccountMenuHeader.setStarterBadgeVisible(false)
                freeAccountMenuHeader.setTrialBadgeVisible(false)
                freeAccountMenuHeader.setSmallUpgradeIconVisible(false)
                freeAccountMenuHeader.setLoadingIndicatorVisible(true)
            }
        }
    }

    /**
     * Each header's visibility follows the state's type, so one call hides the previously shown
     * header and reveals the new one.
     */
    private fun showHeaderFor(account: AccountState) {
        noAccountMenuHeader.isVisible = account is NoAccount
        freeAccountMenuHeader.isVisible = account is FreeAccount
        paidAccountMenuHeader.isVisible = account is PaidAccount
    }

    /**
     * Only touches the no-account header's bell; the other headers and their visibility are left
     * as they are.
     */
    fun refreshAccountMenu() {
        noAccountMenuHeader.showNotificationBell()
    }

    // Blocks the caller until the header content and avatar are loaded.
    fun updateForUserType(userType: UserType): Any? = runBlocking {
        // The result is Unit for NoAccount, null when no user id is stored, and otherwise the user
        // id as a Long.
        when (val state = mapUserType(userType)) {
            is NoAccount -> {
                showHeaderFor(state)
            }

            is FreeAccount -> {
                showHeaderFor(state)
                applyAccountState(state)

                // The header's email slot shows the full name, falling back to the API key
                // username (or an empty string) when the name is blank.
                val fullName = helper.getAccountFullName()
                val username = app.getApiKey()?.username.orEmpty()
                freeAccountMenuHeader.setEmail(fullName.ifBlank { username })

                // A missing user id ends the block with null after the name is set, leaving the
                // avatar as it was.
                val userId = app.getUserId()?.toLong() ?: return@runBlocking null
                // A stored avatar URI is used directly. Without one, the avatar falls back to a
                // colour derived from the user id and username and a label built from the username
                // and full name.
                val uri: Uri? = ServiceModule.getTagSource().loadAvatar(activity, userId)
                if (uri != null) {
                    freeAccountMenuHeader.setAvatarImage(uri)
                } else {
                    val color = mainHelper.getColor(userId, username)
                    val text  = secondaryHelper.getLabel(username, fullName)
                    freeAccountMenuHeader.setAvatar(color, text)
                }
                userId
            }

            is PaidAccount -> {
                // The paid path mirrors the free one but sets no plan badges, because PaidAccount
                // carries no plan.
                showHeaderFor(state)

                val fullName = helper.getAccountFullName()
                val username = app.getApiKey()?.username.orEmpty()
                paidAccountMenuHeader.setEmail(fullName.ifBlank { username })

                val userId = app.getUserId()?.toLong() ?: return@runBlocking null
                val uri: Uri? = ServiceModule.getTagSource().loadAvatar(activity, userId)
                if (uri != null) {
                    paidAccountMenuHeader.setAvatarImage(uri)
                } else {
                    val color = mainHelper.getColor(userId, username)
                    val text  = secondaryHelper.getLabel(username, fullName)
                    paidAccountMenuHeader.setAvatar(color, text)
                }
                userId
            }
        }
    }

    companion object {
        private val EMPTY_BYTES: ByteArray = ByteArray(0)
    }
}
