package com.valmenex.termius.libtermius.wrappers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.ActiveConnection;

import app.notifications.NotificationType;

/** Builds the notification that keeps the sessions service in the foreground and lists what is open. */
public class SessionNotificationHelper {
    static final String CHANNEL_ID = "sessions";

    private final Context context;

    public SessionNotificationHelper(Context context) {
        this.context = context;
    }

    public Notification buildNotification(NotificationType type, int terminalCount, int sftpCount, int portForwardingCount) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null
                && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Sessions", NotificationManager.IMPORTANCE_LOW));
        }
        StringBuilder text = new StringBuilder();
        append(text, terminalCount, "terminal session");
        append(text, sftpCount, "SFTP session");
        append(text, portForwardingCount, "port forwarding rule");
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher_foreground)
                .setContentTitle("Open connections")
                .setContentText(text.toString())
                .setOngoing(true)
                .build();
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
        SessionStorageService service = SessionManager.getInstance().mSessionStorageService;
        if (service != null) {
            service.updateNotification(type);
        }
    }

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
