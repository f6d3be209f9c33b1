/*
 * Checks that NsdHostMapper turns a resolved local-network SSH service into a host suggestion. The
 * service name becomes the description, the resolved address and port fill the connection, and the
 * section title resource passed in is kept.
 */
package items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.nsd.NsdServiceInfo;

import com.server.auditor.ssh.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;

/** Job 9: a host announced on the local network becomes a suggestion with its address and SSH port. */
@RunWith(RobolectricTestRunner.class)
public class NsdHostMapperTest {

    @Test
    public void aResolvedSshServiceBecomesAHostSuggestion() throws Exception {
        NsdServiceInfo info = new NsdServiceInfo();
        info.setServiceName("office-nas");
        info.setServiceType("_ssh._tcp.");
        info.setPort(2222);
        // InetAddress.getByName parses a literal IPv4 address without a DNS lookup.
        info.setHost(InetAddress.getByName("192.168.1.20"));

        SuggestionItem item = NsdHostMapper.toSuggestionItem(info, R.string.local_hosts);

        assertTrue(item.isHost());
        assertEquals("office-nas", item.getDescription());
        assertEquals("192.168.1.20", item.getConnection().getHost());
        assertEquals(Integer.valueOf(2222), item.getConnection().getSshProperties().getPort());
        assertEquals(R.string.local_hosts, item.getSectionTitleRes());
    }
}
