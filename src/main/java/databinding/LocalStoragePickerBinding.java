/*
 * Binds the local storage picker: a LinearLayout root with a nested header binding, home and SD
 * card directory entries, and three further directory entries, each paired with a divider View.
 * The header is a SftpPickerHeaderBinding built over the subtree with id header, so its own fields
 * come from that subtree. inflate and bind share one path into the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.server.auditor.ssh.client.R;

/**
 * View binding for res/layout/local_storage_picker.xml, written by hand: the views that the code reads, by id.
 */
public class LocalStoragePickerBinding {
    private final LinearLayout rootView;
    public final SftpPickerHeaderBinding header;
    public final TextView homeDirectory;
    public final TextView sdCardDirectory;
    public final View firstDirectoryDivider;
    public final TextView firstDirectory;
    public final View secondDirectoryDivider;
    public final TextView secondDirectory;
    public final View thirdDirectoryDivider;
    public final TextView thirdDirectory;

    protected LocalStoragePickerBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
        // The view found under R.id.header is handed to SftpPickerHeaderBinding.bind, so that
        // binding searches only within the view carrying this id. This lookup runs before the
        // other fields are set.
        this.header = SftpPickerHeaderBinding.bind(rootView.findViewById(R.id.header));
        this.homeDirectory = rootView.findViewById(R.id.home_directory);
        this.sdCardDirectory = rootView.findViewById(R.id.sd_card_directory);
        // Each of the three slots has its own divider and directory fields, looked up separately
        // from the root.
        this.firstDirectoryDivider = rootView.findViewById(R.id.first_directory_divider);
        this.firstDirectory = rootView.findViewById(R.id.first_directory);
        this.secondDirectoryDivider = rootView.findViewById(R.id.second_directory_divider);
        this.secondDirectory = rootView.findViewById(R.id.second_directory);
        this.thirdDirectoryDivider = rootView.findViewById(R.id.third_directory_divider);
        this.thirdDirectory = rootView.findViewById(R.id.third_directory);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LocalStoragePickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LocalStoragePickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.local_storage_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LocalStoragePickerBinding bind(View rootView) {
        return new LocalStoragePickerBinding(rootView);
    }
}
