package views;

import android.view.View;

/** The terminals list's empty-state layout: its hint, shown only while the list is empty. */
public class ComposeEmptyViewHolder extends app.emptystate.ComposeEmptyViewHolder {

    public ComposeEmptyViewHolder(View view) {
        super(view);
    }

    public void setHintText(int hintRes) {
        setHint(hintRes);
    }

    public void updateVisibility(boolean visible, String query) {
        update(visible, query);
    }
}
