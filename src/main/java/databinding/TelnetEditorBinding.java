/*
 * Binds the Telnet editor layout on top of ConnectionEditorBinding. The superclass constructor
 * receives the root first, then this class adds the Telnet section: a header with a title and
 * switch above an expandable area. That area holds the port, identity, charset and color scheme
 * editors. inflate and bind return this subclass, so both the inherited fields and the Telnet
 * fields are reachable from one object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import app.databinding.ConnectionEditorBinding;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.editors.CharsetEditorLayout;
import com.server.auditor.ssh.client.widget.editors.ColorSchemeEditorLayout;
import com.server.auditor.ssh.client.widget.editors.ConfigPortEditorLayout;
import com.server.auditor.ssh.client.widget.editors.IdentityEditorLayout;

/**
 * View binding for res/layout/telnet_editor.xml, written by hand: the views that the code reads, by id.
 */
public class TelnetEditorBinding extends ConnectionEditorBinding {
    public final LinearLayout telnetContainer;
    /**
     * This class only looks up the header, title and switch; it sets no listener that ties the
     * switch to expandableTelnet.
     */
    public final LinearLayout expandTelnetHeader;
    public final TextView expandTelnetTitle;
    public final SwitchCompat expandTelnetSwitch;
    public final LinearLayout expandableTelnet;
    public final ConfigPortEditorLayout telnetConfigPortEditorLayout;
    public final IdentityEditorLayout telnetIdentityEditorLayout;
    public final CharsetEditorLayout telnetCharsetEditorLayout;
    public final ColorSchemeEditorLayout telnetColorSchemeEditorLayout;

    protected TelnetEditorBinding(View rootView) {
        // super must be the first statement in Java; the Telnet lookups that follow search the
        // same root the superclass received.
        super(rootView);
        this.telnetContainer = rootView.findViewById(R.id.telnet_container);
        this.expandTelnetHeader = rootView.findViewById(R.id.expand_telnet_header);
        this.expandTelnetTitle = rootView.findViewById(R.id.expand_telnet_title);
        this.expandTelnetSwitch = rootView.findViewById(R.id.expand_telnet_switch);
        this.expandableTelnet = rootView.findViewById(R.id.expandable_telnet);
        this.telnetConfigPortEditorLayout = rootView.findViewById(R.id.telnet_config_port_editor_layout);
        this.telnetIdentityEditorLayout = rootView.findViewById(R.id.telnet_identity_editor_layout);
        this.telnetCharsetEditorLayout = rootView.findViewById(R.id.telnet_charset_editor_layout);
        this.telnetColorSchemeEditorLayout = rootView.findViewById(R.id.telnet_color_scheme_editor_layout);
    }

    public static TelnetEditorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TelnetEditorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.telnet_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Declared to return TelnetEditorBinding rather than the superclass type, so callers reach the
     * Telnet fields without a cast.
     */
    public static TelnetEditorBinding bind(View rootView) {
        return new TelnetEditorBinding(rootView);
    }
}
