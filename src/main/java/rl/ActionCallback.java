package rl;

import app.vault.selector.VaultContainer;

/** What the vault selector list reports: a vault picked, or the add-vault promo tapped. */
public interface ActionCallback {
    void onVaultContainerClick(VaultContainer vaultContainer);

    void onPromoClick();
}
