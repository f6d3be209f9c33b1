/*
 * Shows SSH key items in a RecyclerView, choosing between two row holders by whether an item has a
 * biometric alias. Callers fill the list returned by getItems and set an adapter-wide enabled
 * flag. On each bind the adapter pushes that flag into the holder before the item is bound. Both
 * holders fill the same layout with title, type footer and icon, and grey out every view when
 * disabled.
 */
package app.identity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.R;

import java.util.ArrayList;
import java.util.Objects;

import app.hosts.menu.ContainerClickListener;
import app.team.ui.BaseInteractViewHolder;
import app.team.ui.BaseViewHolder;
import app.keys.SshKeyItem;
import keytype.SshKeyType;

import androidx.core.content.ContextCompat;

import databinding.KeyItemBinding;

public final class KeyListAdapter extends RecyclerView.Adapter {
    public static final Companion Companion = new Companion();
    public static final int SIZE = 8;
    private final ContainerClickListener interactListener;
    private final ArrayList<SshKeyItem> items;
    /**
     * Adapter-wide enabled state, copied into each holder on bind; changing it only shows on rows
     * that get bound again.
     */
    private boolean enabled;

    public static final class KeyViewHolder extends BaseInteractViewHolder {
        private final KeyItemBinding binding;
        private boolean itemEnabled;

        public KeyViewHolder(KeyItemBinding binding, ContainerClickListener interactListener) {
            super(binding.getRoot(), interactListener);
            this.binding = binding;
            // Rows start enabled until the adapter pushes its own flag.
            this.itemEnabled = true;
        }

        public final void setItemEnabled(boolean enabled) {
            this.itemEnabled = enabled;
        }

        @Override
        public void bind(Object content, boolean isSelected) {
            bindKeyItem((SshKeyItem) content, isSelected);
        }

        /**
         * Footer text joins the key type with a certificate suffix. The suffix is used only when
         * item.isSelected() is true, otherwise it is an empty string.
         */
        protected void bindKeyItem(SshKeyItem item, boolean isSelected) {
            int iconRid;
            String label = item.getLabel();
            this.binding.title.setText(label);
            String certificateSubstring = item.isSelected() ? this.binding.getRoot().getContext().getString(R.string.ssh_key_type_certificate_suffix) : "";
            TextView textView = this.binding.footer;
            textView.setText(this.binding.getRoot().getContext().getString(R.string.key_footer_with_certificate, new Object[]{item.getKeyType(), certificateSubstring}));
            boolean isFidoKey;
            // Objects.equals keeps a null key type from throwing; such an item gets the plain key
            // icon.
            if (Objects.equals(item.getKeyType(), SshKeyType.FidoEcdsa.INSTANCE.getTypeName())
                    || Objects.equals(item.getKeyType(), SshKeyType.FidoEd25519.INSTANCE.getTypeName())) {
                isFidoKey = true;
            } else {
                isFidoKey = false;
            }
            if (isFidoKey) {
                iconRid = R.drawable.ic_fido_key_oval;
            } else {
                iconRid = R.drawable.ic_key_oval;
            }
            this.binding.icon.setImageResource(iconRid);
            // Enabled state is set on the root and on each child so that state-based colours, such
            // as the title colour list below, follow it.
            this.binding.getRoot().setEnabled(this.itemEnabled);
            this.binding.title.setEnabled(this.itemEnabled);
            this.binding.footer.setEnabled(this.itemEnabled);
            this.binding.icon.setEnabled(this.itemEnabled);
            TextView textView2 = this.binding.title;
            Context context = this.itemView.getContext();
            textView2.setTextColor(ContextCompat.getColorStateList(context, R.color.identity_item_title));
        }
    }

    /**
     * Same layout and enabled handling as KeyViewHolder, but always shows the biometric key icon.
     */
    public static final class BiometricViewHolder extends BaseInteractViewHolder {
        private final KeyItemBinding binding;
        private boolean itemEnabled;

        public BiometricViewHolder(KeyItemBinding binding, ContainerClickListener interactListener) {
            super(binding.getRoot(), interactListener);
            this.binding = binding;
            this.itemEnabled = true;
        }

        public final void setItemEnabled(boolean enabled) {
            this.itemEnabled = enabled;
        }

        @Override
        public void bind(Object content, boolean isSelected) {
            bindKeyItem((SshKeyItem) content, isSelected);
        }

        protected void bindKeyItem(SshKeyItem item, boolean isSelected) {
            String label = item.getLabel();
            this.binding.title.setText(label);
            String certificateSubstring = item.isSelected() ? this.binding.getRoot().getContext().getString(R.string.ssh_key_type_certificate_suffix) : "";
            TextView textView = this.binding.footer;
            textView.setText(this.binding.getRoot().getContext().getString(R.string.key_footer_with_certificate, new Object[]{item.getKeyType(), certificateSubstring}));
            int iconRid = R.drawable.ic_biometric_key_circle;
            this.binding.icon.setImageResource(iconRid);
            this.binding.getRoot().setEnabled(this.itemEnabled);
            this.binding.title.setEnabled(this.itemEnabled);
            this.binding.footer.setEnabled(this.itemEnabled);
            this.binding.icon.setEnabled(this.itemEnabled);
            TextView textView2 = this.binding.title;
            Context context = this.itemView.getContext();
            textView2.setTextColor(ContextCompat.getColorStateList(context, R.color.identity_item_title));
        }
    }

    public KeyListAdapter(ContainerClickListener listener) {
        super();
        this.interactListener = listener;
        this.items = new ArrayList<>();
        this.enabled = true;
        // Stable ids come from getItemId, so item ids should be unique in the list.
        setHasStableIds(true);
    }

    /**
     * The live backing list is returned, not a copy; edits change what the adapter shows, and
     * callers must notify the adapter themselves.
     */
    public final ArrayList<SshKeyItem> getItems() {
        return this.items;
    }

    public void bindItem(BaseViewHolder holder, int position) {
        // The flag must be set before binding, because bindKeyItem reads itemEnabled while it
        // binds.
        if (holder instanceof KeyViewHolder) {
            ((KeyViewHolder) holder).setItemEnabled(this.enabled);
        } else if (holder instanceof BiometricViewHolder) {
            ((BiometricViewHolder) holder).setItemEnabled(this.enabled);
        }
        Object content = this.items.get(position);
        // The item is passed on as a plain object; each holder's bind casts it back to SshKeyItem.
        BaseViewHolder.bindDefaults(holder, content, false, false, 6, null);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        KeyItemBinding binding = KeyItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // View type 0 comes from items without a biometric alias; any other value gets the
        // biometric holder.
        if (viewType == 0) {
            return new KeyViewHolder(binding, this.interactListener);
        }
        return new BiometricViewHolder(binding, this.interactListener);
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        try {
            return this.items.get(position).getId();
        } catch (IndexOutOfBoundsException e) {
            // An out-of-range position gives -1 instead of an exception.
            return -1L;
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object obj = this.items.get(position);
        // A null alias gives 1 ^ 1 = 0 (KeyViewHolder), and a non-null alias gives 0 ^ 1 = 1
        // (BiometricViewHolder).
        return (((SshKeyItem) obj).getBiometricAlias() == null ? 1 : 0) ^ 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((BaseViewHolder) viewHolder, i);
    }

    public static final class Companion {
        private Companion() {
        }

    }
}
