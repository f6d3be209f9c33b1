/*
 * Builds Material snackbars for a view in a few fixed colour schemes. Each string-resource
 * overload resolves its text with context.getText and delegates to the CharSequence overload of
 * the same style, so each style's colours are set in one place. The error, info and primary styles
 * differ only in their text, action and background colours. The vault-success variant hides the
 * stock text and shows an inflated custom layout instead.
 */
package app.common

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.server.auditor.ssh.client.R

abstract class SnackbarUtils {

    companion object Factory {
        /** The companion, under the name callers read it by. */
        @JvmField val factory: Factory = this
        /**
         * A second name for the same companion object, exposed to Java as a static field.
         */
        @JvmField val INSTANCE: Factory = this

        /** A plain message (the keychain's export result): the info style. */
        fun make(context: Context, view: View, @StringRes resId: Int, duration: Int): Snackbar =
            makeInfo(context, view, resId, duration)

        /** A message with an action (the logs list's "history cleared" with undo): the info style. */
        fun createSnackbar(context: Context, view: View, @StringRes resId: Int, duration: Int): Snackbar =
            makeInfo(context, view, resId, duration)

        /**
         * getText, rather than getString, keeps any styling present in the resource.
         */
        fun makeError(context: Context, view: View, @StringRes resId: Int, duration: Int): Snackbar {
            val text = context.getText(resId)
            return makeError(context, view, text, duration)
        }

        fun makeInfo(context: Context, view: View, @StringRes resId: Int, duration: Int): Snackbar {
            val text = context.getText(resId)
            return makeInfo(context, view, text, duration)
        }

        fun makePrimary(context: Context, view: View, @StringRes resId: Int, duration: Int): Snackbar {
            val text = context.getText(resId)
            return makePrimary(context, view, text, duration)
        }

        /**
         * White text and action on the light red palette background.
         */
        fun makeError(context: Context, view: View, text: CharSequence, duration: Int): Snackbar {
            return Snackbar.make(view, text, duration)
                    .setTextColor(ContextCompat.getColor(context, R.color.palette_white))
                    .setActionTextColor(ContextCompat.getColor(context, R.color.palette_white))
                    .setBackgroundTint(ContextCompat.getColor(context, R.color.palette_red_light))
        }

        /**
         * White text on the info background, with the action tinted from the theme's colorPrimary
         * attribute as resolved against context.
         */
        fun makeInfo(context: Context, view: View, text: CharSequence, duration: Int): Snackbar {
            return Snackbar.make(view, text, duration)
                    .setTextColor(ContextCompat.getColor(context, R.color.palette_white))
                    .setActionTextColor(ThemeColors.getColorFromAttr(context, com.amazonaws.services.s3.R.attr.colorPrimary))
                    .setBackgroundTint(ContextCompat.getColor(context, R.color.colorInfoSnackbarBackground))
        }

        /**
         * Reverses the info scheme: the theme's colorPrimary becomes the background, and the
         * action is white.
         */
        fun makePrimary(context: Context, view: View, text: CharSequence, duration: Int): Snackbar {
            return Snackbar.make(view, text, duration)
                    .setTextColor(ContextCompat.getColor(context, R.color.palette_white))
                    .setActionTextColor(ContextCompat.getColor(context, R.color.palette_white))
                    .setBackgroundTint(ThemeColors.getColorFromAttr(context, com.amazonaws.services.s3.R.attr.colorPrimary))
        }

        fun makeVaultSuccess(context: Context, view: View, text: String, duration: Int): Snackbar {
            val snackbar = Snackbar.make(view, text, duration)

            // Assumes the snackbar's root view is a SnackbarLayout; any other type makes this cast
            // throw.
            val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
            // The stock text view is made INVISIBLE rather than GONE, so it still takes its place
            // in layout while the custom view supplies the visible text.
            val snackbarTextView = snackbarLayout.findViewById<View>(R.id.snackbar_text)
            (snackbarTextView as TextView).visibility = View.INVISIBLE

            // Inflated with no parent, so the layout root's own layout parameters are not kept;
            // addView gives it default ones.
            val snackbarView = LayoutInflater.from(context).inflate(R.layout.snackbar_vault_success_move, null)
            val title = snackbarView.findViewById<AppCompatTextView>(R.id.success_title)
            // If the layout has no success_title view, the title is left unset.
            title?.text = text

            // Padding and background are cleared so the custom layout, inserted at index 0 ahead
            // of the existing children, sets the look.
            snackbarLayout.setPadding(0, 0, 0, 0)
            snackbarLayout.setBackgroundColor(Color.TRANSPARENT)
            snackbarLayout.addView(snackbarView, 0)

            return snackbar
        }
    }
}
