/*
 * Feeds a RecyclerView with known-host rows, each pairing a KnownHost with an optional footer
 * string. The adapter holds the list and click listener it was given and inflates one row layout
 * per holder. It passes each item, with its selected and highlighted state, to the holder's bind
 * call. Item ids come from the host id, and finding a position by id scans that same list. The
 * nested holder strips square brackets from the host text and hides the footer view when there is
 * no footer.
 */
package app.hosts;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.KnownHost;

import java.util.List;

import adapters.BaseRecyclerAdapter;

import app.hosts.menu.ContainerClickListener;

import app.team.ui.BaseInteractViewHolder;
import app.team.ui.BaseViewHolder;

public class KnownHostsAdapter extends BaseRecyclerAdapter<BaseViewHolder> {
    /**
     * Delay value, 300 by default; the fragment reads it and passes it to item check listeners
     * along with the new checked state.
     */
    private long selectionDelay = 300;
    private List<KnownHostItem> items;
    private ContainerClickListener listener;

    @Override
    protected Integer findPositionById(long id) {
        // Scans every position and compares its getItemId; when no row has the id the result is
        // null rather than -1, so callers must handle null.
        for (int i = 0; i < items.size(); i++) {
            if (getItemId(i) == id) {
                return i;
            }
        }
        return null;
    }

    public long getSelectionDelay() {
        return selectionDelay;
    }

    public void setSelectionDelay(long delay) {
        this.selectionDelay = delay;
    }

    public static class KnownHostItem {
        public KnownHost host;
        String footer;

        public KnownHostItem(KnownHost host, String footer) {
            this.host = host;
            this.footer = footer;
        }
    }

    KnownHostsAdapter(List<KnownHostItem> items, ContainerClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ConstraintLayout itemLayout = (ConstraintLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.new_hosts_recycler_item, parent, false);
        return new KnownHostViewHolder(itemLayout, listener);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(items.get(position),
                isSelected(position), isHighlighted(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // A position outside the list yields -1 instead of throwing, for example position 5 on a
        // three-item list.
        try {
            return items.get(position).host.getId();
        } catch (IndexOutOfBoundsException e) {
            return -1;
        }
    }

    private static class KnownHostViewHolder extends BaseInteractViewHolder {
        ImageView iconView;
        TextView headerView;
        TextView footerView;

        KnownHostViewHolder(View itemView, ContainerClickListener listener) {
            super(itemView, listener);
            iconView = (ImageView) itemView.findViewById(R.id.imageView);
            headerView = (TextView) itemView.findViewById(R.id.header_text);
            footerView = (TextView) itemView.findViewById(R.id.footer_text);
        }

        @Override
        protected void bindItem(Object item, boolean highlighted) {
            KnownHostItem itemData = ((KnownHostItem) item);
            bindKnownHost(itemData, highlighted);
        }

        protected void bindKnownHost(KnownHostItem knownHostItem, boolean highlighted) {
            // Brackets are removed wherever they appear, so a stored entry such as
            // [example.com]:2222 is shown as example.com:2222.
            String host = knownHostItem.host.getHost().replace("[", "").replace("]", "");
            headerView.setText(host);
            iconView.setImageResource(R.drawable.ic_known_hosts_oval);
            footerView.setText(knownHostItem.footer);
            footerView.setEllipsize(TextUtils.TruncateAt.END);

            // TextUtils.isEmpty covers both a null and an empty footer, and either one collapses
            // the view with GONE so it takes no space. Any other footer sets the view visible
            // again, because a recycled holder may have been hidden for an earlier item.
            if (TextUtils.isEmpty(knownHostItem.footer)) {
                footerView.setVisibility(View.GONE);
                return;
            }
            footerView.setVisibility(View.VISIBLE);
        }
    }
}
