/*
 * Starts port-forwarding tunnels and deletes rules, reporting through a Listener. connect skips
 * rules that already have a session in SessionRegistry or are waiting in NewConnectionFlowQueue.
 * Otherwise it hands the queue a callback, and when the queue runs it, start looks up the host,
 * builds SshOptions, a transport and a session, wires the session's state callbacks and connects.
 * The queue's connecting step is closed by onFinishPortForwardingConnecting: called directly when
 * the host is missing, and otherwise set as the SshOptions finish action.
 */
package talratra;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.server.auditor.ssh.client.database.adapters.PFRulesDBAdapter;
import com.server.auditor.ssh.client.database.models.RuleDBModel;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.models.viewitems.PFRuleViewItem;
import com.valmenex.terminal.sessions.common.base.BaseSession;
import com.valmenex.terminal.sessions.common.base.OnSessionStateChangedListener;
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowQueue;
import com.valmenex.termius.libtermius.wrappers.PortForwardingSessionCreator;
import com.valmenex.termius.libtermius.wrappers.PortForwardingSessionTransport;
import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.valmenex.termius.libtermius.wrappers.options.SshOptions;

import app.di.AppComponents;
import registry.SessionRegistry;

/**
 * Starts a port-forwarding rule's tunnel over its host (one rule at a time, through
 * NewConnectionFlowQueue) and deletes rules.
 */
public class PFRuleActions {
    public interface Listener {
        void onListChanged();

        void showMessage(String message);
    }

    private final Listener listener;

    public PFRuleActions(Context context, Listener listener) {
        this.listener = listener;
    }

    /** As the rules list makes it, with the rules' database adapter. */
    public PFRuleActions(Context context, Listener listener, PFRulesDBAdapter adapter) {
        this(context, listener);
    }

    /**
     * Queues the rule's tunnel; it starts when no other rule is connecting. A rule that runs, or
     * waits or connects in the queue, is left as it is.
     */
    public void connect(PFRuleViewItem item, long id) {
        // Both checks use the rule id: the registry keys it as (int) id, the queue as the long id.
        if (SessionRegistry.INSTANCE.getSessionMap().get((int) id) != null
                || NewConnectionFlowQueue.INSTANCE.isPortForwardingInQueue(id)) {
            return;
        }
        RuleDBModel rule = item.getRule();
        // The lambda returns kotlin.Unit because the queue takes a Kotlin function returning Unit;
        // start runs only when the queue reaches this rule.
        NewConnectionFlowQueue.INSTANCE.startPortForwarding(id, rule.getHostId(), () -> {
            start(rule, id);
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Stops and deletes the rules (ids of -1 are skipped). */
    public void delete(long[] ids, boolean notify) {
        // The adapter is fetched once per call and reused for every id.
        PFRulesDBAdapter adapter = AppComponents.getInstance().getTalraTraDBAdapter();
        for (long id : ids) {
            if (id == -1) {
                continue;
            }
            // A running tunnel is disconnected before its row is looked up. An id with no row
            // still gets that disconnect but no deletion.
            if (SessionRegistry.INSTANCE.getSessionMap().get((int) id) != null) {
                SessionManager.getInstance().disconnectPFSession(id);
            }
            RuleDBModel rule = adapter.getItemByLocalId(id);
            if (rule != null) {
                adapter.deleteItem(rule);
            }
        }
        // With notify false the listener is not told, and the caller must refresh the list itself.
        if (notify) {
            listener.onListChanged();
        }
    }

    private void start(RuleDBModel rule, long id) {
        // The host is looked up when the queue runs the rule, not when connect queued it, so a
        // host removed while the rule waited is caught here.
        Host host = AppComponents.getInstance().getHostRepository().findById(rule.getHostId());
        if (host == null) {
            listener.showMessage("The host of this rule no longer exists");
            // Closes the queue's connecting step even though no session was created.
            NewConnectionFlowQueue.INSTANCE.onFinishPortForwardingConnecting();
            return;
        }
        SshOptions options = new SshOptions(host, null, (int) id, false);
        // From here on the queue is told through the options that connecting has finished.
        options.setFinishAction(NewConnectionFlowQueue.INSTANCE::onFinishPortForwardingConnecting);
        PortForwardingSessionTransport transport = new PortForwardingSessionTransport(options, rule);
        // The creator's supplier returns the single transport built above.
        BaseSession session = new PortForwardingSessionCreator(id, () -> transport).create();
        session.setOnSessionStateChangedListener(new OnSessionStateChangedListener() {
            @Override
            public void onConnect() {
                // The options are told of success before the list is redrawn to show the rule as
                // running.
                options.onSuccess();
                listener.onListChanged();
            }

            @Override
            public void onDisconnect() {
                // Dropping the registry entry lets connect start this rule again and stops delete
                // from disconnecting it.
                SessionRegistry.INSTANCE.getSessionMap().remove((int) id);
                listener.onListChanged();
            }

            @Override
            public void onFailed(int errorType, int errorCode, String errorMessage) {
                // The failed session leaves the registry just as on disconnect, and the options
                // get the error message.
                SessionRegistry.INSTANCE.getSessionMap().remove((int) id);
                options.onFailed(errorMessage);
                // Failures come on the SSH client's thread; a toast needs the main thread.
                new Handler(Looper.getMainLooper()).post(() -> listener.showMessage(errorMessage));
                // Posted after the message, so on the main thread the toast is shown before the
                // list is redrawn.
                new Handler(Looper.getMainLooper()).post(listener::onListChanged);
            }

            // Metadata, pause and resume events need no action for a tunnel.
            @Override
            public void onMetadataUpdate() {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onResume() {
            }
        });
        // The network is set before connect so the session uses the one SessionManager reports as
        // available.
        session.setNetwork(SessionManager.getInstance().getAvailableNetwork());
        session.connect();
    }
}
