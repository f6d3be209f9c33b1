/*
 * Gives typed access to the views of the fragment_debug_panel layout. inflate creates the layout
 * and bind wraps an existing view; both end in the constructor, which looks up each view once by
 * id and stores it in a final field. Each field holds the view whose id is debug_ followed by the
 * field's name, and getRoot returns the ScrollView at the top. The fields are 1 RadioGroup, 3
 * RadioButtons, 20 MaterialButtons, 8 SwitchCompats and 1 ProgressBar.
 */
package xg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import androidx.appcompat.widget.SwitchCompat;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for res/layout/fragment_debug_panel.xml, written by hand: the views that the code reads, by id.
 */
public class FragmentDebugPanelBinding {
    /**
     * Cast from the view passed in, so a layout whose root is not a ScrollView makes the
     * constructor throw ClassCastException.
     */
    private final ScrollView rootView;
    public final RadioGroup d;
    public final RadioButton x;
    public final RadioButton k;
    public final RadioButton O;
    public final MaterialButton A;
    public final MaterialButton B;
    public final MaterialButton C;
    public final MaterialButton D;
    public final MaterialButton E;
    public final MaterialButton F;
    public final MaterialButton G;
    public final MaterialButton H;
    public final SwitchCompat I;
    public final MaterialButton J;
    public final MaterialButton L;
    public final ProgressBar N;
    public final MaterialButton P;
    public final MaterialButton R;
    public final SwitchCompat X;
    public final SwitchCompat Y;
    public final MaterialButton Z;
    public final SwitchCompat a0;
    public final MaterialButton j;
    public final MaterialButton l;
    public final SwitchCompat n;
    public final MaterialButton r;
    public final MaterialButton s;
    public final SwitchCompat t;
    public final SwitchCompat u;
    public final SwitchCompat v;
    public final MaterialButton w;
    public final MaterialButton y;
    public final MaterialButton z;

    protected FragmentDebugPanelBinding(View rootView) {
        this.rootView = (ScrollView) rootView;
        // findViewById infers the field's type, so a view of another type throws
        // ClassCastException on assignment, while an id the layout does not hold leaves the field
        // null.
        this.d = rootView.findViewById(com.server.auditor.ssh.client.R.id.debug_d);
        this.x = rootView.findViewById(com.server.auditor.ssh.client.R.id.debug_x);
        this.k = rootView.findViewById(com.server.auditor.ssh.client.R.id.debug_k);
        this.O = rootView.findViewById(com.server.auditor.ssh.client.R.id.debug_O);
        this.A = rootView.findViewById(com.server.auditor.ssh.client.R.id.debug_A);
        this.B = rootView.findViewById(com.server.auditor.ssh.client.R.id.debug_B);
        this.C = rootView.findViewById(com.server.auditor.ssh.client.R.id.debug_C);
        this.D = rootView.findViewById(com.server.auditor.ssh.client.R.id.debug_D);
        this.E = rootView.findViewById(com.server.auditor.ssh.client.R.id.debug_E);
        this.F = rootView.findViewById(com.server.auditor.ssh.client.R.id.debug_F);
        this.G = rootView.findViewById(com.server.auditor.ssh.client.R.id.debug_G);
        this.H = rootView.findViewById(com.server.auditor.ssh.client.R.id.debug_H);
        this.I = rootView.findViewById(com.server.auditor.ssh.client.R.id.debug_I);
        this.J = rootView.findViewById(com.server.auditor.ssh.client.R.id.debug_J);
        this.L = rootView.findViewById(com.server.auditor.ssh.client.R.id.debug_L);
        this.N = rootView.findViewById(com.server.auditor.ssh.client.R.id.debug_N);
        this.P = rootView.findViewById(com.server.auditor.ssh.client.R.id.debug_P);
        this.R = rootView.findViewById(com.server.auditor.ssh.client.R.id.debug_R);
        this.X = rootView.findViewById(com.server.auditor.ssh.client.R.id.debug_X);
        this.Y = rootView.findViewById(com.server.auditor.ssh.client.R.id.debug_Y);
        this.Z = rootView.findViewById(com.server.auditor.ssh.client.R.id.debug_Z);
        this.a0 = rootView.findViewById(com.server.auditor.ssh.client.R.id.debug_a0);
        this.j = rootView.findViewById(com.server.auditor.ssh.client.R.id.debug_j);
        this.l = rootView.findViewById(com.server.auditor.ssh.client.R.id.debug_l);
        this.n = rootView.findViewById(com.server.auditor.ssh.client.R.id.debug_n);
        this.r = rootView.findViewById(com.server.auditor.ssh.client.R.id.debug_r);
        this.s = rootView.findViewById(com.server.auditor.ssh.client.R.id.debug_s);
        this.t = rootView.findViewById(com.server.auditor.ssh.client.R.id.debug_t);
        this.u = rootView.findViewById(com.server.auditor.ssh.client.R.id.debug_u);
        this.v = rootView.findViewById(com.server.auditor.ssh.client.R.id.debug_v);
        this.w = rootView.findViewById(com.server.auditor.ssh.client.R.id.debug_w);
        this.y = rootView.findViewById(com.server.auditor.ssh.client.R.id.debug_y);
        this.z = rootView.findViewById(com.server.auditor.ssh.client.R.id.debug_z);
    }

    /**
     * Returns the same ScrollView each time, the one given to the constructor.
     */
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is not attached, and its layout_ attributes are not resolved
     * against any parent.
     */
    public static FragmentDebugPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDebugPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is always inflated unattached, with the parent used only for layout parameters,
        // and is added by hand below; this keeps the returned binding's root the inflated
        // ScrollView rather than the parent that inflate would return if it attached.
        View root = inflater.inflate(com.server.auditor.ssh.client.R.layout.fragment_debug_panel, parent, false);
        // With attachToParent true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Wraps a view that is already inflated; it does no checks beyond the lookups and casts in the
     * constructor.
     */
    public static FragmentDebugPanelBinding bind(View rootView) {
        return new FragmentDebugPanelBinding(rootView);
    }
}
