package lannovio

import android.content.Context
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog

/** Builds the app's "please wait" dialog: a spinner with a message, which the user cannot dismiss. */
class ProgressDialogBuilder(context: Context) : AlertDialog.Builder(context) {
    init {
        setView(ProgressBar(context))
        setCancelable(false)
    }
}
