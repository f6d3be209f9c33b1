/*
 * Shows the notification list from a NotificationListViewModel inside a ComposeView. The fragment
 * builds the model when its view is created and asks it to refresh on each resume. The composables
 * redraw from the model's state flow and send a dismiss for the id of the tapped item.
 */
package com.server.auditor.ssh.client.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.account.NotificationListViewModel
import app.di.ServiceModule
import app.history.AccountColorHelper
import app.history.AccountLabelHelper
import notifications.AvatarNotificationItem
import notifications.NotificationItem
import usecases.AvatarDownloadUseCase

/**
 * The in-app messages (the notifications screen's content, hosted by NotificationsScreenKt): each message with its
 * title, text (for a message about a user: that user's name and initials) and date; tapping a message dismisses it.
 */
class NotificationsFragment : Fragment() {
    private lateinit var viewModel: NotificationListViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A new model is built each time the view is created, and it runs its work in the
        // fragment's lifecycleScope, not the view's.
        viewModel = NotificationListViewModel(
            ServiceModule.getSessionNavigator(), AccountColorHelper(), AccountLabelHelper(), AvatarDownloadUseCase(),
            lifecycleScope,
        )
        return ComposeView(requireContext()).apply { setContent { NotificationList(viewModel) } }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume reloads the list each time the user comes back to the screen.
        viewModel.refresh()
    }
}

@Composable
private fun NotificationList(viewModel: NotificationListViewModel) {
    // collectAsState recomposes on each new state: Loading shows placeholder text, and Success
    // shows one row per item, in list order.
    val state by viewModel.state.collectAsState()
    when (val current = state) {
        NotificationListViewModel.UiState.Loading -> Text("Loading")
        is NotificationListViewModel.UiState.Success -> Column {
            current.notifications.forEach { item -> NotificationRow(item) { viewModel.dismissNotification(item.id) } }
        }
    }
}

@Composable
private fun NotificationRow(item: NotificationItem, onDismiss: () -> Unit) {
    // The whole row is the tap target, and only avatar items get the extra leading text.
    Row(modifier = Modifier.clickable(onClick = onDismiss)) {
        if (item is AvatarNotificationItem) Text(item.avatarText)
        Column {
            Text(item.title)
            Text(item.message)
            Text(item.time)
        }
    }
}
