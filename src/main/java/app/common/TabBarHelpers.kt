package app.common

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/** Opens a web page in the browser (links.openUrl). */
object WebPageOpener {
    fun open(context: Context, url: String) = links.openUrl(context, url)
}

/** The id of a new run of the team vault set-up wizard, which its analytics events share. */
val defaultFlags: String
    get() = SharedPreferencesWriter.getTeamVaultSettings()

/** Shows text in this popup under anchor; a tap outside closes it. */
fun PopupWindow.showPopup(anchor: View, text: String) {
    val padding = (8 * anchor.resources.displayMetrics.density).toInt()
    contentView = TextView(anchor.context).apply {
        this.text = text
        setPadding(padding, padding, padding, padding)
    }
    width = ViewGroup.LayoutParams.WRAP_CONTENT
    height = ViewGroup.LayoutParams.WRAP_CONTENT
    isOutsideTouchable = true
    isFocusable = true
    showAsDropDown(anchor)
}
