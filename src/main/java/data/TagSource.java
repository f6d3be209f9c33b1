package data;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Constructed by ServiceModule. Finds the stored avatar picture of a user: the file
 * avatars/&lt;user id&gt;.png in the app's files folder, or null when none was stored.
 */
public final class TagSource {

    public TagSource() {
    }

    public Uri getAvatarUri(Context context, Integer userId) {
        return userId == null ? null : loadAvatar(context, userId.longValue());
    }

    public Uri loadAvatar(Context context, long userId) {
        File file = new File(new File(context.getFilesDir(), "avatars"), userId + ".png");
        return file.isFile() ? Uri.fromFile(file) : null;
    }
}
