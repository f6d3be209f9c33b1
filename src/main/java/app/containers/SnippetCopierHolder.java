/*
 * Fills a snippet row from a SnippetCopier item, showing the snippet's title and its expression
 * text, and forwards taps to a ContainerClickListener.
 */
package app.containers;

import app.databinding.SnippetCopierItemBinding;
import app.hosts.menu.ContainerClickListener;
import app.team.ui.BaseViewHolder;

/** A snippet row: its name and script; a tap goes to the listener by position. */
public final class SnippetCopierHolder extends BaseViewHolder {
    private final SnippetCopierItemBinding binding;

    public SnippetCopierHolder(SnippetCopierItemBinding binding, ContainerClickListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        // Position is read at tap time; the second argument is a callback that ignores its
        // arguments.
        binding.clickableLayout.setOnClickListener(v -> listener.onContainerClick(getBindingAdapterPosition(), (fromCheckBox, id) -> { }));
    }

    @Override
    public void bind(Object item, boolean checked, boolean shouldAnimateTransition) {
        // Any item that is not a SnippetCopier throws ClassCastException here.
        SnippetCopier snippet = (SnippetCopier) item;
        binding.title.setText(snippet.getSnippet().getTitle());
        binding.subtitle.setText(snippet.getSnippet().getExpression());
    }
}
