package app.emptystate;

import android.view.View;
import android.widget.TextView;

import com.server.auditor.ssh.client.R;

/**
 * Holds an inflated empty-list layout: sets its hint and shows it only while the list is empty.
 */
public class ComposeEmptyViewHolder {

    private final View view;
    private int hintRes;

    public ComposeEmptyViewHolder(View view) {
        this.view = view;
    }

    public void setHint(int hintRes) {
        this.hintRes = hintRes;
        TextView hint = view.findViewById(R.id.grid_empty_hint);
        if (hint != null) {
            hint.setText(hintRes);
        }
    }

    /**
     * Shows the empty layout when visible is true. A search query, when given, replaces the hint,
     * so an empty search result says what was looked for.
     */
    public void update(boolean visible, String query) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        TextView hint = view.findViewById(R.id.grid_empty_hint);
        if (hint != null && query != null && !query.isEmpty()) {
            hint.setText(query);
        } else if (hint != null && hintRes != 0) {
            hint.setText(hintRes);
        }
    }
}
