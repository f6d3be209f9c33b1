/*
 * Fills a port-forwarding wizard data object as the wizard's steps would, saves it through
 * PortForwardingRuleMapper and reads the stored rule back from the rules database adapter. The
 * mapper is built from the host, SSH config and rule adapters plus an API adapter tied to a sync
 * helper over the shared storage. A second save, with edit mode on and the first id set, must
 * return that same id and change the label in place.
 */
package app.portforwarding;

import static org.junit.Assert.assertEquals;

import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.PFRulesDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter;
import com.server.auditor.ssh.client.database.models.RuleDBModel;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper;
import com.server.auditor.ssh.client.synchronization.api.adapters.PFApiAdapter;
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;

import kotlinx.serialization.json.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 20: the wizard's last step saves the rule that its steps filled in, and an edit keeps the rule's id. */
@RunWith(RobolectricTestRunner.class)
public class PortForwardingRuleMapperTest {

    @Test
    public void savesTheRuleThatTheWizardFilledInAndEditsItInPlace() {
        TermiusStorage storage = TermiusStorage.getInstance();
        // The sync helper is given both key-value stores; the API adapter below shares the same
        // rules adapter that the test reads from.
        SyncServiceHelper sync = new SyncServiceHelper(new SyncRestApiClientFactory(Json.Default),
                storage.getInsensitiveKeyValueRepository(), storage.getKeyValueStorage());
        PFRulesDBAdapter rules = new PFRulesDBAdapter();
        PortForwardingRuleMapper mapper = new PortForwardingRuleMapper(new HostsDBAdapter(), new SshConfigDBAdapter(),
                rules, new PFApiAdapter(rules, sync));

        PortForwardingWizardData wizardData = new PortForwardingWizardData();
        // Type 1 is saved as Remote Rule, as the first assertion checks.
        wizardData.setPortForwardingType(1);
        wizardData.setIntermediateHostId(7);
        wizardData.setLocalPortNumber(8080);
        // The spaces must be trimmed on save: the stored bound address is checked as 127.0.0.1.
        wizardData.setBindAddress(" 127.0.0.1 ");
        wizardData.setDestinationAddress("db.internal");
        wizardData.setDestinationPortNumber(5432);
        wizardData.setRuleLabel("database");
        // saveRule returns the local id of the saved row, used to load it back.
        long id = mapper.saveRule(wizardData);

        RuleDBModel saved = rules.getItemByLocalId(id);
        assertEquals("Remote Rule", saved.getType());
        assertEquals("127.0.0.1", saved.getBoundAddress());
        assertEquals(8080, saved.getLocalPort());
        assertEquals("db.internal", saved.getHost());
        assertEquals(5432, saved.getRemotePort());
        assertEquals("database", saved.getLabel());
        assertEquals(7, saved.getHostId());

        // Edit mode plus the existing id turns the next save into an update, so the same id must
        // come back and that row's label change.
        wizardData.setOpenToEditExistRule(true);
        wizardData.setIdOfExistRule(id);
        wizardData.setRuleLabel("database tunnel");
        assertEquals(id, mapper.saveRule(wizardData));
        assertEquals("database tunnel", rules.getItemByLocalId(id).getLabel());
    }
}
