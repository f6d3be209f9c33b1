package com.server.auditor.ssh.client.widget.vaultselector;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.server.auditor.ssh.client.R;

import java.util.ArrayList;
import java.util.List;

import app.database.VaultDbModel;

/**
 * Editor row that shows which vault an entity goes to. Tapping it asks the host screen (Callback)
 * to hide the keyboard and open its vault picker; the picked vault is then shown with selectVault.
 */
public class VaultSelectorView extends LinearLayout {
    /** The host screen that opens the vault picker. */
    public interface Callback {
        void showVaultSelector();

        void hideKeyboard();
    }

    /** Marks a screen that shows its vault in this view. */
    public interface Listener {
    }

    private final TextView titleView;
    private final TextView vaultView;
    private final List<VaultDbModel> vaults = new ArrayList<>();
    private Callback callback;
    private Long selectedVaultId;

    public VaultSelectorView(Context context) {
        this(context, null);
    }

    public VaultSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        titleView.setText(R.string.filter_vault_title);
        vaultView = new TextView(context);
        addView(titleView);
        addView(vaultView);
        setOnClickListener(view -> {
            if (callback != null) {
                callback.hideKeyboard();
                callback.showVaultSelector();
            }
        });
    }

    /** The vaults that may be shown, and the screen to ask for the picker (null: the row only shows the vault). */
    public void setUp(List<VaultDbModel> vaults, Callback callback) {
        this.vaults.clear();
        this.vaults.addAll(vaults);
        this.callback = callback;
        setClickable(callback != null);
        showSelectedVault(selectedVaultId);
    }

    public void setSelectedVault(Long vaultId) {
        selectVault(vaultId);
    }

    public void showSelectedVault(Long vaultId) {
        selectedVaultId = vaultId;
        VaultDbModel vault = findVault(vaultId);
        vaultView.setText(vault != null ? vault.getName() : "");
    }

    public void selectVault(Long vaultId) {
        showSelectedVault(vaultId);
    }

    /** Shows the vault again after the picker was dismissed without a choice. */
    public void restoreVault(Long vaultId) {
        showSelectedVault(vaultId);
    }

    private VaultDbModel findVault(Long vaultId) {
        for (VaultDbModel vault : vaults) {
            if (vaultId != null ? vault.getLocalId() == vaultId : vault.isDefault()) {
                return vault;
            }
        }
        return null;
    }
}
