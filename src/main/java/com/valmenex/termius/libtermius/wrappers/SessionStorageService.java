/*
 * Keeps terminal, SFTP and port-forwarding sessions alive as an Android service and closes them
 * when their network is lost, when a notification action asks, or when the service is destroyed.
 * onCreate registers a network callback, takes a timed partial wake lock and starts a
 * once-a-minute loop that passes active sessions to the log analytics interactor. onDestroy undoes
 * each of these and disconnects every session. Clients bind through the inner binder, and after
 * the last unbind with no sessions left, a stop is queued for ten seconds later that a new bind
 * cancels. updateNotification moves the service into or out of the foreground depending on whether
 * sessions exist, and the static flag records whether startForeground has succeeded.
 */
package com.valmenex.termius.libtermius.wrappers;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.text.TextUtils;

import com.server.auditor.ssh.client.app.TermiusApplication;

import logging.ErrorLogger;

import registry.SessionRegistry;

import app.notifications.EntityIdMapper;
import app.notifications.NotificationType;

import com.valmenex.terminal.sessions.common.SessionType;

import app.di.ServiceModule;

import timber.log.Timber;

public class SessionStorageService extends Service {
    public static final String TAG_WAKE_LOCK = "Termius:wake_lock";
    /**
     * Timeout in milliseconds passed to acquire in onCreate, so the wake lock lets go by itself
     * even if onDestroy never releases it.
     */
    private static final long WAKE_ACQUIRE = 1000000000L;
    /**
     * The two actions and the long id extra that onStartCommand reads, one for a terminal
     * connection and one for a port-forwarding rule.
     */
    public static final String ACTION_CLOSE_CHOSEN_CONNECTION = "action_close_chosen_connection";
    public static final String ACTION_CLOSE_PF_RULE = "action_close_port_forwarding_rule";
    public static final String EXTRA_CONNECTION_ID_CLOSE = "connection_close_item";
    /**
     * Period of logsRunnable in milliseconds: 60 * 1000 = one minute between runs.
     */
    private static final long LOGS_RUNNABLE_DELAY = 60 * 1000;

    /**
     * One binder instance is returned to every client, so all bound clients reach this same
     * service object.
     */
    private final SessionStorageServiceBinder mBinder = new SessionStorageServiceBinder();
    /**
     * Created in onCreate; pendingStop and logsRunnable are both posted here, so it must exist
     * before either is scheduled.
     */
    private Handler mHandler;
    /**
     * On unbind, we launch a pending call to stopSelf(); later, if any client
     * rebinds we can remove this Runnable to cancel the pending call. Note that we
     * need a reference so we can call Handler.removeCallbacks(Runnable).
     */
    private Runnable pendingStop = null;
    private ConnectivityManager mConnectivityManager;
    private ConnectivityManager.NetworkCallback mNetworkCallback;
    private PowerManager.WakeLock mWakeLock = null;
    /**
     * String form of the last network reported available, or empty when none has been seen or that
     * network was lost.
     */
    private String availableNetwork = "";
    private Runnable logsRunnable;
    private final SessionLogAnalyticsInteractor sessionLogAnalyticsInteractor =
            ServiceModule.INSTANCE.getSessionLogAnalytics();
    /**
     * Read by logsRunnable before it reposts itself, so a run already in progress does not
     * schedule another one after onDestroy.
     */
    private boolean isServiceDestroyed = false;

    /**
     * Routes a disconnect to the helper for the session type, and any other type is ignored. Only
     * Terminal and Background are reached from onStartCommand.
     */
    private void disconnectSession(SessionType type, int sessionId) {
        switch (type) {
            case Terminal:
                SessionManager.getInstance()
                        .terminalSessionHelper
                        .disconnectTerminalSession(sessionId);
                break;
            case Background:
                SessionManager.getInstance()
                        .portForwardingSessionHelper
                        .disconnectPortForwardingSession(sessionId);
                break;
            case FileSystem:
                SessionManager.getInstance()
                        .sftpSessionHelper
                        .disconnectSftpSession(sessionId, true);
                break;
            default:
                break;
        }
    }

    /**
     * Called from onLost with the lost network's string, which is passed to the close-all methods
     * of the terminal, SFTP and port-forwarding helpers.
     */
    private void onLostNetwork(String networkName) {
        SessionManager.getInstance()
                .terminalSessionHelper
                .closeAllRemoteTerminalSessions(networkName);
        SessionManager.getInstance()
                .sftpSessionHelper
                .disconnectAllSftpSessions(networkName);
        SessionManager.getInstance()
                .portForwardingSessionHelper
                .disconnectAllTalraTra(networkName);
    }

    /**
     * Does nothing when no stop is queued; otherwise removes the delayed stopSelf so the service
     * keeps running.
     */
    void cancelPendingStop() {
        if (pendingStop != null) {
            mHandler.removeCallbacks(pendingStop);
            pendingStop = null;
            Timber.d("SessionManager: SessionStorageService cancelPendingStop");
        }
    }

    public String getAvailableNetwork() {
        return availableNetwork;
    }

    /**
     * Get extra connection Id
     *
     * @param intent the intent to get extra
     * @return connection Id or -1
     */
    protected long getExtraId(Intent intent) {
        // Returns -1 when the extra is missing, and callers skip the disconnect in that case.
        return intent.getLongExtra(EXTRA_CONNECTION_ID_CLOSE, -1);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // We want to immediately cancel this, if we had a pending stop.
        if (pendingStop != null) {
            mHandler.removeCallbacks(pendingStop);
            pendingStop = null;
            Timber.d("SessionManager: SessionStorageService onBind cancel stop");
        }
        Timber.d("SessionManager: SessionStorageService onBind");
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        cancelPendingStop();
        isServiceDestroyed = false;
        // The flag is static, so a fresh instance resets it until its own startForeground
        // succeeds.
        isForegroundServiceStarted = false;
        mHandler = new Handler();
        mConnectivityManager = (ConnectivityManager) TermiusApplication.D().getSystemService(Context.CONNECTIVITY_SERVICE);
        mNetworkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                Timber.d("---NetworkCallback onAvailable network %s", network);
                availableNetwork = network.toString();
                super.onAvailable(network);
            }

            @Override
            public void onLosing(Network network, int maxMsToLive) {
                Timber.d("---NetworkCallback onLosing network %s; maxMsToLive %d", network, maxMsToLive);
                super.onLosing(network, maxMsToLive);
            }

            @Override
            public void onLost(Network network) {
                Timber.d("---NetworkCallback onLost network %s", network);
                // availableNetwork is cleared only when the lost network is the one recorded, but
                // onLostNetwork is called for every lost network.
                if (availableNetwork.equals(network.toString())) {
                    availableNetwork = "";
                }
                onLostNetwork(network.toString());
                super.onLost(network);
            }

        };
        // Default request with no extra capabilities added, registered so this callback hears
        // availability and loss events.
        NetworkRequest networkRequest = new NetworkRequest.Builder()
                .build();
        mConnectivityManager.registerNetworkCallback(networkRequest,
                mNetworkCallback);
        Timber.d("SessionManager: SessionStorageService onCreate()");
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // The wake lock is created only when PowerManager is available, and acquire is guarded in
        // the same way.
        if (powerManager != null) {
            mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    TAG_WAKE_LOCK);
        }
        if (mWakeLock != null) {
            mWakeLock.acquire(WAKE_ACQUIRE);
        }

        // Posted once right away, then reposts itself every LOGS_RUNNABLE_DELAY. The interactor is
        // called only when the registry holds at least one active session.
        logsRunnable = new Runnable() {
            @Override
            public void run() {
                if (SessionRegistry.INSTANCE.getActiveSessions().size() != 0) {
                   sessionLogAnalyticsInteractor.handleActiveSessions(SessionRegistry.INSTANCE.getActiveSessions());
                }
                if (!isServiceDestroyed) {
                    mHandler.postDelayed(this, LOGS_RUNNABLE_DELAY);
                }
            }
        };

        mHandler.post(logsRunnable);

    }

    @Override
    public void onDestroy() {
        // Set first so a logs run that is already queued stops rescheduling itself.
        isServiceDestroyed = true;
        mConnectivityManager.unregisterNetworkCallback(mNetworkCallback);
        super.onDestroy();
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        // The notification is updated with the destroy type before the sessions below are
        // disconnected, so the session counts it reads still include them.
        updateNotification(NotificationType.NOTIFICATION_DESTROY_SERVICE);
        SessionManager
                .getInstance()
                .terminalSessionHelper
                .disconnectAllTerminalSessions();
        SessionManager
                .getInstance()
                .sftpSessionHelper
                .disconnectAllSftpSessions("");
        SessionManager
                .getInstance()
                .portForwardingSessionHelper
                .disconnectAllTalraTra("");
        // The binder reference held by SessionManager is cleared only after every session helper
        // has disconnected.
        SessionManager.getInstance().clearSessionStorageServiceBinder();
        isForegroundServiceStarted = false;
        mHandler.removeCallbacks(logsRunnable);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // A null intent or one without an action is only logged. A known action with a missing id
        // does nothing.
        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            if (ACTION_CLOSE_CHOSEN_CONNECTION.equals(intent.getAction())) {
                long connectionId = getExtraId(intent);
                if (connectionId != -1) {
                    // The long id is narrowed to int, because disconnectSession takes an int
                    // session id.
                    disconnectSession(SessionType.Terminal, (int) connectionId);
                }

            } else if (ACTION_CLOSE_PF_RULE.equals(intent.getAction())) {
                long ruleId = getExtraId(intent);
                if (ruleId != -1) {
                    disconnectSession(SessionType.Background, (int) ruleId);
                }
            }
        }
        Timber.d("SessionManager: SessionStorageService onStartCommand");
        // START_NOT_STICKY: if the system kills the service, it is not recreated unless new start
        // intents are delivered.
        return Service.START_NOT_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {

        // All clients have unbound with unbindService() or died.
        // Schedule a pending stop for the service, we cancel it
        // again if there's a new bind, see onBind.
        if (!SessionManager.getInstance().isSessionsExisted()) {
            Timber.d("SessionManager: SessionStorageService onUnbind pending stop");
            // Any earlier pending stop is removed first, so only one stopSelf is ever queued.
            if (pendingStop != null) {
                mHandler.removeCallbacks(pendingStop);
            }
            pendingStop = () -> {
                Timber.d("SessionManager: SessionStorageService onUnbind stopSelf");
                stopSelf();
            };
            // The stop fires 10 * 1000 ms = ten seconds after unbind unless onBind or
            // cancelPendingStop removes it.
            mHandler.postDelayed(pendingStop, 10 * 1000);
        }
        return super.onUnbind(intent);
    }

    /**
     * Shared by all instances. onCreate resets it to false. True means updateNotification only
     * re-posts the notification instead of calling startForeground.
     */
    static boolean isForegroundServiceStarted = true;

    /**
     * Leaves the foreground, removes its notification and clears the helper's notifications, with
     * no session check.
     */
    public void stopForegroundService() {
        isForegroundServiceStarted = false;
        stopForeground(true);
        SessionManager.getInstance().getNotificationHelper().clear();
    }

    /**
     * The counts come straight from the registry. For example, 2 active, 1 SFTP and 0
     * port-forwarding sessions give buildNotification(type, 2, 1, 0).
     */
    public void updateNotification(NotificationType notificationType) {
        // With no sessions the service leaves the foreground. A failure there is reported and not
        // thrown, and the notifications are still cleared.
        if (!SessionManager.getInstance().isSessionsExisted()) {
            try {
                isForegroundServiceStarted = false;
                stopForeground(true);
            } catch (Exception e) {
                ErrorLogger.INSTANCE.reportException(e);
            }
            SessionManager.getInstance().getNotificationHelper().clear();
            return;
        }

        Notification notification = SessionManager.
                getInstance()
                .getNotificationHelper()
                .buildNotification(notificationType,
                        SessionRegistry.INSTANCE.getActiveSessions().size(),
                        SessionRegistry.INSTANCE.getSftpSessions().size(),
                        SessionRegistry.INSTANCE.getPortForwardingSessions().size()
                );

        // Once in the foreground, notify with the same id replaces the notification already shown.
        if (isForegroundServiceStarted) {
            NotificationManager mNotificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.notify(EntityIdMapper.NOTIFICATION_ID, notification);
        } else {
            // From Android S on, startForeground can throw
            // ForegroundServiceStartNotAllowedException, and only that type is caught. Older
            // versions catch any exception. After a failure the flag stays false, so the next call
            // tries startForeground again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                try {
                    startForeground(EntityIdMapper.NOTIFICATION_ID, notification);
                    isForegroundServiceStarted = true;
                } catch (ForegroundServiceStartNotAllowedException e) {
                    isForegroundServiceStarted = false;
                }
            } else {
                try {
                    startForeground(EntityIdMapper.NOTIFICATION_ID, notification);
                    isForegroundServiceStarted = true;
                } catch (Exception e) {
                    isForegroundServiceStarted = false;
                }
            }

        }
    }

    /**
     * Handed out by onBind; getService returns the enclosing service so clients can call its
     * public methods directly.
     */
    public class SessionStorageServiceBinder extends Binder {
        public SessionStorageService getService() {
            return SessionStorageService.this;
        }
    }
}
