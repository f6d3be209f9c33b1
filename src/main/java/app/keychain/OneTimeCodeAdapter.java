/*
 * Lists one-time codes in rows built from the shared key-item layout, each row showing a label and
 * a name. Every row gets its click listener on bind, tied to that row's OneTimeCode, so a tap
 * hands the code itself to the adapter's Function1. The adapter-wide selectable flag is copied
 * into each holder before it binds and enables or disables the row's views. Callers fill the list
 * through getItems.
 */
package app.keychain;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import app.databinding.KeyItemBinding;

import app.otp.OneTimeCode;

import app.team.ui.BaseViewHolder;

public final class OneTimeCodeAdapter extends RecyclerView.Adapter {
    private final Function1 listener;
    /**
     * Owned here; callers add or remove codes through getItems.
     */
    private final ArrayList<OneTimeCode> items = new ArrayList<>();
    private boolean selectable = true;

    public static final class OneTimeCodeViewHolder extends BaseViewHolder {
        private final KeyItemBinding binding;
        private boolean enabled;
        private final Function1 listener;

        public OneTimeCodeViewHolder(KeyItemBinding keyItemBinding, Function1 function1) {
            super(keyItemBinding.getRoot());
            this.binding = keyItemBinding;
            this.listener = function1;
            this.enabled = true;
        }

        private static final void onItemClick(OneTimeCodeViewHolder oneTimeCodeViewHolder, OneTimeCode oneTimeCode, View view) {
            oneTimeCodeViewHolder.listener.invoke(oneTimeCode);
        }

        @Override
        public void bind(Object item, boolean selected, boolean animated) {
            bindItem((OneTimeCode) item, selected, animated);
        }

        public final void setEnabledState(boolean enabled) {
            this.enabled = enabled;
        }

        /**
         * Runs on every bind, so the enabled state and texts are always rewritten for the code now
         * shown.
         */
        public void bindItem(OneTimeCode oneTimeCode, boolean selected, boolean animated) {
            this.binding.getRoot().setEnabled(this.enabled);
            this.binding.icon.setEnabled(this.enabled);
            this.binding.title.setEnabled(this.enabled);
            this.binding.subtitle.setEnabled(this.enabled);
            this.binding.icon.setImageResource(R.drawable.ic_one_time_code_oval);
            this.binding.title.setTextColor(ContextCompat.getColorStateList(this.itemView.getContext(), R.color.identity_item_title));
            CharSequence label = oneTimeCode.getLabel();
            // Without a label, the name becomes the title and the subtitle is emptied and hidden
            // with View.GONE. With label "Work" and name "mail", the title reads Work and the
            // subtitle reads mail, shown with View.VISIBLE.
            if (label.length() == 0) {
                this.binding.title.setText(oneTimeCode.getName());
                this.binding.subtitle.setText("");
                View subtitle = this.binding.subtitle;
                subtitle.setVisibility(8);
            } else {
                this.binding.title.setText(oneTimeCode.getLabel());
                this.binding.subtitle.setText(oneTimeCode.getName());
                View subtitle = this.binding.subtitle;
                subtitle.setVisibility(0);
            }
            // Re-set on each bind so a recycled holder reports the code it now shows, not the one
            // it showed before.
            this.itemView.setOnClickListener(view -> onItemClick(this, oneTimeCode, view));
        }
    }

    public OneTimeCodeAdapter(Function1 function1) {
        this.listener = function1;
        setHasStableIds(true);
    }

    public final ArrayList<OneTimeCode> getItems() {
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
        // The position doubles as the id, so a code keeps its id only while it stays at the same
        // position.
        return position;
    }

    public void bindHolder(OneTimeCodeViewHolder oneTimeCodeViewHolder, int position) {
        // Set before bindDefaults so bindItem reads the current flag; selection is always passed
        // as false.
        oneTimeCodeViewHolder.setEnabledState(this.selectable);
        OneTimeCode oneTimeCode = this.items.get(position);
        BaseViewHolder.bindDefaults(oneTimeCodeViewHolder, oneTimeCode, false, false, 6, null);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public OneTimeCodeViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        KeyItemBinding keyItemBinding = KeyItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new OneTimeCodeViewHolder(keyItemBinding, this.listener);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Only one holder type is ever created, so the cast holds.
        bindHolder((OneTimeCodeViewHolder) viewHolder, position);
    }
}
