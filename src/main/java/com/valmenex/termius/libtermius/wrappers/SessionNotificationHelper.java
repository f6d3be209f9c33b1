/*
 * Builds the one ongoing notification that keeps the sessions service in the foreground,
 * summarising open terminal, SFTP and port-forwarding counts and offering up to three close
 * actions. buildNotification reads the live terminal list from SessionManager and the
 * port-forwarding rules from SessionRegistry each time it runs, so every rebuild reflects current
 * state. The connection callbacks do not build anything themselves; they ask the running
 * SessionStorageService to refresh, and clear cancels the notification by its shared id.
 */
package com.valmenex.termius.libtermius.wrappers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.SparseArray;

import androidx.core.app.NotificationCompat;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.ActiveConnection;
import com.server.auditor.ssh.client.navigation.MainActivity;
import com.valmenex.terminal.sessions.common.base.BaseSession;

import java.util.List;

import app.notifications.NotificationType;
import registry.SessionRegistry;

/** Builds the notification that keeps the sessions service in the foreground and lists what is open. */
public class SessionNotificationHelper {
    static final String CHANNEL_ID = "sessions";
    /**
     * Caps the close actions across terminals and port-forwarding rules together, not per kind.
     */
    private static final int MAX_ACTIONS = 3;
    /**
     * Equals 1,048,576 and is added to each rule key, so port-forwarding close intents get request
     * codes apart from terminal ones, which use connection ids, as long as those ids stay below
     * this value.
     */
    private static final int PF_REQUEST_CODES = 1 << 20;

    private final Context context;

    public SessionNotificationHelper(Context context) {
        this.context = context;
    }

    /**
     * Creates the channel on first use, then joins the non-zero counts into the text, points a tap
     * at MainActivity, and fills close actions with terminals first and port-forwarding rules
     * after.
     */
    public Notification buildNotification(NotificationType type, int terminalCount, int sftpCount, int portForwardingCount) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O; the lookup keeps the channel from being created
        // again on every rebuild.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null
                && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Sessions", NotificationManager.IMPORTANCE_LOW));
        }
        // With counts 2, 0 and 1 the text reads "2 terminal sessions, 1 port forwarding rule";
        // with all three zero it stays empty.
        StringBuilder text = new StringBuilder();
        append(text, terminalCount, "terminal session");
        append(text, sftpCount, "SFTP session");
        append(text, portForwardingCount, "port forwarding rule");
        // FLAG_UPDATE_CURRENT lets a rebuild replace the extras of an existing PendingIntent with
        // the same request code, and newer Android versions require a mutability flag.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        List<ActiveConnection> terminals = SessionManager.getInstance().getActiveTerminalConnection();
        // A tap opens the app; with one terminal session open, that session's screen.
        Intent tap = new Intent(context, MainActivity.class);
        if (terminals.size() == 1) {
            tap.setAction("action_on_click").putExtra("active_connection_item", (int) terminals.get(0).getId());
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher_foreground)
                .setContentTitle("Open connections")
                .setContentText(text.toString())
                .setContentIntent(PendingIntent.getActivity(context, 0, tap, flags))
                .setOngoing(true);
        // One "close" action per open terminal session and port-forwarding rule (the first three).
        int actions = 0;
        for (ActiveConnection connection : terminals) {
            // The check happens before the post-increment: the fourth terminal sees 3 and breaks,
            // leaving actions at 4, so the rule loop adds nothing. With two terminals, actions
            // ends at 2 and one rule action fits.
            if (actions++ == MAX_ACTIONS) {
                break;
            }
            // An alias that is null or empty falls back to the host.
            String name = connection.getAlias() == null || connection.getAlias().isEmpty() ? connection.getHost() : connection.getAlias();
            Intent close = new Intent(context, SessionStorageService.class).setAction(SessionStorageService.ACTION_CLOSE_CHOSEN_CONNECTION)
                    .putExtra(SessionStorageService.EXTRA_CONNECTION_ID_CLOSE, connection.getId());
            // The connection id is the request code so that each close intent stays distinct; with
            // a shared code, FLAG_UPDATE_CURRENT would overwrite one action's extra with
            // another's.
            builder.addAction(R.drawable.ic_disconnect, "Close " + name, PendingIntent.getService(context, (int) connection.getId(), close, flags));
        }
        SparseArray<BaseSession> rules = SessionRegistry.INSTANCE.getPortForwardingSessions();
        for (int i = 0; i < rules.size() && actions < MAX_ACTIONS; i++, actions++) {
            Intent close = new Intent(context, SessionStorageService.class).setAction(SessionStorageService.ACTION_CLOSE_PF_RULE)
                    .putExtra(SessionStorageService.EXTRA_CONNECTION_ID_CLOSE, (long) rules.keyAt(i));
            builder.addAction(R.drawable.ic_disconnect, "Close port forwarding rule", PendingIntent.getService(context,
                    PF_REQUEST_CODES + rules.keyAt(i), close, flags));
        }
        return builder.build();
    }

    /** A terminal connection is up: the sessions notification is brought up to date. */
    public void showConnectionNotification(ActiveConnection connection, int sessionId, String osModelType) {
        update(NotificationType.NOTIFICATION_CONNECTION_OPENED);
    }

    /** A terminal connection has gone: the sessions notification is brought up to date. */
    public void removeConnectionNotification(ActiveConnection connection, int sessionId) {
        update(NotificationType.NOTIFICATION_CONNECTION_CLOSED);
    }

    /** Removes the sessions notification. */
    public void clear() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(app.notifications.EntityIdMapper.NOTIFICATION_ID);
        }
    }

    private void update(NotificationType type) {
        // If the service is not running, nothing is refreshed.
        SessionStorageService service = SessionManager.getInstance().mSessionStorageService;
        if (service != null) {
            service.updateNotification(type);
        }
    }

    /**
     * Adds "count what", appending "s" unless count is 1 and putting ", " before every part but
     * the first; a count of 0 adds nothing.
     */
    private static void append(StringBuilder text, int count, String what) {
        if (count == 0) {
            return;
        }
        if (text.length() > 0) {
            text.append(", ");
        }
        text.append(count).append(' ').append(what).append(count == 1 ? "" : "s");
    }
}
