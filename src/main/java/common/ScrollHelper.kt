package common

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ScrollView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Keeps a form's target view (e.g. the continue button) in sight: whenever the content's layout
 * changes (the keyboard opens, an error label appears), the scroll container scrolls so the target's
 * bottom is visible. Follows the screen's lifecycle: the views are let go when it is destroyed.
 */
class ScrollHelper : DefaultLifecycleObserver {
    private var scrollContainer: ScrollView? = null
    private var content: ViewGroup? = null
    private var target: View? = null

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { scrollToTarget() }

    /** The name the MVP sign-in step calls setup by. */
    fun attach(scrollContainer: ScrollView, content: ViewGroup, target: View) = setup(scrollContainer, content, target)

    fun setup(scrollContainer: ScrollView, content: ViewGroup, target: View) {
        release()
        this.scrollContainer = scrollContainer
        this.content = content
        this.target = target
        content.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    private fun scrollToTarget() {
        val container = scrollContainer ?: return
        val view = target ?: return
        val hidden = view.bottom - (container.scrollY + container.height - container.paddingBottom)
        if (hidden > 0) container.smoothScrollBy(0, hidden)
    }

    private fun release() {
        content?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        scrollContainer = null
        content = null
        target = null
    }

    override fun onDestroy(owner: LifecycleOwner) = release()
}
