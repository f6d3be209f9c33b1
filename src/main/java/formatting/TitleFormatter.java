package formatting;

import java.net.URI;
import java.util.List;

import com.server.auditor.ssh.client.models.connections.Connection;

import app.common.CustomerSurveyHelper;

/**
 * The second line of a connection card: the protocol and where it goes, e.g.
 * "ssh, root@10.0.0.2". A connection without an address shows its protocol alone.
 */
public class TitleFormatter {

    /** identityItems and hostItems are the saved identities and hosts; this line needs neither. */
    public String format(Connection connection, List identityItems, List hostItems) {
        String type = String.valueOf(connection.getType());
        URI uri = connection.getUri();
        String place = uri != null ? CustomerSurveyHelper.getDisplayName(uri) : connection.getHost();
        return place == null || place.isEmpty() ? type : type + ", " + place;
    }
}
