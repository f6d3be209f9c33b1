package app.emptyviews;

import android.view.View;
import android.widget.TextView;

/**
 * The keychain list's empty-state view: the shared empty-list holder, plus the list's search hint
 * line, which shows the text of an empty search result beside the empty view.
 */
public class ComposeEmptyViewHolder extends app.emptystate.ComposeEmptyViewHolder {

    private final View view;
    private TextView searchHint;

    public ComposeEmptyViewHolder(View view) {
        super(view);
        this.view = view;
    }

    public View getView() {
        return view;
    }

    public void setTitleRes(int titleRes) {
        setHint(titleRes);
    }

    public void attachTo(TextView searchHint) {
        this.searchHint = searchHint;
    }

    /** Shows or hides the empty view; a text (the search that found nothing) also goes to the search hint. */
    public void setVisible(boolean visible, String text) {
        update(visible, text);
        if (searchHint != null) {
            boolean showHint = visible && text != null && !text.isEmpty();
            searchHint.setVisibility(showHint ? View.VISIBLE : View.GONE);
            if (showHint) {
                searchHint.setText(text);
            }
        }
    }
}
