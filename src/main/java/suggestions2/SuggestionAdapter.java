/*
 * Shows command suggestions in a RecyclerView, reading every row from the CommandSuggestions data
 * source by position. Each item maps to one of three view types: 0 for connection or command rows,
 * 2 for hints and -1 for section headers. The view type selects both the layout and the holder
 * class whose bind method fills it. Clicks on connection and hint rows are mapped back to the item
 * at the holder's current position and passed to the listener; header rows get no click listeners.
 * Stable ids are enabled, so getItemId must return the same id for an item across data changes.
 */
package suggestions2;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.connection.ConnectionType;
import app.hostinfo.os.ResourceDrawable;
import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.BaseConnection;
import com.server.auditor.ssh.client.models.connections.Connection;
import com.server.auditor.ssh.client.widget.DashRectangleView;

import theme.ThemeColors;
import items.SuggestionItem;
import app.placeholder.TerminalConnectionHolder;
import suggestions.CommandSuggestions;

public class SuggestionAdapter extends RecyclerView.Adapter<SuggestionAdapter.SuggestionViewHolder> {
    private final CommandSuggestions dataSource;
    /**
     * Not final, and checked for null on every click, so with a null listener the rows ignore
     * taps.
     */
    private SuggestionClickListener listener;

    public SuggestionAdapter(CommandSuggestions dataSource, SuggestionClickListener listener) {
        this.dataSource = dataSource;
        this.listener = listener;
        setHasStableIds(true);
    }

    /**
     * The position is read again at click time rather than captured at bind time. The checks drop
     * a click on a row that is being removed (NO_POSITION) or whose index lies past the end of a
     * data source that has since shrunk.
     */
    private void handleItemClick(SuggestionViewHolder holder, View view) {
        int currentPosition = holder.getBindingAdapterPosition();
        if (listener != null && currentPosition != RecyclerView.NO_POSITION && dataSource.getCount() > currentPosition)
            listener.onItemClick(dataSource.getItem(currentPosition));
    }

    /**
     * Returns false, leaving the long press unconsumed, when there is no listener or the position
     * is stale; otherwise the listener's answer decides.
     */
    private boolean handleItemLongClick(SuggestionViewHolder holder, View view) {
        int currentPosition = holder.getBindingAdapterPosition();
        return listener != null && currentPosition != RecyclerView.NO_POSITION && dataSource.getCount() > currentPosition && listener.onItemLongClick(dataSource.getItem(currentPosition));
    }

    /**
     * Uses the same guards as the item handler, applied to hint rows, whose listeners sit on the
     * root view.
     */
    private void handleHintClick(HintViewHolder holder, View view) {
        int currentPosition = holder.getBindingAdapterPosition();
        if (listener != null && currentPosition != RecyclerView.NO_POSITION && dataSource.getCount() > currentPosition)
            listener.onItemClick(dataSource.getItem(currentPosition));
    }

    private boolean handleHintLongClick(HintViewHolder holder, View view) {
        int currentPosition = holder.getBindingAdapterPosition();
        return listener != null && currentPosition != RecyclerView.NO_POSITION && dataSource.getCount() > currentPosition && listener.onItemLongClick(dataSource.getItem(currentPosition));
    }

    public void bindItem(SuggestionViewHolder holder, int position) {
        // Tokens and the filtering flag are read from the data source on every bind, so each row
        // is drawn with the current values.
        holder.bind(dataSource.getItem(position), dataSource.getTokens(), dataSource.isFiltering());
    }

    @NonNull
    @Override
    public SuggestionViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // For connection rows the listeners are attached to the inner clickable_layout rather
            // than the root, so only taps on that child reach the handlers.
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.suggestion_item, parent, false);
            final ConnectionViewHolder holder = new ConnectionViewHolder(view);
            view.findViewById(R.id.clickable_layout).setOnClickListener(v -> this.handleItemClick(holder, v));
            view.findViewById(R.id.clickable_layout).setOnLongClickListener(v -> this.handleItemLongClick(holder, v));
            return holder;
        } else if (viewType == 2) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.suggestion_hint_item, parent, false);
            final HintViewHolder holder = new HintViewHolder(view);
            view.setOnClickListener(v -> this.handleHintClick(holder, v));
            view.setOnLongClickListener(v -> this.handleHintLongClick(holder, v));
            return holder;
        } else {
            // Every other type, which in practice is -1 from getItemViewType, gets a header with
            // no click listeners.
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.suggestion_header, parent, false);
            return new HeaderViewHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        return dataSource.getCount();
    }

    // Stable ids come from the connection, the item key or the description; headers count down from Long.MAX_VALUE
    @Override
    public long getItemId(int position) {
        // This fallback id covers rows that none of the branches below handle, such as a type 0
        // item with no connection and an empty key. At position 3 it is Long.MIN_VALUE + 3, far
        // from the ids near Long.MAX_VALUE that headers use.
        long offset = Long.MIN_VALUE + position;

        int type = getItemViewType(position);
        SuggestionItem item = dataSource.getItem(position);
        if (type == 0 && item.getConnection() != null) {
            // A non-zero connection id is returned as is; a zero id falls through to an id derived
            // from the connection's content.
            long id = item.getConnection().getId();
            if (id != 0)
                return id;
            StringBuilder builder = new StringBuilder();

            Connection connection = item.getConnection();
            builder.append(connection.getHost());
            builder.append(connection.getAlias());

            // Only local, SSH and Telnet connections add a type-specific part; any other type
            // hashes host and alias alone. An SSH connection with host "h", alias "a" and port 22
            // builds "hassh22", and that string's 32-bit hash is widened to long.
            if (connection.getType() == ConnectionType.local) {
                builder.append(connection.getLocalProperties().getLocalPath());
            } else if (connection.getType() == ConnectionType.ssh) {
                builder.append(ConnectionType.ssh.name());
                builder.append(connection.getSafeSshProperties().getPortOrDefaultValue());
            } else if (connection.getType() == ConnectionType.telnet) {
                builder.append(ConnectionType.telnet.name());
                builder.append(connection.getSafeTelnetProperties().getPortOrDefaultValue());
            }
            return builder.toString().hashCode();
        } else if (type == 0 && !TextUtils.isEmpty(item.getKey())) {
            return item.getKey().hashCode();
        } else if (type == 2) {
            return item.getDescription().hashCode();
        } else if (type == -1) {
            // Each distinct title resource gives a distinct id counted down from Long.MAX_VALUE.
            return Long.MAX_VALUE - item.getTitleResId();
        }

        return offset;
    }

    @Override
    public int getItemViewType(int position) {
        // Hint is tested before header, so an item flagged as both is drawn as a hint.
        if (dataSource.getItem(position).isHint())
            return 2;
        if (dataSource.getItem(position).isHeader())
            return -1;
        return 0;
    }

    @Override
    public void onBindViewHolder(SuggestionViewHolder holder, int position) {
        bindItem((SuggestionViewHolder) holder, position);
    }

    /**
     * Common base for all three row kinds, so the adapter can bind any position through one bind
     * call.
     */
    abstract static class SuggestionViewHolder extends RecyclerView.ViewHolder {

        public SuggestionViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void bind(SuggestionItem item, String[] tokens, boolean isFiltering);
    }

    private static class HeaderViewHolder extends SuggestionViewHolder {
        TextView titleView;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            // The hint holder reuses this constructor, so both the header layout and the hint
            // layout must contain a view with the platform text1 id.
            titleView = itemView.findViewById(android.R.id.text1);
        }

        @Override
        public void bind(SuggestionItem item, String[] tokens, boolean isFiltering) {
            titleView.setText(item.getTitleResId());
        }
    }

    private static class HintViewHolder extends HeaderViewHolder {

        HintViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(SuggestionItem item, String[] tokens, boolean isFiltering) {
            // Hints show a title formatted from the current tokens rather than a fixed string
            // resource.
            titleView.setText(item.formatTitle(tokens));
        }
    }

    private static class ConnectionViewHolder extends SuggestionViewHolder {
        DashRectangleView progressView;
        ImageView iconView;
        TextView headerText;
        TextView footerText;
        View promoImageView;

        ConnectionViewHolder(@NonNull View itemView) {
            super(itemView);

            progressView = itemView.findViewById(R.id.round_rect_progress);
            iconView = itemView.findViewById(R.id.icon_image);
            headerText = itemView.findViewById(R.id.header_text);
            footerText = itemView.findViewById(R.id.footer_text);
            promoImageView = itemView.findViewById(R.id.update_promo_image);

        }

        @Override
        public void bind(SuggestionItem item, String[] tokens, boolean isFiltering) {
            // Color and enabled state are reset on every bind because holders are recycled.
            // Without the reset, a row reused after the discovery item would stay greyed and
            // disabled.
            headerText.setTextColor(ThemeColors.resolveColor(headerText, android.R.attr.textColorPrimary));
            itemView.setEnabled(true);
            // The discovery row is greyed and disabled only while its description equals the
            // discovering-local-hosts string.
            if ("Start Bonjour (DNS-SD) search".equals(item.getKey()) && item.getDescription().equals(itemView.getContext().getString(R.string.discovering_local_hosts))) {
                itemView.setEnabled(false);
                headerText.setTextColor(ThemeColors.resolveColor(headerText, android.R.attr.textColorSecondary));
            }
            if ("Promo serial connection".equals(item.getKey())) {
                promoImageView.setVisibility(View.VISIBLE);
            } else {
                promoImageView.setVisibility(View.GONE);
            }
            headerText.setText(item.formatTitle(tokens));
            ResourceDrawable icon = item.getIcon();
            CharSequence footer = item.formatFooter(tokens, isFiltering);
            if (icon != null) {
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageDrawable(icon.loadDrawable(iconView.getContext()));
            } else {
                iconView.setVisibility(View.GONE);
            }

            // TextUtils.isEmpty is true for both null and "", so either case hides the footer
            // line.
            if (TextUtils.isEmpty(footer)) {
                footerText.setVisibility(View.GONE);
            } else {
                footerText.setVisibility(View.VISIBLE);
                footerText.setText(footer);
            }

            // INVISIBLE rather than GONE keeps the progress view's space in the layout whether or
            // not it is shown.
            progressView.setVisibility(View.INVISIBLE);
            if (item.getConnection() != null && item.getConnection().getHostId() != null) {
                // Show a progress indicator while a session for this host is still connecting
                for (BaseConnection connection : SessionManager.getInstance().getActiveTerminalConnection()) {
                    if (!item.getConnection().getHostId().equals(connection.getHostId())) continue;
                    // The holder is looked up by the active connection's id narrowed to int. The
                    // first matching connection whose holder exists but has no session, or a
                    // session that is not connected, shows the indeterminate progress and ends the
                    // loop.
                    TerminalConnectionHolder terminalConnectionHolder = SessionManager.getInstance().getTerminalConnectionHolder((int) connection.getId());
                    if (terminalConnectionHolder != null && (terminalConnectionHolder.getSession() == null || !terminalConnectionHolder.getSession().isConnected())) {
                        progressView.setVisibility(View.VISIBLE);
                        progressView.setIndeterminate(true);
                        break;
                    }
                }
            }

        }
    }


    /**
     * The boolean from onItemLongClick tells the view whether the long press was consumed, and it
     * is returned unchanged through the adapter's handlers.
     */
    public interface SuggestionClickListener {
        void onItemClick(SuggestionItem item);

        boolean onItemLongClick(SuggestionItem item);
    }
}
