package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Pads the view by the insets of the given types (together: the larger of them on each side), e.g.
 * the system bars and the keyboard, so a screen's content stays clear of both. The insets go on to
 * the children unconsumed.
 */
open class InsetsListener(private val insetTypes: Int, private val otherInsetTypes: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val padding = insets.getInsets(insetTypes or otherInsetTypes)
        view.setPadding(padding.left, padding.top, padding.right, padding.bottom)
        return insets
    }
}
