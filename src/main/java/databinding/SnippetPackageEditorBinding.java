/*
 * Binds the snippet package editor: a LinearLayout root with a scroll view, a vault selector, and
 * the name input layout with its edit text. Instances come from inflate, which can attach the root
 * to a parent, or from bind on an existing view. Both paths resolve the four ids once in the
 * constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView;

/**
 * View binding for res/layout/snippet_package_editor.xml, written by hand: the views that the code reads, by id.
 */
public class SnippetPackageEditorBinding {
    private final LinearLayout rootView;
    public final ScrollView scrollView;
    public final VaultSelectorView vaultSelector;
    /**
     * Looked up independently of nameEditText, so one of the two can resolve while the other is
     * null.
     */
    public final TextInputLayout nameLayout;
    public final TextInputEditText nameEditText;

    protected SnippetPackageEditorBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
        this.scrollView = rootView.findViewById(R.id.scroll_view);
        this.vaultSelector = rootView.findViewById(R.id.vault_selector);
        this.nameLayout = rootView.findViewById(R.id.name_layout);
        this.nameEditText = rootView.findViewById(R.id.name_edit_text);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SnippetPackageEditorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent false the returned root has no parent and the caller must add it; parent
     * may be null in that case.
     */
    public static SnippetPackageEditorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.snippet_package_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SnippetPackageEditorBinding bind(View rootView) {
        return new SnippetPackageEditorBinding(rootView);
    }
}
