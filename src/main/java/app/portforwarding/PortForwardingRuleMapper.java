/*
 * Converts port-forwarding wizard input in two directions: into a RuleDBModel for storage, and
 * into a PortForwardingRuleEditModel of display strings. saveRule runs toRuleDBModel and then
 * sends the result through PFApiAdapter, updating an existing rule or creating a new one. The
 * display path turns -1 sentinels into empty strings and renders the intermediate host as
 * name:port, reading the port from the host's SSH config with 22 as the fallback. In this class
 * the local database adapters are only read; saving goes through the API adapter.
 */
package app.portforwarding;

import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.PFRulesDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.RuleDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;
import com.server.auditor.ssh.client.synchronization.api.adapters.PFApiAdapter;
import analytics.Analytics;
import kotlin.text.s_2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import tt.Intrinsics;

public final class PortForwardingRuleMapper {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    private final HostsDBAdapter hostsAdapter;
    private final SshConfigDBAdapter sshConfigAdapter;
    private final PFRulesDBAdapter portForwardingRulesAdapter;
    private final PFApiAdapter portForwardingApiAdapter;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Holds every field as a display string, with empty strings for an unset port or host;
     * equality covers all seven fields. encryptedWith is the only field hashCode treats as
     * possibly null and the only one the constructor does not pass to Intrinsics.f.
     */
    public static final class PortForwardingRuleEditModel {
        private final String bindAddress;
        private final String destinationHostAddress;
        private final String destinationPort;
        private final Long encryptedWith;
        private final String intermediateHost;
        private final String portNumber;
        private final String ruleLabel;

        public PortForwardingRuleEditModel(String ruleLabel, String portNumber, String bindAddress, String intermediateHost, String destinationHostAddress, String destinationPort, Long encryptedWith) {
            Intrinsics.f(ruleLabel, "ruleLabel");
            Intrinsics.f(portNumber, "portNumber");
            Intrinsics.f(bindAddress, "bindAddress");
            Intrinsics.f(intermediateHost, "intermediateHost");
            Intrinsics.f(destinationHostAddress, "destinationHostAddress");
            Intrinsics.f(destinationPort, "destinationPort");
            this.ruleLabel = ruleLabel;
            this.portNumber = portNumber;
            this.bindAddress = bindAddress;
            this.intermediateHost = intermediateHost;
            this.destinationHostAddress = destinationHostAddress;
            this.destinationPort = destinationPort;
            this.encryptedWith = encryptedWith;
        }

        public final String getBindAddress() {
            return this.bindAddress;
        }

        public final String getDestinationHostAddress() {
            return this.destinationHostAddress;
        }

        public final String getDestinationPort() {
            return this.destinationPort;
        }

        public final Long getEncryptedWith() {
            return this.encryptedWith;
        }

        public final String getIntermediateHost() {
            return this.intermediateHost;
        }

        public final String getPortNumber() {
            return this.portNumber;
        }

        public final String getRuleLabel() {
            return this.ruleLabel;
        }

        /**
         * Checks fields in declaration order and returns false at the first mismatch;
         * encryptedWith is compared last.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PortForwardingRuleEditModel)) {
                return false;
            }
            PortForwardingRuleEditModel portForwardingRuleEditModel = (PortForwardingRuleEditModel) obj;
            if (!Intrinsics.b(this.ruleLabel, portForwardingRuleEditModel.ruleLabel)) {
                return false;
            }
            if (!Intrinsics.b(this.portNumber, portForwardingRuleEditModel.portNumber)) {
                return false;
            }
            if (!Intrinsics.b(this.bindAddress, portForwardingRuleEditModel.bindAddress)) {
                return false;
            }
            if (!Intrinsics.b(this.intermediateHost, portForwardingRuleEditModel.intermediateHost)) {
                return false;
            }
            if (!Intrinsics.b(this.destinationHostAddress, portForwardingRuleEditModel.destinationHostAddress)) {
                return false;
            }
            if (!Intrinsics.b(this.destinationPort, portForwardingRuleEditModel.destinationPort)) {
                return false;
            }
            if (Intrinsics.b(this.encryptedWith, portForwardingRuleEditModel.encryptedWith)) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            // Folds the six strings in declaration order with the usual 31 multiplier, ruleLabel
            // first, then adds encryptedWith, which contributes 0 when null; models that are equal
            // under equals therefore give equal hashes.
            int hashCode = (this.destinationPort.hashCode() + ((this.destinationHostAddress.hashCode() + ((this.intermediateHost.hashCode() + ((this.bindAddress.hashCode() + ((this.portNumber.hashCode() + (this.ruleLabel.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31;
            Long l = this.encryptedWith;
            return hashCode + (l == null ? 0 : l.hashCode());
        }

        public String toString() {
            String str = this.ruleLabel;
            String str2 = this.portNumber;
            String str3 = this.bindAddress;
            String str4 = this.intermediateHost;
            String str5 = this.destinationHostAddress;
            String str6 = this.destinationPort;
            Long l = this.encryptedWith;
            return "PortForwardingRuleEditModel(ruleLabel=" + str + ", portNumber=" + str2 + ", bindAddress=" + str3 + ", intermediateHost=" + str4 + ", destinationHostAddress=" + str5 + ", destinationPort=" + str6 + ", encryptedWith=" + l + ")";
        }
    }

    public PortForwardingRuleMapper(HostsDBAdapter hostDBRepository, SshConfigDBAdapter sshConfigAdapter, PFRulesDBAdapter portForwardingTalraTraDBAdapter, PFApiAdapter portForwardingRulesApiAdapter) {
        Intrinsics.f(hostDBRepository, "hostDBRepository");
        Intrinsics.f(sshConfigAdapter, "sshConfigAdapter");
        Intrinsics.f(portForwardingTalraTraDBAdapter, "portForwardingTalraTraDBAdapter");
        Intrinsics.f(portForwardingRulesApiAdapter, "portForwardingRulesApiAdapter");
        this.hostsAdapter = hostDBRepository;
        this.sshConfigAdapter = sshConfigAdapter;
        this.portForwardingRulesAdapter = portForwardingTalraTraDBAdapter;
        this.portForwardingApiAdapter = portForwardingRulesApiAdapter;
    }

    private String buildHostAddress(long j) {
        HostDBModel hostDBModel = hostsAdapter.getItemByLocalId(j);
        // Returns an empty string when no host has this local id.
        if (hostDBModel != null) {
            // The ":22" form is returned only for hosts without an SSH config id; with one,
            // buildAddressWithPort supplies the port instead, so a host titled "web" whose config
            // sets port 2222 gives "web:2222".
            String str = (resolveHostName(hostDBModel)) + ":22";
            Number sshConfigId = hostDBModel.getSshConfigId();
            if (sshConfigId != null) {
                return buildAddressWithPort(sshConfigId.longValue(), hostDBModel);
            }
            return str;
        }
        return "";
    }

    // Uses the title unless it is empty or blank, otherwise the address.
    private String resolveHostName(HostDBModel hostDBModel) {
        CharSequence title = hostDBModel.getTitle();
        Intrinsics.e(title, "getTitle(...)");
        if (title.length() != 0) {
            String title1 = hostDBModel.getTitle();
            Intrinsics.e(title1, "getTitle(...)");
            if (!s_2.l0(title1)) {
                String title2 = hostDBModel.getTitle();
                Intrinsics.c(title2);
                return title2;
            }
        }
        String address = hostDBModel.getAddress();
        Intrinsics.c(address);
        return address;
    }

    private String buildAddressWithPort(long j, HostDBModel hostDBModel) {
        SshRemoteConfigDBModel sshRemoteConfigDBModel = (SshRemoteConfigDBModel) sshConfigAdapter.getItemByLocalId(j);
        String resolveHostName = resolveHostName(hostDBModel);
        int intValue;
        // A missing config row and a row without a port both fall back to 22, so the result always
        // has a port after the colon.
        if (sshRemoteConfigDBModel == null || sshRemoteConfigDBModel.getPort() == null) {
            intValue = 22;
        } else {
            intValue = sshRemoteConfigDBModel.getPort().intValue();
        }
        return resolveHostName + ":" + intValue;
    }

    public final RuleDBModel toRuleDBModel(PortForwardingWizardData portForwardingWizardData) {
        Intrinsics.f(portForwardingWizardData, "wizardData");
        String str;
        // Type 1 gives "Remote Rule" and 2 gives "Dynamic Rule"; 0 and any other value give "Local
        // Rule".
        int portForwardingType = portForwardingWizardData.getPortForwardingType();
        if (portForwardingType != 0) {
            if (portForwardingType != 1) {
                if (portForwardingType != 2) {
                    str = "Local Rule";
                } else {
                    str = "Dynamic Rule";
                }
            } else {
                str = "Remote Rule";
            }
        } else {
            str = "Local Rule";
        }
        RuleDBModel ruleDBModel = null;
        // In edit mode the stored rule is loaded so that fields not set below keep their values;
        // if the id finds nothing, the new-rule branch runs instead.
        if (portForwardingWizardData.isOpenToEditExistRule()) {
            ruleDBModel = portForwardingRulesAdapter.getItemByLocalId(portForwardingWizardData.getIdOfExistRule());
        }
        RuleDBModel ruleDBModel2;
        if (ruleDBModel == null) {
            // Constructor argument order is intermediate host id, type, bind address, local port,
            // destination address, destination port, label; both addresses go through s_2.j1 here,
            // as in the edit branch.
            ruleDBModel2 = new RuleDBModel(portForwardingWizardData.getIntermediateHostId(), str, s_2.j1(portForwardingWizardData.getBindAddress()).toString(), portForwardingWizardData.getLocalPortNumber(), s_2.j1(portForwardingWizardData.getDestinationAddress()).toString(), portForwardingWizardData.getDestinationPortNumber(), portForwardingWizardData.getRuleLabel());
            // A rule is marked shared exactly when a target encryptedWith is set, and both
            // branches keep this pairing.
            ruleDBModel2.setShared(portForwardingWizardData.getTargetEncryptedWith() != null);
            ruleDBModel2.setEncryptedWith(portForwardingWizardData.getTargetEncryptedWith());
        } else {
            // The long host id is narrowed to int here, so this path relies on intermediate host
            // ids that fit in an int.
            ruleDBModel.setHostId((int) portForwardingWizardData.getIntermediateHostId());
            ruleDBModel.setType(str);
            ruleDBModel.setBoundAddress(s_2.j1(portForwardingWizardData.getBindAddress()).toString());
            ruleDBModel.setLocalPort(portForwardingWizardData.getLocalPortNumber());
            ruleDBModel.setHost(s_2.j1(portForwardingWizardData.getDestinationAddress()).toString());
            ruleDBModel.setRemotePort(portForwardingWizardData.getDestinationPortNumber());
            ruleDBModel.setLabel(portForwardingWizardData.getRuleLabel());
            ruleDBModel.setShared(portForwardingWizardData.getTargetEncryptedWith() != null);
            ruleDBModel2 = ruleDBModel;
            ruleDBModel.setEncryptedWith(portForwardingWizardData.getTargetEncryptedWith());
        }
        return ruleDBModel2;
    }

    public final PortForwardingRuleEditModel toEditModel(PortForwardingWizardData portForwardingWizardData) {
        Intrinsics.f(portForwardingWizardData, "wizardData");
        // -1 marks an unset local port and becomes an empty string, while 8080 yields "8080".
        String valueOf = String.valueOf(portForwardingWizardData.getLocalPortNumber());
        if (portForwardingWizardData.getLocalPortNumber() == -1) {
            valueOf = "";
        }
        String buildHostAddress = "";
        // An intermediate host id of -1 means none was chosen; the database lookup is skipped and
        // the address stays empty.
        if (portForwardingWizardData.getIntermediateHostId() != -1) {
            buildHostAddress = buildHostAddress(portForwardingWizardData.getIntermediateHostId());
        }
        String destinationPort = String.valueOf(portForwardingWizardData.getDestinationPortNumber());
        if (portForwardingWizardData.getDestinationPortNumber() == -1) {
            destinationPort = "";
        }
        // Bind and destination addresses are passed as entered, without the s_2.j1 step that
        // toRuleDBModel applies.
        return new PortForwardingRuleEditModel(portForwardingWizardData.getRuleLabel(), valueOf, portForwardingWizardData.getBindAddress(), buildHostAddress, portForwardingWizardData.getDestinationAddress(), destinationPort, portForwardingWizardData.getTargetEncryptedWith());
    }

    public final long saveRule(PortForwardingWizardData portForwardingWizardData) {
        Intrinsics.f(portForwardingWizardData, "wizardData");
        // Building the model first also loads the stored rule when an existing rule is being
        // edited.
        RuleDBModel ruleDBModel = toRuleDBModel(portForwardingWizardData);
        long longValue;
        if (portForwardingWizardData.isOpenToEditExistRule()) {
            // The id is set again because toRuleDBModel may have built a fresh model when the
            // stored rule was not found; putItem then targets the existing id, which is also the
            // return value.
            ruleDBModel.setIdInDatabase(portForwardingWizardData.getIdOfExistRule());
            portForwardingApiAdapter.putItem(ruleDBModel);
            longValue = ruleDBModel.getIdInDatabase();
        } else {
            // Creation is logged before postItem runs, so it is recorded even if posting throws.
            Analytics.getInstance().logPortForwardingRuleCreated(portForwardingWizardData.getPortForwardingType());
            // The result of postItem is cast to Long and returned as the new rule's id.
            Long l = (Long) portForwardingApiAdapter.postItem(ruleDBModel);
            Intrinsics.c(l);
            longValue = l.longValue();
        }
        return longValue;
    }
}
