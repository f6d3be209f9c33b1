/*
 * Drives an SFTP host row together with the picker fragment behind it. The constructor builds the
 * picker and wires its callback, which pops the picker, passes the host to the caller's listener,
 * stores it, and refreshes the icon. The stored host is the state shared by that callback,
 * updateIcon and clear. inflateView must run before setHostName, setIconDrawable, clear or any
 * pick, because those methods use views that only it looks up.
 */
package app.dalvorio;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.hostngroups.HostsRecyclerFragment;
import com.server.auditor.ssh.client.models.Host;

import app.connection.ConnectionType;
import hostinfo.OsIconResolver;

/**
 * Row showing the chosen SFTP host. It owns a DalvoRioFragment that is placed in containerId,
 * and the picked host drives the row's icon.
 */
public final class SftpDalvoRioView {

    private final Context context;
    private final FragmentManager fragmentManager;
    /**
     * Container id whose current fragment decides whether the picker counts as open.
     */
    private final int containerId;

    private final HostsRecyclerFragment.ListMode selectionMode;
    private final DalvoRioFragment.HostSelectListener selectListener;

    private View mainView;
    private Host host;

    // UI Stuff
    private ImageView hostIcon;
    private AppCompatTextView sftpHostName;

    private final DalvoRioFragment pickerFragment;

    public SftpDalvoRioView(
            Context context,
            FragmentManager fragmentManager,
            int containerId,
            HostsRecyclerFragment.ListMode selectionMode,
            DalvoRioFragment.HostSelectListener selectListener
    ) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.selectionMode = selectionMode;
        this.selectListener = selectListener;
        this.pickerFragment = new DalvoRioFragment();
        this.pickerFragment.setSelectionMode(selectionMode);
        // The picker is popped before the caller hears of the pick. The host is stored before
        // updateIcon runs, because updateIcon reads the field. A null caller listener is allowed,
        // and the row still updates.
        this.pickerFragment.setHostSelectListener(h -> {
            dismissPicker();
            if (selectListener != null) {
                selectListener.onHostSelected(h);
            }
            host = h;
            updateIcon();
        });
    }

    /**
     * The picker counts as shown only while the fragment in containerId is a DalvoRioFragment.
     */
    private boolean isPickerShown() {
        return this.fragmentManager.findFragmentById(containerId) instanceof DalvoRioFragment;
    }

    /**
     * Returns true only when it asked the back stack to pop. popBackStack runs asynchronously, so
     * the picker fragment may still be found right after this returns.
     */
    public boolean dismissPicker() {
        if (isPickerShown()) {
            this.fragmentManager.popBackStack();
            return true;
        }
        return false;
    }

    private void updateIcon() {
        if (host != null) {
            // A nonzero id means a saved host, whose icon comes from its OS model. An id of 0 gets
            // a generic icon chosen by connection type, and the icon's visibility is left
            // unchanged.
            if (host.getId() != 0) {
                hostIcon.setVisibility(View.VISIBLE);
                hostIcon.setImageDrawable(OsIconResolver.resolve(host.getOsModelType()).getDrawable(context));
            } else {
                if (host.getType() == ConnectionType.none) {
                    hostIcon.setImageResource(R.drawable.ic_host_active);
                } else {
                    hostIcon.setImageResource(R.drawable.ic_new_circled_android_active);
                }
            }
        }
    }

    public void inflateView(ViewGroup parent) {
        // Inflating with a parent attaches the layout to it and returns the parent, so the lookups
        // below search the whole parent.
        mainView = LayoutInflater.from(context)
                .inflate(R.layout.sftp_host_picker, parent);
        hostIcon = mainView.findViewById(R.id.host_icon);
        sftpHostName = mainView.findViewById(R.id.sftp_host_name);
    }

    public void setIconDrawable(Drawable drawable) {
        // Forces the icon visible, as updateIcon does for saved hosts, whatever its earlier state.
        hostIcon.setVisibility(View.VISIBLE);
        hostIcon.setImageDrawable(drawable);
    }

    public void setHostName(String host) {
        sftpHostName.setText(host);
    }

    /** Forgets the picked host: no name and no icon. */
    public void clear() {
        host = null;
        // The icon view keeps its visibility with no drawable; a later pick redraws it through
        // updateIcon.
        sftpHostName.setText("");
        hostIcon.setImageDrawable(null);
    }
}
