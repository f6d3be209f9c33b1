package lannovio;

import android.content.Context;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

/**
 * A dialog for work that runs while it shows (such as a merge or a password change): with
 * showProgress it carries a spinning progress bar, and it cannot be dismissed by the user.
 */
public class MergeDialogBuilder extends AlertDialog.Builder {

    public MergeDialogBuilder(Context context, boolean showProgress) {
        super(context);
        setCancelable(false);
        if (showProgress) {
            ProgressBar progress = new ProgressBar(context);
            progress.setIndeterminate(true);
            setView(progress);
        }
    }
}
