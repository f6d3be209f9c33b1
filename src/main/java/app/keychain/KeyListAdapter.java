/*
 * Feeds a RecyclerView with a mixed list of identities, plain SSH keys, biometric keys, multi-keys
 * and section headers, each wrapped in a ListItem. ListItem.getViewType picks a view type from
 * whichever field is set, and that number drives both onCreateViewHolder, which chooses the holder
 * and layout, and getItemId, which derives an id from the wrapped model. onBindViewHolder hands
 * each row to its holder's bind together with the update and selection flags kept by the base
 * adapter. Row clicks go to the shared ContainerClickListener passed in at construction.
 */
package app.keychain;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.keymanager.SshMultiKeyItem;
import com.server.auditor.ssh.client.models.Identity;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.hosts.menu.ContainerClickListener;
import app.team.ui.BaseInteractViewHolder;
import app.team.ui.BaseViewHolder;
import app.team.ui.HeaderHolder;
import app.keys.SshKeyItem;
import app.keys.types.KeyAlgorithm;
import app.recycler.BaseRecyclerAdapter;

public class KeyListAdapter extends BaseRecyclerAdapter {

    /**
     * Shared by every clickable holder created in onCreateViewHolder; each receives it in its
     * constructor.
     */
    private final ContainerClickListener actions;
    /**
     * The caller's list is kept as is, not copied, so positions, counts and binding always read
     * its current contents.
     */
    private final List<ListItem> items;
    private long itemIdBase = 300;

    KeyListAdapter(List<ListItem> models, ContainerClickListener trigger) {
        this.items = models;
        this.actions = trigger;
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the model rather than the position, so a row keeps its id when it moves: a
        // type prefix plus the model id is hashed. For example, an identity with id 7 hashes
        // "identity7", a different string from a key's "sshKey7". Keys with and without a
        // biometric alias use different prefixes, so a key changing kind gets a new id.
        try {
            long defaultValue = super.getItemId(position);
            ListItem item = items.get(position);

            // A null slot keeps the base adapter's id.
            if (item == null) {
                return defaultValue;
            }

            switch (getItemViewType(position)) {
                case 0:
                    defaultValue = ("identity" + String.valueOf(item.identity.getId())).hashCode();
                    break;
                case 1:
                    defaultValue = ("sshKey" + String.valueOf(item.keyItem.getId())).hashCode();
                    break;
                case 2:
                    defaultValue = ("multikey" + String.valueOf(item.multiKeyItem.getId())).hashCode();
                    break;
                case 3:
                    defaultValue = ("biometricKey" + String.valueOf(item.keyItem.getId())).hashCode();
                    break;
                // Headers (view type -1) have no model id, so the header text itself is hashed;
                // two headers with equal text get equal ids.
                default:
                    defaultValue = item.header.hashCode();
            }
            return defaultValue;
        } catch (IndexOutOfBoundsException ignored) {
            return RecyclerView.NO_ID;
        }
    }

    /**
     * The update and selected flags come from the base adapter's bookkeeping for this position,
     * not from the item.
     */
    public void bindHolder(BaseViewHolder holder, int position) {
        holder.bind(items.get(position),
                isItemUpdated(position), isItemSelected(position));
    }

    public void setItemIdBase(long itemIdBase) {
        this.itemIdBase = itemIdBase;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        ListItem item = items.get(position);
        return item.getViewType();
    }

    public long getItemIdBase() {
        return itemIdBase;
    }

    @Override
    protected Integer findPosition(long id) {
        for (int i = 0; i < items.size(); i++) {
            if (getItemId(i) == id) {
                return i;
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ConstraintLayout layout = (ConstraintLayout) inflater
                .inflate(R.layout.new_hosts_recycler_item,
                        parent, false);
        // View types 0, 1 and 3 share the host row layout and differ only in how their holder
        // binds it; multi-keys and headers inflate their own layouts, and any unknown type becomes
        // a header.
        switch (viewType) {
            case 0:
                return new IdentityViewHolder(layout, actions);
            case 1:
                return new KeyViewHolder(layout, actions);
            case 3:
                return new BiometricKeyViewHolder(layout, actions);
            case 2:
                return new MultiKeyViewHolder(
                        inflater.inflate(R.layout.multikey_recycler_item, parent, false),
                        actions);
            default:
                return new HeaderViewHolder(inflater.inflate(R.layout.header, parent, false));
        }
    }

    /**
     * Wraps one row's model; each constructor sets just one of the four fields and leaves the
     * others null, and which one is set decides the view type.
     */
    public static class ListItem {
        public Identity identity;
        public SshKeyItem keyItem;
        String header;
        public SshMultiKeyItem multiKeyItem;

        public ListItem(Identity identity) {
            this.identity = identity;
        }

        public ListItem(SshKeyItem keyItem) {
            this.keyItem = keyItem;
        }

        public ListItem(String header) {
            this.header = header;
        }

        public ListItem(SshMultiKeyItem multiKeyItem) {
            this.multiKeyItem = multiKeyItem;
        }

        /**
         * Checked in order: identity first, then a key split by whether it has a biometric alias
         * (none gives 1, present gives 3), then multi-key. A header item falls through to -1,
         * which both adapter switches handle in their default case.
         */
        public int getViewType() {
            if (identity != null) {
                return 0;
            } else if (keyItem != null && keyItem.getBiometricAlias() == null) {
                return 1;
            } else if (keyItem != null && keyItem.getBiometricAlias() != null) {
                return 3;
            } else if (multiKeyItem != null) {
                return 2;
            }
            return -1;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ListItem listItem = (ListItem) o;

            if (identity != null ? !identity.equals(listItem.identity) : listItem.identity != null)
                return false;
            if (keyItem != null ? !keyItem.equals(listItem.keyItem) : listItem.keyItem != null)
                return false;
            if (!Objects.equals(multiKeyItem, listItem.multiKeyItem)) {
                return false;
            }
            return header != null ? header.equals(listItem.header) : listItem.header == null;
        }

        @Override
        public int hashCode() {
            int result = identity != null ? identity.hashCode() : 0;
            result = 31 * result + (keyItem != null ? keyItem.hashCode() : 0);
            result = 31 * result + (multiKeyItem != null ? multiKeyItem.hashCode() : 0);
            result = 31 * result + (header != null ? header.hashCode() : 0);
            return result;
        }
    }

    /**
     * Binds an identity row: the identity circle icon, title or username as heading, and a footer
     * built from the identity_footer template.
     */
    private static class IdentityViewHolder extends BaseInteractViewHolder {

        TextView headerText;
        TextView footerText;

        Context context;
        String identityFooter;
        String keyFooter;

        ImageView imageView;

        IdentityViewHolder(View itemView, ContainerClickListener trigger) {
            super(itemView, trigger);
            context = itemView.getContext();
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            headerText = (TextView) itemView.findViewById(R.id.header_text);
            footerText = (TextView) itemView.findViewById(R.id.footer_text);
            identityFooter = context.getString(R.string.identity_footer);
            keyFooter = context.getString(R.string.key_footer);
        }

        @Override
        protected void bindItem(Object item, boolean isVisible) {
            bindIdentity((ListItem) item, isVisible);
        }

        protected void bindIdentity(ListItem item, boolean isUpdate) {
            Identity identity = item.identity;

            String title = identity.getTitle();
            String username = identity.getUsername();

            imageView.setImageResource(R.drawable.ic_identity_circle);
            // TextUtils.isEmpty is true for both null and "", so an untitled identity shows its
            // username.
            headerText.setText(TextUtils.isEmpty(title)
                    ? username
                    : title);
            identity.isShared();
            // The template takes two arguments, username then the lowercased type name;
            // Locale.ENGLISH keeps the lowercasing independent of the device language.
            footerText.setText(String.format(identityFooter,
                    username,
                    identity.getType().toString().toLowerCase(Locale.ENGLISH)));
        }
    }

    /**
     * Extends BaseViewHolder and overrides bind directly, so unlike the other item holders it
     * receives the selected flag and sets the row background itself.
     */
    private static class MultiKeyViewHolder extends BaseViewHolder {
        private final String footerText;
        private final AppCompatTextView titleView;
        private final AppCompatTextView subtitleView;

        MultiKeyViewHolder(View view, ContainerClickListener listener) {
            super(view);
            footerText = view.getContext().getString(R.string.ssh_multikey_footer);
            titleView = view.findViewById(com.amazonaws.services.s3.R.id.title);
            subtitleView = view.findViewById(R.id.subtitle);
            // The handler is attached once and reads the position only at click time, so a
            // recycled holder reports the row it currently shows.
            view.setOnClickListener(v -> onMultiKeyClicked(listener, v));
        }

        private void onMultiKeyClicked(ContainerClickListener trigger, View view) {
            // getAdapterPosition can be NO_POSITION while a layout pass is pending; the result
            // callback passed here does nothing.
            trigger.onContainerClick(getAdapterPosition(), (newPosition, resultCode) -> {

            });
        }

        @Override
        public void bind(Object item, boolean isUpdate, boolean selected) {
            bindMultiKey((ListItem) item, isUpdate, selected);
        }

        public void bindMultiKey(ListItem item, boolean isUpdate, boolean selected) {
            SshMultiKeyItem multiKeyItem = item.multiKeyItem;
            // The multikey footer string serves as a format template that takes the key's name.
            titleView.setText(String.format(footerText, multiKeyItem.getName()));
            subtitleView.setText(multiKeyItem.getType());
            if (selected) {
                itemView.setBackgroundResource(R.drawable.selected_clickable_layout_bg);
            } else {
                itemView.setBackgroundResource(R.drawable.clickable_layout_bg);
            }
        }
    }

    /**
     * Binds a key that has a biometric alias: its label as heading, a fixed biometric icon, and
     * the certificate footer template.
     */
    private static class BiometricKeyViewHolder extends BaseInteractViewHolder {
        Context context;
        String identityFooter;
        String certificateKeyFooter;
        ImageView imageView;
        TextView headerText;
        TextView footerText;

        BiometricKeyViewHolder(View itemView, ContainerClickListener trigger) {
            super(itemView, trigger);
            this.context = itemView.getContext();
            identityFooter = context.getString(R.string.identity_footer);
            certificateKeyFooter = context.getString(R.string.key_footer_with_certificate);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            headerText = (TextView) itemView.findViewById(R.id.header_text);
            footerText = (TextView) itemView.findViewById(R.id.footer_text);
        }

        @Override
        protected void bindItem(Object item, boolean isUpdate) {
            bindBiometricKey((ListItem) item, isUpdate);
        }

        protected void bindBiometricKey(ListItem item, boolean isUpdate) {
            SshKeyItem key = item.keyItem;

            String label = key.getLabel();
            headerText.setText(label);
            String certificatePart = "";
            // When isSelected is true the certificate suffix fills the template's second argument;
            // otherwise an empty string is passed and the footer shows only the key type.
            if (key.isSelected()) {
                TextView titleView = headerText;
                Context context = titleView.getContext();
                String template = context.getString(R.string.ssh_key_type_certificate_suffix);
                certificatePart = template;
            }

            footerText.setText(String.format(certificateKeyFooter, key.getKeyType(), certificatePart));
            imageView.setImageResource(R.drawable.ic_biometric_key_circle);
        }

    }

    /**
     * Binds an ordinary key row with the same heading and footer logic as the biometric holder,
     * but picks its icon from the key type.
     */
    private static class KeyViewHolder extends BaseInteractViewHolder {

        Context context;
        String keyFooter;
        String certificateKeyFooter;
        ImageView imageView;
        TextView headerText;
        TextView footerText;

        KeyViewHolder(View itemView, ContainerClickListener trigger) {
            super(itemView, trigger);
            this.context = itemView.getContext();
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            headerText = (TextView) itemView.findViewById(R.id.header_text);
            footerText = (TextView) itemView.findViewById(R.id.footer_text);
            keyFooter = context.getString(R.string.identity_footer);
            certificateKeyFooter = context.getString(R.string.key_footer_with_certificate);
        }


        @Override
        protected void bindItem(Object item, boolean isUpdate) {
            bindKey((ListItem) item, isUpdate);
        }

        protected void bindKey(ListItem item, boolean isUpdate) {
            SshKeyItem key = item.keyItem;

            String keyType = key.getKeyType();
            String label = key.getLabel();
            key.isShared();
            headerText.setText(label);
            String certificatePart = "";
            if (key.isSelected()) {
                TextView titleView = headerText;
                Context context = titleView.getContext();
                String template = context.getString(R.string.ssh_key_type_certificate_suffix);
                certificatePart = template;
            }

            // Template arguments are the key type and either the certificate suffix or an empty
            // string.
            footerText.setText(String.format(certificateKeyFooter, keyType, certificatePart));
            // Security-key (FIDO) types get their own icon
            int iconResId = R.drawable.ic_key_oval;
            // Objects.equals tolerates a null key type, which keeps the regular key icon.
            if (Objects.equals(keyType, KeyAlgorithm.FidoEcdsa.INSTANCE.getName()) || Objects.equals(keyType,
                    KeyAlgorithm.FidoEd25519.INSTANCE.getName())) {
                iconResId = R.drawable.ic_fido_key_oval;
            }
            imageView.setImageResource(iconResId);
        }

    }

    /**
     * Header rows ignore the update and selected flags and only show the stored header text.
     */
    private static class HeaderViewHolder extends HeaderHolder {

        HeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object item, boolean isUpdate, boolean selected) {
            bindHeader((ListItem) item, isUpdate, selected);
        }

        public void bindHeader(ListItem item, boolean isUpdate, boolean selected) {
            getHeaderText().setText(item.header);
        }

    }
}
