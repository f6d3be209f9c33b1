/*
 * Shows one vault container row in the selector list and forwards taps on it to the
 * ActionCallback. Each bind sets the title and the visibility of the badge and icons from the
 * container. It then either enables the controls with a click listener bound to that container, or
 * disables them with a listener that ignores taps. Both branches replace the root's listener, so a
 * recycled holder never keeps the previous item's click target.
 */
package app.vault.selector;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import rl.ActionCallback;

import tt.Intrinsics;

import xg.VaultContainerBinding;

public final class VaultContainerViewHolder
extends ItemViewHolder {
    private final ActionCallback actionCallback;
    private final VaultContainerBinding binding;

    public VaultContainerViewHolder(VaultContainerBinding vaultContainerBinding, ActionCallback actionCallback) {
        super(vaultContainerBinding.getRoot());
        Intrinsics.f(vaultContainerBinding, "binding");
        Intrinsics.f(actionCallback, "actionCallback");
        ConstraintLayout constraintLayout = vaultContainerBinding.getRoot();
        Intrinsics.e(constraintLayout, "getRoot(...)");
        this.binding = vaultContainerBinding;
        this.actionCallback = actionCallback;
    }

    private final void setAccessBadgeVisible(boolean visible) {
        View accessBadge = this.binding.accessBadge;
        // Uses INVISIBLE (4) rather than GONE, so the hidden badge still takes up its space; the
        // upgrade icon and pending badge below use GONE (8).
        int visibility = visible ? 0 : 4;
        accessBadge.setVisibility(visibility);
    }

    private final void setControlsDisabled() {
        this.binding.icon.setEnabled(false);
        this.binding.title.setEnabled(false);
        this.binding.accessBadge.setEnabled(false);
        this.binding.getRoot().setOnClickListener(view -> setControlsDisabled$lambda$0(view));
    }

    private static final void onItemClicked$lambda$1(VaultContainerViewHolder viewHolder, VaultContainer vaultContainer, View view) {
        viewHolder.actionCallback.onVaultContainerClick(vaultContainer);
    }

    // swallows clicks while the item is disabled
    private static final void setControlsDisabled$lambda$0(View view) {
    }

    @Override
    public void bindItem(Object item) {
        // Casts without a check. The adapter calls this only through bindItemIfType with
        // VaultContainer for this holder type.
        this.bindVaultContainer((VaultContainer)item);
    }

    public void bindVaultContainer(VaultContainer vaultContainer) {
        Intrinsics.f(vaultContainer, "item");
        this.binding.title.setText(vaultContainer.getTitle());
        this.setAccessBadgeVisible(vaultContainer.isAccessBadgeVisible());
        View upgradeIcon = this.binding.upgradeIcon;
        Intrinsics.e(upgradeIcon, "upgradeIcon");
        // The upgrade icon shows only when the access state matches VaultAccess.Upgrade.INSTANCE;
        // any other state, including Pending, hides it.
        int visibility = Intrinsics.b(vaultContainer.getAccessState(), VaultAccess.Upgrade.INSTANCE) ? 0 : 8;
        upgradeIcon.setVisibility(visibility);
        View pendingAccessBadgeLayout = this.binding.pendingAccessBadgeLayout;
        Intrinsics.e(pendingAccessBadgeLayout, "pendingAccessBadgeLayout");
        visibility = Intrinsics.b(vaultContainer.getAccessState(), VaultAccess.Pending.INSTANCE) ? 0 : 8;
        pendingAccessBadgeLayout.setVisibility(visibility);
        if (vaultContainer.isEnabled()) {
            VaultContainerViewHolder viewHolder = this;
            this.binding.icon.setEnabled(true);
            this.binding.title.setEnabled(true);
            this.binding.accessBadge.setEnabled(true);
            // The listener captures this vaultContainer, so a tap reports the item bound most
            // recently.
            this.binding.getRoot().setOnClickListener(view -> onItemClicked$lambda$1(viewHolder, vaultContainer, view));
        } else {
            this.setControlsDisabled();
        }
    }
}
