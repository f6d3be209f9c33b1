package usecases

import android.content.Context
import android.net.Uri
import data.TagSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A user's avatar picture for the notifications list: the picture stored for the user (data.TagSource), looked up off
 * the main thread. The API server serves no avatar pictures, so a user without a stored one has none (null), and the
 * list shows the user's initials instead.
 */
class AvatarDownloadUseCase(private val avatars: TagSource = TagSource()) {
    suspend fun getOrDownloadAvatar(context: Context, userId: Int): Uri? = withContext(Dispatchers.IO) {
        avatars.loadAvatar(context, userId.toLong())
    }
}
