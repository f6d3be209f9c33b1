/*
 * Shows a popup menu for one host when a view is clicked, listing a connect entry, one entry per
 * open terminal connection to that host, and a close entry when any exist. Connection entries use
 * the connection id as the menu item id, so the click handler tells them apart from the fixed ids
 * -1 and -2 and reopens that session.
 */
package app.hosts.menu;

import android.content.Context;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.ActiveConnection;
import com.server.auditor.ssh.client.models.BaseConnection;
import com.server.auditor.ssh.client.models.Host;

public class HostConnectionMenuListener implements View.OnClickListener {
    private final Host host;

    public HostConnectionMenuListener(Host host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Counts matching connections plus one: it numbers the titles and, after the loop, 1 means
        // none matched and 2 means exactly one did.
        int index = 1;
        Context context = v.getContext();
        PopupMenu popupMenu = new PopupMenu(context, v);
        Menu menu = popupMenu.getMenu();
        // -1 starts a new session for the host
        menu.add(0, -1, 0, context.getString(R.string.connect));

        Iterable<ActiveConnection> activeConnectionList = SessionManager.getInstance().getActiveTerminalConnection();

        for (ActiveConnection activeConnection : activeConnectionList) {
            // A null host or a connection without a host id never matches, so a null host gets
            // only the connect entry.
            if (!(host == null || activeConnection.getHostId() == null) && activeConnection.getHostId().equals(host.getId())) {
                String alias = activeConnection.getAlias();
                // When no alias is set, ssh-type connections show user@host if the URI has user
                // info, else just the host; telnet shows the host.
                if (TextUtils.isEmpty(alias)) {
                    switch (activeConnection.getType()) {
                        case ssh:
                        case both_ssh_telnet:
                            if (activeConnection.getUri() == null || TextUtils.isEmpty(activeConnection.getUri().getUserInfo())) {
                                alias = activeConnection.getHost();
                                break;
                            } else {
                                alias = String.format("%s@%s", activeConnection.getUri().getUserInfo(), activeConnection.getHost());
                                break;
                            }
                        case telnet:
                            alias = activeConnection.getHost();
                            break;
                    }
                }
                // The first match gets the plain alias and later ones a suffix, e.g. two
                // connections aliased web become web and web  (2), leaving index at 3 so the
                // close-all text is chosen.
                String title = index > 1
                        ? String.format("%s  (%d)", alias, index)
                        : String.format("%s", alias);

                menu.add(0, (int) activeConnection.getId(), 0, title);
                index++;
            }
        }
        // -2 closes the host's sessions; shown only when at least one is open
        if (index != 1) menu.add(
                0,
                -2,
                0,
                context.getString(index == 2 ? R.string.close_connection : R.string.close_all_connection));

        popupMenu.setOnMenuItemClickListener((menuItem) -> handleMenuItemClick(context, menuItem));
        popupMenu.show();
    }

    /**
     * Returns true, marking every click on this menu as handled.
     */
    private boolean handleMenuItemClick(Context context, MenuItem menuItem) {
        if (menuItem.getItemId() == -2) {
            SessionManager.getInstance().disconnectTerminalSession(host);
        } else if (menuItem.getItemId() == -1) {
            TerminalConnectionManager.enqueueStartTerminalSession(host);
        } else {
            TerminalConnectionManager.openActiveTerminalSession(context, menuItem.getItemId());
        }

        return true;
    }
}
