package app.history.snippets;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/** A thin divider between the rows of the command history list. */
public class HistoryItemDecoration extends DividerItemDecoration {

    public HistoryItemDecoration(Context context) {
        super(context, VERTICAL);
    }
}
