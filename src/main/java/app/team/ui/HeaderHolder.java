/*
 * Abstract base that finds the header_text view once in the constructor and exposes it, leaving
 * bind to subclasses.
 */
package app.team.ui;

import android.view.View;
import android.widget.TextView;

import com.server.auditor.ssh.client.R;

public abstract class HeaderHolder extends BaseViewHolder {
    private TextView headerText;

    public HeaderHolder(View view) {
        super(view);
        this.headerText = (TextView) view.findViewById(R.id.header_text);
    }

    public TextView getHeaderText() {
        return this.headerText;
    }
}
