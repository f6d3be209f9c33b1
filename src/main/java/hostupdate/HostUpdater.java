/*
 * Applies targeted edits to a stored host. Each public method loads the host by id from the
 * repository, changes part of its SSH or Telnet properties, writes those properties back onto the
 * host and hands the host to the host manager to save. A missing host makes every update a silent
 * no-op. Identity updates are also gated by a save policy read from shared storage, so they can be
 * dropped even when the host exists. The static methods and the second constructor that take a
 * mask only substitute fallback values before delegating to the plain ones.
 */
package hostupdate;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.models.Identity;
import com.server.auditor.ssh.client.models.properties.SshProperties;
import com.server.auditor.ssh.client.models.properties.TelnetProperties;

import app.account.HostRepository;

import tt.k_2;

import com.server.auditor.ssh.client.app.TermiusStorage;

import np.HostManager;

import java.util.Objects;

public final class HostUpdater {

    private final HostRepository hostRepository;
    private final HostManager hostManager;
    private final TermiusStorage termiusStorage;

    public HostUpdater(
            HostRepository hostDBRepository,
            HostManager hostManager,
            TermiusStorage termiusStorage
    ) {
        this.hostRepository = hostDBRepository;
        this.hostManager = hostManager;
        this.termiusStorage = termiusStorage;
    }

    /**
     * Decides whether an identity change may be persisted. With sync enabled the stored toggle is
     * ignored: saving is allowed for a team account, or when the host's credentials mode is
     * exactly "no_credentials_sharing". A null host never matches that mode. With sync off, the
     * toggle alone decides, and it is true when the preference was never written.
     */
    private boolean shouldSaveConnection(@Nullable Host authHost) {
        boolean saveToggleState = termiusStorage.getPreferences().getBoolean("connection_flow_save_toggle_state", true);

        if (termiusStorage.isSyncEnabled()) {
            boolean isTeamAcc = termiusStorage.isTeamAccount();
            boolean noSharing = Objects.equals(
                    authHost == null ? null : authHost.getCredentialsMode(),
                    "no_credentials_sharing"
            );
            return isTeamAcc || noSharing;
        }

        return saveToggleState;
    }

    /**
     * The save policy is evaluated before the null check, so it also runs for a missing host. A
     * non-negative identity id, or a host with no identity yet, replaces the whole identity.
     */
    public final void updateIdentity(long hostId, @NonNull Identity identity) {
        Host authHost = this.hostRepository.getHost(hostId);
        boolean shouldSave = this.shouldSaveConnection(authHost);

        if (authHost != null && shouldSave) {
            SshProperties sshProperties = authHost.getSafeSshProperties();
            boolean useId = identity.getId() >= 0L;

            // An unsaved identity only fills in the fields it carries on the existing one
            if (sshProperties.getIdentity() == null || useId) {
                sshProperties.setIdentity(identity);
            } else {
                // The merge edits the stored Identity object in place. For example, an incoming
                // identity with id -1, a null username and password "p" changes only the password
                // and keeps the stored username and key.
                Identity i = sshProperties.getIdentity();

                if (identity.getUsername() != null) {
                    i.setUsername(identity.getUsername());
                }

                if (identity.getPassword() != null) {
                    i.setPassword(identity.getPassword());
                }

                if (identity.getSshKey() != null) {
                    i.setSshKey(identity.getSshKey());
                }
            }

            authHost.setSshProperties(sshProperties);
            hostManager.saveHost(authHost);
        }
    }

    /**
     * Always turns mosh on. The server command is filled in only when none is stored, so a
     * supplied command never overwrites an existing one; with nothing stored and nothing supplied,
     * the fixed default below is used.
     */
    public final void updateMoshSettings(
            long hostId,
            Integer port,
            String moshServerCommand
    ) {
        Host authHost = this.hostRepository.getHost(hostId);

        if (authHost != null) {
            SshProperties sshProperties = authHost.getSafeSshProperties();

            if (port != null) {
                sshProperties.setPort(port);
            }

            if (!sshProperties.isUseMosh()) {
                sshProperties.setUseMosh(true);
            }

            if (sshProperties.getMoshServerCommand() == null) {
                if (moshServerCommand == null) {
                    moshServerCommand = "mosh-server new -s -l LANG=en_US.UTF-8";
                }

                sshProperties.setMoshServerCommand(moshServerCommand);
            }

            authHost.setSshProperties(sshProperties);
            hostManager.saveHost(authHost);
        }
    }

    public final void updateSshPort(long hostId, Integer port) {
        Host authHost = this.hostRepository.getHost(hostId);

        if (authHost != null) {
            SshProperties sshProperties = authHost.getSafeSshProperties();

            // A null port leaves the SSH port as it is, but the host is still written back and
            // saved.
            if (port != null) {
                sshProperties.setPort(port);
            }

            authHost.setSshProperties(sshProperties);
            hostManager.saveHost(authHost);
        }
    }

    public final void updateTelnetPort(long hostId, Integer port) {
        Host authHost = this.hostRepository.getHost(hostId);

        if (authHost != null) {
            TelnetProperties telnetProperties = authHost.getSafeTelnetProperties();

            if (port != null) {
                telnetProperties.setPort(port);
            }

            authHost.setTelnetProperties(telnetProperties);
            hostManager.saveHost(authHost);
        }
    }

    // Default-argument variant: mask bits select which arguments fall back to null
    public static void updateMoshSettings$default(
            HostUpdater hostUpdater,
            long hostId,
            Integer port,
            String moshServerCommand,
            int mask,
            Object marker
    ) {
        // For example, mask 6 nulls both arguments, so the call keeps the stored port and uses the
        // default command only if the host has none.
        if ((mask & 2) != 0) {
            port = null;
        }

        if ((mask & 4) != 0) {
            moshServerCommand = null;
        }

        hostUpdater.updateMoshSettings(hostId, port, moshServerCommand);
    }

    public static void updateSshPort$default(
            HostUpdater hostUpdater,
            long hostId,
            Integer port,
            int mask,
            Object marker
    ) {
        if ((mask & 2) != 0) {
            port = null;
        }

        hostUpdater.updateSshPort(hostId, port);
    }

    public static void updateTelnetPort$default(
            HostUpdater hostUpdater,
            long hostId,
            Integer port,
            int mask,
            Object marker
    ) {
        if ((mask & 2) != 0) {
            port = null;
        }

        hostUpdater.updateTelnetPort(hostId, port);
    }

    // Default-argument constructor: mask bit 4 falls back to the shared storage instance
    public HostUpdater(
            HostRepository hostRepository,
            HostManager hostManager,
            TermiusStorage termiusStorage,
            int mask,
            k_2 marker
    ) {
        // With bit 4 set, the passed storage is discarded even when it is non-null.
        this(
                hostRepository,
                hostManager,
                (mask & 4) != 0
                        ? TermiusStorage.getInstance()
                        : termiusStorage
        );
    }
}
