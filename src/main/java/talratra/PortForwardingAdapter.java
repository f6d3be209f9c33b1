package talratra;

import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.models.RuleDBModel;
import com.server.auditor.ssh.client.models.viewitems.PFRuleViewItem;

import java.util.ArrayList;
import java.util.List;

import app.hosts.menu.ItemCheckListener;
import kotlin.jvm.functions.Function0;

/**
 * The port-forwarding rules list: one row per rule (its label, and type with ports and
 * destination below), marked while its tunnel runs. Rows can be checked for the selection's
 * actions; taps and long presses go to the ItemListener (a tap on a running rule stops it).
 */
public class PortForwardingAdapter extends RecyclerView.Adapter<PortForwardingAdapter.RuleViewHolder> {

    /** One row of the rules list: the rule as the list shows it. */
    public static class Item {
        public final PFRuleViewItem item;

        public Item(PFRuleViewItem item) {
            this.item = item;
        }
    }

    /** A row and its kind: 1 is a rule (the only kind with an editable, startable rule). */
    public static class ContainerItem extends Item {
        private final int state;

        public ContainerItem(PFRuleViewItem item) {
            this(item, 1);
        }

        public ContainerItem(PFRuleViewItem item, int state) {
            super(item);
            this.state = state;
        }

        public int getState() {
            return state;
        }
    }

    /** What the list reports: a tap (with where it was), a click, a long press, a stop request. */
    public interface ItemListener {
        boolean onItemTapped(int position, @Nullable Point point, ItemCheckListener callback);

        void onItemClick(int position, ItemCheckListener callback);

        boolean onItemLongClick(int position, ItemCheckListener callback);

        void disconnectSession(int position);

        void onEmptyAction();
    }

    private final List<ContainerItem> containers;
    private final ItemListener listener;
    private final List<Integer> checked = new ArrayList<>();
    private long animationDuration = 300;
    private Long editingId;
    private Function0<Boolean> tabletLayoutProvider = () -> false;

    public PortForwardingAdapter(List<ContainerItem> containers, ItemListener listener) {
        this.containers = containers;
        this.listener = listener;
    }

    public void setTabletLayoutProvider(Function0<Boolean> provider) {
        tabletLayoutProvider = provider;
    }

    public void setAnimationDuration(int duration) {
        animationDuration = duration;
    }

    /** The duration of the check animation the rows run (what the check callback is handed). */
    public long hasSelection() {
        return animationDuration;
    }

    /** The rule open in the editor (null: none); while one is open, taps edit. */
    public void updateEditingState(Long id) {
        editingId = id;
    }

    public boolean isEditMode() {
        return editingId != null;
    }

    public List<Integer> getCheckedPositions() {
        return new ArrayList<>(checked);
    }

    public int getSelectedCount() {
        return checked.size();
    }

    public boolean isChecked(int position) {
        return checked.contains(position);
    }

    /** Checks or unchecks a row holding a rule; false when the position holds none. */
    public boolean toggleSelection(int position) {
        if (position < 0 || position >= containers.size() || containers.get(position).getState() != 1) {
            return false;
        }
        if (!checked.remove(Integer.valueOf(position))) {
            checked.add(position);
        }
        notifyItemChanged(position);
        return true;
    }

    public void clearSelection() {
        checked.clear();
        notifyDataSetChanged();
    }

    /** The list changed: checks beyond its end are dropped and the rows are drawn again. */
    public void refresh() {
        checked.removeIf(position -> position >= containers.size());
        notifyDataSetChanged();
    }

    /** The rules show in a grid: two columns on a tablet layout, else one. */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(),
                    Boolean.TRUE.equals(tabletLayoutProvider.invoke()) ? 2 : 1));
        }
    }

    @Override
    public int getItemCount() {
        return containers.size();
    }

    @NonNull
    @Override
    public RuleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_hosts_recycler_item, parent, false);
        return new RuleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RuleViewHolder holder, int position) {
        PFRuleViewItem item = containers.get(position).item;
        RuleDBModel rule = item.getRule();
        String label = rule.getLabel();
        holder.header.setText(label == null || label.isEmpty() ? describe(rule) : label);
        holder.footer.setText(describe(rule));
        holder.icon.setAlpha(item.isActive() ? 1f : 0.4f);
        holder.icon.setContentDescription(item.isActive() ? "active" : "inactive");
        holder.checker.setVisibility(isChecked(position) ? View.VISIBLE : View.GONE);
        holder.itemView.setSelected(editingId != null && editingId == item.getId());
        ItemCheckListener callback = (isChecked, duration) ->
                holder.checker.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        holder.clickable.setOnClickListener(v -> {
            if (item.isActive()) {
                listener.disconnectSession(holder.getBindingAdapterPosition());
            } else {
                listener.onItemClick(holder.getBindingAdapterPosition(), callback);
            }
        });
        holder.clickable.setOnLongClickListener(v -> listener.onItemLongClick(holder.getBindingAdapterPosition(), callback));
    }

    /** "L 8080 → example.com:80", "R ...", "D 1080": the rule's type letter, port and destination. */
    private static String describe(RuleDBModel rule) {
        String type = rule.getType() == null ? "" : rule.getType();
        String letter = type.isEmpty() ? "" : type.substring(0, 1).toUpperCase();
        if (type.startsWith("D") || type.startsWith("d")) {
            return letter + " " + rule.getLocalPort();
        }
        return letter + " " + rule.getLocalPort() + " → " + rule.getHost() + ":" + rule.getRemotePort();
    }

    static class RuleViewHolder extends RecyclerView.ViewHolder {
        final View clickable;
        final TextView header;
        final TextView footer;
        final android.widget.ImageView icon;
        final View checker;

        RuleViewHolder(View view) {
            super(view);
            clickable = view.findViewById(R.id.clickable_layout);
            header = view.findViewById(R.id.header_text);
            footer = view.findViewById(R.id.footer_text);
            icon = view.findViewById(R.id.icon_image);
            checker = view.findViewById(R.id.checkerImage);
        }
    }
}
