/*
 * Shows a cancelable list dialog of the region names from the AWS SDK's region list and passes the
 * tapped name to a RegionCallback.
 */
package app.aws;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.amazonaws.regions.Region;
import com.amazonaws.regions.RegionUtils;
import com.server.auditor.ssh.client.R;

import java.util.List;

import app.ui.dialogs.DialogBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class RegionPickerDialog {
    /**
     * Assigned in the constructor, so show() finds it non-null.
     */
    private AlertDialog dialog;

    public RegionPickerDialog(Context context, RegionCallback callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "callback");
        DialogBuilder builder = new DialogBuilder(context);
        // The region list is read once, when the dialog is constructed.
        List<Region> regions = RegionUtils.getRegions();
        // Index i holds the name of region i, so a click position maps straight back to a name.
        CharSequence[] regionNames = new CharSequence[regions.size()];
        int size = regions.size();
        for (int i = 0; i < size; i++) {
            regionNames[i] = regions.get(i).getName();
        }
        DialogInterface.OnClickListener listener =
                (dialogInterface, which) -> onRegionClick(callback, regionNames, dialogInterface, which);
        // The negative button has no listener and only dismisses the dialog; tapping a list item
        // calls onRegionClick.
        dialog = builder.setTitle(R.string.regions).setCancelable(true).setItems(regionNames, listener)
                .setNegativeButton(R.string.cancel, null).create();
    }

    private static final void onRegionClick(RegionCallback callback, CharSequence[] regionNames,
                                            DialogInterface dialogInterface, int which) {
        // which is the tapped position in regionNames, and the callback receives that region's
        // name as a String.
        callback.onRegionSelected(String.valueOf(regionNames[which]));
    }

    public final void show() {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.show();
        }
    }
}
