/*
 * Inflates item.xml and wraps it in ItemBinding from package databinding, which supplies the
 * exposed views; this subclass only adds factories returning the app.databinding type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.server.auditor.ssh.client.R;
import databinding.ItemBinding;

/**
 * View binding for res/layout/item.xml, written by hand: the views that the code reads, by id.
 */
public class HostItemBinding extends ItemBinding {

    protected HostItemBinding(View rootView) {
        super(rootView);
    }

    public static HostItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HostItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent throws at addView; otherwise the parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HostItemBinding bind(View rootView) {
        return new HostItemBinding(rootView);
    }
}
