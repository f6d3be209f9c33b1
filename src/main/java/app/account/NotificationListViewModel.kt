/*
 * Turns the interactor's message stream into a UI state flow of notification items, and passes
 * dismiss and reload requests back to the interactor. Each emitted container becomes Loading while
 * syncing. Otherwise it becomes a Success list, built by mapping each in-app message by its URL
 * into a basic or avatar item and dropping the rest. Because of mapLatest, a newer container
 * cancels a mapping still in progress, so suspended avatar lookups for stale data are abandoned.
 */
package app.account

import androidx.lifecycle.asFlow
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.navigation.InAppMessage
import com.server.auditor.ssh.client.navigation.NotificationsInteractor
import common.DateTimeUtils
import app.di.ServiceModule
import notifications.AvatarNotificationItem
import notifications.BasicNotificationItem
import notifications.NotificationItem
import app.history.AccountColorHelper
import app.history.AccountLabelHelper
import usecases.AvatarDownloadUseCase
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.mapLatest

class NotificationListViewModel(
    private val notificationsInteractor: NotificationsInteractor,
    private val getUserAvatarColorUseCase: AccountColorHelper,
    private val getUserAvatarInitialsUseCase: AccountLabelHelper,
    private val getOrDownloadUserAvatarUseCase: AvatarDownloadUseCase,
    externalScope: CoroutineScope
) {
    companion object {
        /**
         * Dates are always printed in English medium style, whatever the device locale.
         */
        private val DATE_FORMAT =
            DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.ENGLISH)
    }

    sealed class UiState {
        data class Success(val notifications: List<NotificationItem>) : UiState()
        data object Loading : UiState()
    }

    private val scope = ServiceModule.getProxyManager()
    private val notificationsLiveData = notificationsInteractor.getMessages().asFlow()

    /**
     * The initial value is an empty Success rather than Loading, so collectors see an empty list
     * until the first container is mapped; sharing stops five seconds after the last subscriber
     * leaves.
     */
    val state: StateFlow<UiState> = notificationsLiveData
        .mapLatest { container ->
            if (container.isSyncing) {
                UiState.Loading
            } else {
                val inAppMessages = container.inAppMessages
                UiState.Success(inAppMessages.mapNotNull { mapNotification(it) })
            }
        }
        .stateIn(
            externalScope,
            SharingStarted.WhileSubscribed(5_000),
            UiState.Success(emptyList())
        )

    /**
     * The force-reload flag is set after the dismissal, so the next load is marked as forced.
     */
    fun dismissNotification(id: Int) {
        notificationsInteractor.dismissMessage(id)
        notificationsInteractor.setForceReload(true)
    }

    fun refresh() {
        notificationsInteractor.reloadMessages()
    }

    private suspend fun mapNotification(
        message: InAppMessage
    ): NotificationItem? {
        // The message date string is parsed to epoch milliseconds, then formatted with the shared
        // date format.
        val time = DATE_FORMAT.format(Date(DateTimeUtils.parseToMillis(message.getDate())))
        // Only these three URLs produce an item; any other URL yields null, which mapNotNull
        // removes from the list.
        return when (message.getUrl()) {
            "termius-message://kex" -> toAvatarNotification(time, message)
            "termius-message://rooted",
            "termius-message://migrate-to-new-crypto" -> toBasicNotification(time, message)
            else -> null
        }
    }

    private fun toBasicNotification(
        time: String,
        message: InAppMessage
    ): NotificationItem =
        BasicNotificationItem(
            id = message.getId(),
            title = message.getTitle(),
            message = message.getMessage(),
            url = message.getUrl(),
            time = time,
            icon = message.hasIcon(),
            needED = message.getNeedED()
        )

    private suspend fun toAvatarNotification(
        time: String,
        message: InAppMessage
    ): NotificationItem? {
        // Missing attributes give a null username and an id of -1, and the next check drops such a
        // message; the full name falls back to an empty string.
        val username: String? = message.getAttributes()?.username
        val userFullName: String = message.getAttributes()?.userFullName.orEmpty()
        val userId: Int = message.getAttributes()?.id ?: -1
        if (username.isNullOrEmpty() || userId < 0) return null

        // This runs before the suspending avatar download, so it has already happened even if a
        // newer container cancels this mapping.
        scope.onMessageShown(message.getId())

        val context =
            TermiusApplication.getTermiusAppContext()
        val avatarUri = getOrDownloadUserAvatarUseCase.getOrDownloadAvatar(context, userId)
        val backgroundColor = getUserAvatarColorUseCase.getColor(userId.toLong(), username)
        val initialsText = getUserAvatarInitialsUseCase.getInitials(username, userFullName)

        // The item's message field holds the username, not the message text.
        return AvatarNotificationItem(
            id = message.getId(),
            title = message.getTitle(),
            message = username,
            url = message.getUrl(),
            time = time,
            icon = message.hasIcon(),
            needED = message.getNeedED(),
            avatarUri = avatarUri,
            avatarBackgroundColor = backgroundColor,
            avatarText = initialsText,
            userFullName = userFullName,
            userId = userId
        )
    }
}
