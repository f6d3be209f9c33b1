/*
 * Wraps a feature item binding and uses the binding's root as the holder's item view, so callers
 * reach child views through getBinding instead of findViewById.
 */
package com.server.auditor.ssh.client.navigation;

import androidx.recyclerview.widget.RecyclerView;

import databinding.FeatureItemBinding;

public class BindingViewHolder extends RecyclerView.ViewHolder {
    private final FeatureItemBinding binding;

    public BindingViewHolder(FeatureItemBinding featureItemBinding) {
        super(featureItemBinding.getRoot());
        this.binding = featureItemBinding;
    }

    public final FeatureItemBinding getBinding() {
        return this.binding;
    }
}
