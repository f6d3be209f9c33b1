/*
 * Fills an explanation row's title and subtitle views from the InfoItem it is bound to.
 */
package app.vault.selector;

import xg.InfoBinding;

/** Holder of an explanation row under the vaults. */
public final class InfoViewHolder extends ItemViewHolder {
    private final InfoBinding binding;

    public InfoViewHolder(InfoBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bindItem(Object item) {
        // Any item other than an InfoItem makes this cast throw a ClassCastException.
        InfoItem infoItem = (InfoItem) item;
        binding.title.setText(infoItem.getTitle());
        binding.subtitle.setText(infoItem.getSubtitle());
    }
}
