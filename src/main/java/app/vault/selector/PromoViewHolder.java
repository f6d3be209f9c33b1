/*
 * Shows a PromoItem's title and subtitle and sends taps on the whole row to the ActionCallback's
 * onPromoClick.
 */
package app.vault.selector;

import rl.ActionCallback;
import xg.PromoBinding;

/** Holder of the add-vault promo row; a tap goes to the callback. */
public final class PromoViewHolder extends ItemViewHolder {
    private final PromoBinding binding;
    private final ActionCallback actionCallback;

    public PromoViewHolder(PromoBinding binding, ActionCallback actionCallback) {
        super(binding.getRoot());
        this.binding = binding;
        this.actionCallback = actionCallback;
    }

    @Override
    public void bindItem(Object item) {
        PromoItem promoItem = (PromoItem) item;
        binding.title.setText(promoItem.getTitle());
        binding.subtitle.setText(promoItem.getSubtitle());
        // Each bind replaces the row's listener rather than adding one, and the callback gets no
        // item, so any promo row reports the same click.
        binding.getRoot().setOnClickListener(view -> actionCallback.onPromoClick());
    }
}
