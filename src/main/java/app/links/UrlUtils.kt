package app.links

import android.content.Context

/** Opens a web address, under the name the welcome flow's compiled Java calls (links.openUrl). */
object UrlUtils {
    @JvmStatic
    fun openUrl(context: Context, url: String) = links.openUrl(context, url)
}
