package notifications

import android.net.Uri

/** One in-app message of the notifications screen: its server id, texts, link and the date it shows. */
sealed class NotificationItem {
    abstract val id: Int
    abstract val title: String
    abstract val message: String
    abstract val url: String
    abstract val time: String
    abstract val icon: Boolean
    abstract val needED: Boolean
}

/** A message with the app's icon. */
data class BasicNotificationItem(
    override val id: Int,
    override val title: String,
    override val message: String,
    override val url: String,
    override val time: String,
    override val icon: Boolean,
    override val needED: Boolean,
) : NotificationItem()

/** A message about another user, shown with that user's avatar (or initials on a colour when there is none). */
data class AvatarNotificationItem(
    override val id: Int,
    override val title: String,
    override val message: String,
    override val url: String,
    override val time: String,
    override val icon: Boolean,
    override val needED: Boolean,
    val avatarUri: Uri?,
    val avatarBackgroundColor: Int,
    val avatarText: String,
    val userFullName: String,
    val userId: Int,
) : NotificationItem()
