/*
 * Feeds a RecyclerView from one flat list of HistoryItem objects. Each item is either a date
 * header or a used-host row. The view type comes from the item (−1 header, 1 host) and picks the
 * holder. Stable ids come from the host's remote id, else its local id, or from the header title's
 * hash. Host rows show an alias or host string, an OS icon, and the date and time taken from the
 * host's createdAt value.
 */
package history;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import icons.OsIcons;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.UsedHost;

import app.connection.ConnectionType;

import app.common.CustomerSurveyHelper;
import app.common.DateHelper;

import qm.BaseRecyclerAdapter;

import app.hosts.menu.ContainerClickListener;

import app.team.ui.BaseViewHolder;
import app.team.ui.CheckableItemHolder;
import app.team.ui.HeaderHolder;

import java.net.URI;
import java.util.Date;
import java.util.List;

public class HistoryAdapter extends BaseRecyclerAdapter {

    /**
     * The list is owned by the caller and changed from outside; the adapter reads it live, so
     * callers must notify after each change.
     */
    private final List items;
    private final ContainerClickListener listener;

    /**
     * An item normally fills only one field: the host constructor for rows, the title constructor
     * for date headers.
     */
    static class HistoryItem {
        String title;
        UsedHost host;

        // 1 marks a host row, -1 a date header
        public int getViewType() {
            // A non-null host makes a row even if a title is also set; an item with neither field
            // counts as a header.
            if (host != null) {
                return 1;
            }
            return -1;
        }

        HistoryItem(UsedHost host) {
            this.host = host;
        }

        HistoryItem(String title) {
            this.title =  title;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            HistoryItem that = (HistoryItem) o;
            // Both fields are compared null-safely, so two headers with the same title are equal,
            // and so are two rows for equal hosts.
            if (host != null ? !host.equals(that.host) : that.host != null) return false;
            return title != null ? title.equals(that.title) : that.title == null;
        }

        @Override
        public int hashCode() {
            // Uses the usual 31-multiplier mix of both fields, matching equals.
            int result = host != null ? host.hashCode() : 0;
            result = 31 * result + (title != null ? title.hashCode() : 0);
            return result;
        }
    }

    public HistoryAdapter(List historyItems,
            ContainerClickListener adapterListener) {
        items = historyItems;
        listener = adapterListener;
        // Stable ids let the RecyclerView keep rows and animate across reloads, which relies on
        // getItemId giving the same id to the same entry each time.
        setHasStableIds(true);
    }

    @Override
    protected Integer getPositionForId(long id) {
        for (int i = 0; i < items.size(); i++) {
            if (getItemId(i) == id) {
                return i;
            }
        }
        return null;
    }

    public void bindItem(BaseViewHolder holder, int pos) {
        // A position at or past the end binds null, unchecked, instead of throwing.
        if (pos < items.size()) {
            holder.bind(items.get(pos), isItemChecked(pos), false);
        } else {
            holder.bind(null, false, false);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Only −1 yields a header holder; any other view type gets a host row holder.
        if (viewType == -1) {
            return new HeaderViewHolder(inflater
                    .inflate(R.layout.header, parent, false));
        } else {
            return new HistoryItemViewHolder(inflater
                    .inflate(R.layout.history_item, parent, false), listener);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Ids come from the host (remote id if present, else local id) or from the header title's
     * hashCode. So a header for the same date text keeps its id across reloads.
     */
    @Override
    public long getItemId(int i) {
        try {
            if (getItemViewType(i) == 1) {
                if (((HistoryItem) items.get(i)).host.getRemoteId() != null) {
                    return ((HistoryItem) items.get(i)).host.getRemoteId();
                } else {
                    return ((HistoryItem) items.get(i)).host.getId();
                }
            } else {
                return ((HistoryItem) items.get(i)).title.hashCode();
            }
        } catch (IndexOutOfBoundsException e) {
            return -1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every element of the list must be a HistoryItem, or this cast fails.
        return ((HistoryItem) items.get(position)).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder, position);
    }

    static class HeaderViewHolder extends HeaderHolder {
        HeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object host, boolean checked, boolean canGroup) {
            bindGroupTitle((HistoryItem) host, checked, canGroup);
        }

        public void bindGroupTitle(HistoryItem historyItem,
                boolean b, boolean bEnter) {
            getHeaderText().setText(historyItem.title);
        }
    }

    private static class HistoryItemViewHolder extends CheckableItemHolder {
        TextView dateView;
        TextView timeView;

        HistoryItemViewHolder(View itemView, ContainerClickListener listener) {
            super(itemView, listener);
            dateView = itemView.findViewById(R.id.text_date);
            timeView = itemView.findViewById(R.id.text_time);
        }

        @Override
        protected void bindContent(Object host, boolean editable) {
            bindHost((HistoryItem) host, editable);
        }

        protected void bindHost(HistoryItem host, boolean editable) {
            UsedHost usedHost = host.host;
            final URI uri = usedHost.getUri();
            // With a URI the host text is derived from it; otherwise the stored host value is used
            // as is.
            String hostString = uri != null
                    ? CustomerSurveyHelper.getHostString(uri) : usedHost.getHost();

            // A non-empty alias takes priority over the host text in the header line.
            if (TextUtils.isEmpty(usedHost.getAlias())) {
                getHeaderText().setText(hostString);
            } else {
                getHeaderText().setText(usedHost.getAlias());
            }
            // Local connections always get the fixed local icon; any other type is looked up by
            // the host's OS model type.
            if (usedHost.getType() != ConnectionType.local) {
                Drawable d = OsIcons.forModelType(usedHost.getOsModelType()).getIcon(getIconImage().getContext());
                getIconImage().setImageDrawable(d);
            } else {
                getIconImage().setImageDrawable(OsIcons.LOCAL.getIcon(getIconImage().getContext()));
            }

            // The createdAt value is parsed once and then formatted twice: as a date in the
            // device's locale pattern, and as a time of day.
            Date displayDate = DateHelper.parseDate(usedHost.getCreatedAt());
            CharSequence displayDateString = DateFormat
                    .getDateFormat(getIconImage().getContext()).format(displayDate);
            CharSequence displayTime = DateUtils.formatDateTime(getIconImage().getContext(),
                    displayDate.getTime(), DateUtils.FORMAT_SHOW_TIME);
            dateView.setText(displayDateString);
            timeView.setText(displayTime);

            // A bound row is in its settled state, so the progress view is hidden and the date is
            // shown.
            getProgressView().setVisibility(View.GONE);
            dateView.setVisibility(View.VISIBLE);
        }
    }
}
