package app.views

import android.view.View
import android.widget.TextView

/** The known hosts list's empty view: the shared empty-list holder, its view and search hint line. */
class ComposeEmptyViewHolder(val containerView: View) : app.emptyviews.ComposeEmptyViewHolder(containerView) {
    fun attachHintView(hintView: TextView) = attachTo(hintView)
}
