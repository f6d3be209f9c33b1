/*
 * RecyclerView adapter for the vault selector list, which mixes promo, vault container and info
 * items. onCreateViewHolder maps view types 0, 1 and 2 to a layout and a holder, and the promo and
 * container holders share the adapter's ActionCallback. Binding hands an item to a holder only
 * when the item's class matches that holder. Item ids are derived per item to back the stable ids.
 * setVaultContainers replaces the whole list and redraws it.
 */
package app.vault.selector;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.NoWhenBranchMatchedException;

import java.util.ArrayList;
import java.util.List;

import rl.ActionCallback;

import kotlin.jvm.internal.DefaultConstructorMarker;
import tt.Intrinsics;

import xg.InfoBinding;
import xg.PromoBinding;
import xg.VaultContainerBinding;

public final class VaultSelectorAdapter
extends RecyclerView.Adapter {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    private final ActionCallback actionCallback;
    private final List<VaultListItem> items;

    public VaultSelectorAdapter(ActionCallback actionCallback) {
        super();
        Intrinsics.f(actionCallback, "actionCallback");
        this.actionCallback = actionCallback;
        this.items = new ArrayList<>();
        // With stable ids, RecyclerView uses getItemId to match items across data changes.
        this.setHasStableIds(true);
    }

    /**
     * If the item is not an instance of clazz, nothing is bound and the holder keeps whatever it
     * showed before.
     */
    private final void bindItemIfType(ItemViewHolder itemViewHolder, Object item, Class<?> clazz) {
        if (clazz.isInstance(item)) {
            Object typedItem = clazz.cast(item);
            if (typedItem != null) {
                itemViewHolder.bindItem(typedItem);
            }
        }
    }

    /**
     * The holder's type decides which item class to expect: PromoItem, VaultContainer or InfoItem.
     * Any other holder type is left unbound.
     */
    public void bindViewHolder(ItemViewHolder itemViewHolder, int position) {
        Intrinsics.f(itemViewHolder, "holder");
        VaultListItem vaultListItem = this.items.get(position);
        if (itemViewHolder instanceof PromoViewHolder) {
            this.bindItemIfType(itemViewHolder, vaultListItem, PromoItem.class);
            return;
        }
        if (itemViewHolder instanceof VaultContainerViewHolder) {
            this.bindItemIfType(itemViewHolder, vaultListItem, VaultContainer.class);
            return;
        }
        if (itemViewHolder instanceof InfoViewHolder) {
            this.bindItemIfType(itemViewHolder, vaultListItem, InfoItem.class);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.f(viewGroup, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // Type 0 gives a promo holder, 1 a vault container holder and 2 an info holder; any other
        // type throws IllegalArgumentException.
        if (viewType != 0) {
            if (viewType != 1) {
                if (viewType == 2) {
                    InfoBinding infoBinding = InfoBinding.inflate(layoutInflater, viewGroup, false);
                    Intrinsics.e(infoBinding, "inflate(...)");
                    return new InfoViewHolder(infoBinding);
                }
                throw new IllegalArgumentException("Unsupported view type");
            }
            VaultContainerBinding vaultContainerBinding = VaultContainerBinding.inflate(layoutInflater, viewGroup, false);
            Intrinsics.e(vaultContainerBinding, "inflate(...)");
            ActionCallback callback = this.actionCallback;
            return new VaultContainerViewHolder(vaultContainerBinding, callback);
        }
        PromoBinding promoBinding = PromoBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.e(promoBinding, "inflate(...)");
        ActionCallback callback = this.actionCallback;
        return new PromoViewHolder(promoBinding, callback);
    }

    public final void setVaultContainers(List<? extends VaultListItem> list) {
        Intrinsics.f(list, "newVaultContainers");
        // The entries are copied into the adapter's own list, so later changes to the argument
        // list are not seen. notifyDataSetChanged then rebinds every row.
        this.items.clear();
        this.items.addAll(list);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        try {
            VaultListItem item = this.items.get(position);
            if (item instanceof PromoItem) {
                return item.getViewType();
            }
            if (item instanceof VaultContainer) {
                Long id = ((VaultContainer)item).getVault().getId();
                if (id != null) {
                    return id;
                }
                return -1024L;
            }
            if (item instanceof InfoItem) {
                return item.getViewType();
            }
            throw new NoWhenBranchMatchedException();
        }
        catch (IndexOutOfBoundsException indexOutOfBoundsException) {
            return -1L;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return this.items.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every holder this adapter creates is an ItemViewHolder, so the cast holds.
        this.bindViewHolder((ItemViewHolder)viewHolder, position);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
