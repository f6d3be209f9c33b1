// Stand-in: alias of com.google.android.material.dialog.MaterialAlertDialogBuilder under the shortened name
// ge.DialogBuilder that the app's compiled files construct (new DialogBuilder(context)).
package ge;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class DialogBuilder extends MaterialAlertDialogBuilder {
    public DialogBuilder(Context context) {
        super(context);
    }
}
