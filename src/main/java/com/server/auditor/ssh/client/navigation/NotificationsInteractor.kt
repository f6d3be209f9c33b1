package com.server.auditor.ssh.client.navigation

import account.AccountSettingsSource
import account.AuthorizedFeaturesRepository
import account.KeyValueRepositoryBundle
import account.ServiceGraph
import account.UserProfileApiRepository
import analytics.Analytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.server.auditor.ssh.client.app.TermiusStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Constructed by ServiceModule. Keeps the account's in-app messages, which the app's API server holds, for the
 * notification list, and the dot of the drawer's bell: "medium" while some message was never shown in the opened
 * list (unread), else "none".
 * A reload fetches them through UserProfileApiRepository (the API client on the IO executor); dismissing one
 * dismisses it on the server and reloads.
 */
class NotificationsInteractor(
    private val keyValueRepositoryBundle: KeyValueRepositoryBundle,
    private val accountSettingsSource: AccountSettingsSource,
    private val serviceGraph: ServiceGraph,
    private val authorizedFeaturesRepository: AuthorizedFeaturesRepository,
    private val analytics: Analytics,
    private val userProfileApiRepository: UserProfileApiRepository,
    private val termiusStorage: TermiusStorage,
) {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @Volatile
    private var inAppMessages: List<InAppMessage> = emptyList()
    private val messagesLiveData = MutableLiveData(InAppMessageContainer(false, DOT_NONE, emptyList<InAppMessage>()))

    @Volatile
    private var forceReload = false

    /** The same container as getMessages: the drawer reads its dot type. */
    val messageCenterDotNotification: LiveData<InAppMessageContainer> = messagesLiveData

    fun getMessages(): LiveData<InAppMessageContainer> = messagesLiveData

    /** Set: the next reload publishes its messages also when nothing changed. */
    fun setForceReload(forceReload: Boolean) {
        this.forceReload = forceReload
    }

    // Started undispatched, so the requests reach the single IO thread in the order of the calls.
    fun dismissMessage(id: Int) {
        inAppMessages = inAppMessages.filter { it.id != id }
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            userProfileApiRepository.dismissInAppMessage(id)
            load()
        }
    }

    /** The opened list's reload: the messages it then shows are read. */
    fun reloadMessages() {
        scope.launch(start = CoroutineStart.UNDISPATCHED) { load(markRead = true) }
    }

    /** Called after a profile sync. */
    fun refreshNotifications() {
        scope.launch(start = CoroutineStart.UNDISPATCHED) { load() }
    }

    /** Fetches the messages (keeping the known ones when the server can't be asked) and publishes them. */
    private suspend fun load(markRead: Boolean = false) {
        userProfileApiRepository.fetchInAppMessages()?.let { inAppMessages = it }
        val current = inAppMessages
        val preferences = termiusStorage.getInsensitiveKeyValueRepository()
        var read = preferences.getString(READ_IDS_KEY, "").orEmpty().split(',').filter { it.isNotEmpty() }.toSet()
        if (markRead) {
            read = read + current.map { it.id.toString() }
            preferences.edit().putString(READ_IDS_KEY, read.joinToString(",")).apply()
        }
        val unread = current.any { it.id.toString() !in read }
        val container = InAppMessageContainer(false, if (unread) DOT_MEDIUM else DOT_NONE, current)
        if (forceReload || container != messagesLiveData.value) {
            forceReload = false
            messagesLiveData.postValue(container)
        }
    }

    private companion object {
        const val DOT_NONE = "none"
        const val DOT_MEDIUM = "medium"
        /** The ids of the messages shown in the opened list; cleared with the account's keys at logout. */
        const val READ_IDS_KEY = "key_account_read_in_app_message_ids"
    }
}
