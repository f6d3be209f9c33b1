/*
 * Binds one snippet of the snippets adapter to a package-style row. The title comes from the
 * snippet with the search terms marked by SpannableHighlighter, the script is the subtitle, and
 * the icon is the snippet icon. The drag listener is set on the row's root view, so drops go to
 * the caller's listener.
 */
package app.snippets.holders;

import android.text.SpannableStringBuilder;
import android.view.View;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.SnippetItem;

import app.common.SpannableHighlighter;
import app.databinding.PackageBinding;
import app.hosts.menu.ContainerClickListener;
import app.snippets2.SnippetsAdapter;
import app.team.ui.BaseInteractViewHolder;

/**
 * A snippet row of the snippets list: its title with the search terms in bold, and its script
 * below. The row can be dragged onto a package.
 */
public class SnippetViewHolder extends BaseInteractViewHolder {

    private final PackageBinding binding;
    /**
     * Starts empty, so bind skips highlighting until setHighlightTerms is called. New terms apply
     * only to rows bound after the call.
     */
    private String[] highlightTerms = new String[]{};

    public SnippetViewHolder(PackageBinding binding, ContainerClickListener callback, View.OnDragListener dragListener) {
        super(binding.getRoot(), callback);
        this.binding = binding;
        binding.getRoot().setOnDragListener(dragListener);
    }

    public void setHighlightTerms(String[] highlightTerms) {
        this.highlightTerms = highlightTerms;
    }

    @Override
    protected void bind(Object item, boolean selected) {
        SnippetItem snippet = ((SnippetsAdapter.AdapterItem) item).snippetItem;
        // A null title becomes an empty string, so the builder and the highlighter always get
        // text.
        SpannableStringBuilder title = new SpannableStringBuilder(snippet.getTitle() != null ? snippet.getTitle() : "");
        if (highlightTerms.length > 0) {
            title = SpannableHighlighter.highlight(highlightTerms, title);
        }
        binding.title.setText(title);
        binding.subtitle.setText(snippet.getScript());
        binding.icon.setImageResource(R.drawable.ic_snippets_fam);
    }
}
