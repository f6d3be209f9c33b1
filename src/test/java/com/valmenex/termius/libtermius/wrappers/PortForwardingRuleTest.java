/*
 * Starts a local port-forwarding rule through its action helper, with no screen, and checks that a
 * line sent to the local port is answered by a destination socket reached over the loopback SSH
 * server. setUp opens that destination on a free port, with a thread that answers one connection's
 * first line with "pong " plus the line. The test saves a host whose SSH settings point at the
 * server and stores a rule from a borrowed local port to the destination. It connects the rule,
 * waits for the rule's session in the registry, and sends "ping". It then disconnects and waits
 * for the session to leave.
 */
package com.valmenex.termius.libtermius.wrappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.server.auditor.ssh.client.database.DatabaseHelper;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.RuleDBModel;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.models.viewitems.PFRuleViewItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.di.AppComponents;
import registry.SessionRegistry;
import talratra.PFRuleActions;

/** Job 19: tapping a local rule starts its tunnel over the rule's host; a connection through it reaches the destination; stopping it closes it. */
@RunWith(SshLoopbackRunner.class)
public class PortForwardingRuleTest {
    private LoopbackSshServer server;
    /**
     * Accepts one connection; closing it in tearDown also ends a thread still blocked in accept.
     */
    private ServerSocket destination;

    @Before
    public void setUp() throws Exception {
        DatabaseHelper.init(RuntimeEnvironment.getApplication());
        server = new LoopbackSshServer();
        destination = new ServerSocket(0);
        new Thread(() -> {
            // Exceptions are swallowed, so a failed exchange shows up as a wrong or missing answer
            // in the test.
            try (Socket s = destination.accept()) {
                String line = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8)).readLine();
                s.getOutputStream().write(("pong " + line + "\n").getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
        }).start();
    }

    @After
    public void tearDown() throws Exception {
        destination.close();
        server.close();
    }

    @Test
    public void aStartedLocalRuleForwardsAConnectionToTheDestination() throws Exception {
        long hostId = new HostsDBAdapter().postItem(new HostDBModel("loopback", "127.0.0.1"));
        // Reloads the host through the repository and saves it again with the server's SSH
        // properties, since the bare HostDBModel carries no port or identity.
        Host host = AppComponents.getInstance().getHostRepository().findById(hostId);
        host.setConfig(app.connection.ConnectionType.ssh, server.connection(LoopbackSshServer.PASSWORD).getSafeSshProperties());
        AppComponents.getInstance().getHostManager(new HostsDBAdapter()).saveHost(host);
        int localPort;
        // Opening a socket on port 0 borrows a free port number for the tunnel; the try block
        // closes it so the tunnel can bind that port.
        try (ServerSocket free = new ServerSocket(0)) {
            localPort = free.getLocalPort();
        }
        RuleDBModel rule = new RuleDBModel(hostId, PortForwardingSessionTransport.TYPE_LOCAL, "127.0.0.1", localPort,
                "127.0.0.1", destination.getLocalPort(), "to destination");
        long ruleId = AppComponents.getInstance().getTalraTraDBAdapter().postItem(rule);
        List<String> messages = new ArrayList<>();
        PFRuleActions actions = new PFRuleActions(RuntimeEnvironment.getApplication(), new PFRuleActions.Listener() {
            @Override public void onListChanged() { }
            @Override public void showMessage(String message) { messages.add(message); }
        });

        // The registry is keyed by the rule id cast to int, which is what the waits below look up.
        actions.connect(new PFRuleViewItem(rule, false), ruleId);
        TerminalSessionEngineTest.await(() -> SessionRegistry.INSTANCE.getSessionMap().get((int) ruleId) != null
                && SessionRegistry.INSTANCE.getSessionMap().get((int) ruleId).isConnected());

        try (Socket through = new Socket("127.0.0.1", localPort)) {
            OutputStream out = through.getOutputStream();
            out.write("ping\n".getBytes(StandardCharsets.UTF_8));
            out.flush();
            String answer = new BufferedReader(new InputStreamReader(through.getInputStream(), StandardCharsets.UTF_8)).readLine();
            assertEquals("pong ping", answer);
        }
        // An empty list means the connect raised no message through the listener.
        assertEquals(List.of(), messages);

        SessionManager.getInstance().disconnectPFSession(ruleId);
        TerminalSessionEngineTest.await(() -> SessionRegistry.INSTANCE.getSessionMap().get((int) ruleId) == null);
        // Once the registry drops the session, the manager must not return it either.
        assertNull(SessionManager.getInstance().getPFSessionById(ruleId));
    }
}
