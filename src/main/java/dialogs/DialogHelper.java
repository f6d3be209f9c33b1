package dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.CheckBox;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.AppStorage;

/**
 * Dialogs of the SFTP screen's menu. The sort dialog sets whether the panes list hidden files
 * (preference show_hidden_settings, true when unset); OK saves it and then calls the listener.
 */
public class DialogHelper {

    public void showSortDialog(Context context, DialogInterface.OnClickListener listener) {
        SharedPreferences preferences = AppStorage.getInstance().getPreferences();
        CheckBox showHidden = new CheckBox(context);
        showHidden.setText("Show hidden files");
        showHidden.setChecked(preferences.getBoolean("show_hidden_settings", true));
        new DialogBuilder(context)
                .setView(showHidden)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    preferences.edit().putBoolean("show_hidden_settings", showHidden.isChecked()).apply();
                    listener.onClick(dialog, which);
                })
                .setNegativeButton(R.string.cancel, listener)
                .show();
    }
}
