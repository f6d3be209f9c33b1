/*
 * Shows a list of KeyListAdapter.ListItem entries, each either an identity or an SSH multi-key,
 * and draws both from the same key-item layout. getItemViewType picks 0 when the entry has no
 * multi-key and 1 otherwise. onCreateViewHolder turns 0 into an IdentityViewHolder and anything
 * else into an SshKeyViewHolder. Before each bind, the adapter-wide selectable flag is pushed into
 * the holder's enabled state, which the holder applies to the row and its icon, title and
 * subtitle. The shared ContainerClickListener goes to the identity holder's base class, while the
 * multi-key holder calls it from a row click listener.
 */
package app.keychain;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.keymanager.SshMultiKeyItem;
import com.server.auditor.ssh.client.models.Identity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.databinding.KeyItemBinding;

import app.hosts.menu.ContainerClickListener;

import app.team.ui.BaseInteractViewHolder;
import app.team.ui.BaseViewHolder;

public final class IdentityListAdapter extends RecyclerView.Adapter {
    public static final Companion companion = new Companion(null);
    public static final int STABLE = 8;
    private final ContainerClickListener listener;
    /**
     * Owned by the adapter and filled by callers through getItems; starts empty.
     */
    private final ArrayList<KeyListAdapter.ListItem> items = new ArrayList<>();
    /**
     * Starts true and is read only when a row binds, so a change shows only on rows bound
     * afterwards.
     */
    private boolean selectable = true;

    public static final class IdentityViewHolder extends BaseInteractViewHolder {
        private final KeyItemBinding binding;
        private boolean enabled;

        public IdentityViewHolder(KeyItemBinding keyItemBinding, ContainerClickListener containerClickListener) {
            super(keyItemBinding.getRoot(), containerClickListener);
            this.binding = keyItemBinding;
            this.enabled = true;
        }

        /**
         * Identity rows bind through bindContent, and the listener was handed to the base interact
         * holder in the constructor.
         */
        @Override
        public void bindContent(Object item, boolean selected) {
            bindIdentity((KeyListAdapter.ListItem) item, selected);
        }

        /**
         * Takes effect only on the next bind; the views are not touched here.
         */
        public final void setEnabledState(boolean enabled) {
            this.enabled = enabled;
        }

        protected void bindIdentity(KeyListAdapter.ListItem listItem, boolean selected) {
            Identity identity = listItem.identity;
            if (identity != null) {
                // Enabled state and texts are applied only for a non-null identity; otherwise the
                // holder keeps whatever it showed before.
                this.binding.getRoot().setEnabled(this.enabled);
                String title = identity.getTitle();
                String username = identity.getUsername();
                this.binding.icon.setImageResource(R.drawable.ic_identity_circle);
                this.binding.title.setTextColor(ContextCompat.getColorStateList(this.itemView.getContext(), R.color.identity_item_title));
                this.binding.icon.setEnabled(this.enabled);
                this.binding.title.setEnabled(this.enabled);
                this.binding.subtitle.setEnabled(this.enabled);
                // An empty or null title falls back to the username.
                this.binding.title.setText(TextUtils.isEmpty(title) ? username : title);
                TextView textView = this.binding.subtitle;
                Context context = this.itemView.getContext();
                Object[] footerArgs = new Object[2];
                footerArgs[0] = username;
                String identityType = identity.getType().toString();
                // A fixed locale keeps the lower-cased type name the same on every device,
                // whatever its default locale.
                Locale locale = Locale.ENGLISH;
                footerArgs[1] = identityType.toLowerCase(locale);
                // The footer string gets the username and the lower-cased type as its two format
                // arguments.
                textView.setText(context.getString(R.string.identity_footer, footerArgs));
            }
        }
    }

    public static final class SshKeyViewHolder extends BaseViewHolder {
        private final KeyItemBinding binding;
        private final ContainerClickListener listener;
        private boolean enabled;

        public SshKeyViewHolder(KeyItemBinding keyItemBinding, ContainerClickListener containerClickListener) {
            super(keyItemBinding.getRoot());
            this.binding = keyItemBinding;
            this.listener = containerClickListener;
            this.enabled = true;
        }

        private static final void onItemClick(SshKeyViewHolder sshKeyViewHolder, View view) {
            // getAdapterPosition gives RecyclerView.NO_POSITION (-1) when the holder has no
            // current position, and that value is passed on unchanged.
            int position = sshKeyViewHolder.getAdapterPosition();
            // The callback handed to the listener discards whatever it is given, so a click only
            // reports the position.
            sshKeyViewHolder.listener.onContainerClick(position, (selected, id) -> ignoreResult(selected, id));
        }

        private static final void ignoreResult(boolean selected, long id) {
        }

        @Override
        public void bind(Object item, boolean selected, boolean animated) {
            bindSshKey((KeyListAdapter.ListItem) item, selected, animated);
        }

        public final void setEnabledState(boolean enabled) {
            this.enabled = enabled;
        }

        public void bindSshKey(KeyListAdapter.ListItem listItem, boolean selected, boolean animated) {
            SshMultiKeyItem sshMultiKeyItem = listItem.multiKeyItem;
            // Nothing is drawn when the entry carries no multi-key.
            if (sshMultiKeyItem != null) {
                this.binding.getRoot().setEnabled(this.enabled);
                this.binding.icon.setEnabled(this.enabled);
                this.binding.title.setEnabled(this.enabled);
                this.binding.subtitle.setEnabled(this.enabled);
                this.binding.icon.setImageResource(R.drawable.ic_multikey_oval);
                this.binding.title.setTextColor(ContextCompat.getColorStateList(this.itemView.getContext(), R.color.identity_item_title));
                // The title is this footer string formatted with the key's name in the default
                // locale; the subtitle shows the key type.
                String string = this.itemView.getContext().getString(R.string.ssh_multikey_footer);
                TextView textView = this.binding.title;
                String str = String.format(string, Arrays.copyOf(new Object[]{sshMultiKeyItem.getName()}, 1));
                textView.setText(str);
                this.binding.subtitle.setText(sshMultiKeyItem.getType());
            }
            // Set on every bind, also when the entry has no multi-key, so any row of this type
            // reports clicks.
            this.itemView.setOnClickListener(view -> onItemClick(this, view));
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    public IdentityListAdapter(ContainerClickListener containerClickListener) {
        this.listener = containerClickListener;
        setHasStableIds(true);
    }

    public final ArrayList<KeyListAdapter.ListItem> getItems() {
        return this.items;
    }

    public final void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public long getItemId(int position) {
        // The position doubles as the id, so an entry keeps its id only while it stays at the same
        // position.
        return position;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        return this.items.get(position).multiKeyItem == null ? 0 : 1;
    }

    public void bindHolder(BaseViewHolder baseViewHolder, int position) {
        // The selectable flag is pushed before bindDefaults, since binding reads the enabled
        // state; rows are always bound as unselected.
        if (baseViewHolder instanceof IdentityViewHolder) {
            ((IdentityViewHolder) baseViewHolder).setEnabledState(this.selectable);
            KeyListAdapter.ListItem listItem = this.items.get(position);
            BaseViewHolder.bindDefaults(baseViewHolder, listItem, false, false, 6, null);
            return;
        }
        if (baseViewHolder instanceof SshKeyViewHolder) {
            ((SshKeyViewHolder) baseViewHolder).setEnabledState(this.selectable);
            KeyListAdapter.ListItem listItem2 = this.items.get(position);
            BaseViewHolder.bindDefaults(baseViewHolder, listItem2, false, false, 6, null);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        KeyItemBinding keyItemBinding = KeyItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        if (viewType == 0) {
            return new IdentityViewHolder(keyItemBinding, this.listener);
        }
        return new SshKeyViewHolder(keyItemBinding, this.listener);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Both holder types extend BaseViewHolder, so the cast holds.
        bindHolder((BaseViewHolder) viewHolder, position);
    }
}
