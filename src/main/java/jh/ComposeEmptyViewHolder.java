package jh;

import android.view.View;
import android.widget.TextView;

/**
 * Stand-in: alias of app.emptyviews.ComposeEmptyViewHolder under the shortened name that the
 * history and port-forwarding lists' compiled code names it by, with those callers' names for its
 * members.
 */
public class ComposeEmptyViewHolder extends app.emptyviews.ComposeEmptyViewHolder {

    public final View itemView;

    public ComposeEmptyViewHolder(View view) {
        super(view);
        this.itemView = view;
    }

    public void setEmptyVisible(boolean visible, String text) {
        setVisible(visible, text);
    }

    public void setHintAnchor(TextView searchHint) {
        attachTo(searchHint);
    }
}
