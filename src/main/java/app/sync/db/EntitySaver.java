/*
 * Persists a syncable entity locally by dispatching on its runtime type to the matching database
 * adapter from AppComponents. It saves through LocalEntitySaver and returns the resulting long id.
 * HostWithTagsModel takes a separate path: it resolves its tags first, saves the host, then
 * records the host-to-tag links through the tag-host adapter using the settled host id. Types
 * outside the handled list raise IllegalStateException without writing anything.
 */
package app.sync.db;

import com.server.auditor.ssh.client.database.adapters.ChainHostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.KnownHostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.PFRulesDBAdapter;
import com.server.auditor.ssh.client.database.adapters.ProxyDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetHostDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetPackageDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshCertificateDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TelnetConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TelnetConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedSshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedTelnetConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.models.ChainHostsDBModel;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel;
import com.server.auditor.ssh.client.database.models.ProxyDBModel;
import com.server.auditor.ssh.client.database.models.RuleDBModel;
import com.server.auditor.ssh.client.database.models.SharedTelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.SnippetHostDBModel;
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel;
import com.server.auditor.ssh.client.database.models.SshCertificateDBModel;
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.database.models.TagDBModel;
import com.server.auditor.ssh.client.database.models.TelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel;
import com.server.auditor.ssh.client.database.models.credentialssharing.SharedSshConfigIdentityDBModel;
import com.server.auditor.ssh.client.models.vaults.HostWithTagsModel;

import java.util.List;

import app.di.AppComponents;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class EntitySaver {
    /**
     * Sole entry point: the abstract outer class has no instance members, so callers use
     * EntitySaver.Companion.save.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        /**
         * Three steps whose order matters. Tags are resolved before the host is saved, the host id
         * is settled, and only then are links written, because the link step needs both the tag
         * list and the final host id.
         */
        private final long saveHost(HostWithTagsModel hostWithTagsModel) {
            // Passes the host's tags together with its encryptedWith value to the tag adapter. The
            // returned TagDBModel list is kept for the link step below.
            List<TagDBModel> tagList = AppComponents.getInstance().getTagDBAdapter().createTagIfNeeded(hostWithTagsModel.getTags(), hostWithTagsModel.getEncryptedWith());
            HostsDBAdapter adapter = AppComponents.getInstance().getHostDBAdapter();
            Intrinsics.checkNotNullExpressionValue(adapter, "getHostDBAdapter(...)");
            // Uses the value returned by LocalEntitySaver as the host id only while the model has
            // no local id of its own.
            long hostId = new LocalEntitySaver(adapter).save(hostWithTagsModel);
            // An already stored host keeps its local id
            if (hostWithTagsModel.getIdInDatabase() != 0) {
                // For example, a model with idInDatabase 12 links its tags to 12 whatever save
                // returned. With idInDatabase 0, the value from save becomes the id.
                hostId = hostWithTagsModel.getIdInDatabase();
            }
            // Hands the settled host id, the resolved tags and the same encryptedWith value to the
            // tag-host adapter. The returned id is the one these links were made against.
            AppComponents.getInstance().getTagHostDBAdapter().getOrCreate(hostId, tagList, hostWithTagsModel.getEncryptedWith());
            return hostId;
        }

        /**
         * The first match wins down the chain. HostWithTagsModel is tested before every other
         * branch, including HostDBModel, so a tagged host always takes the tag-aware path whatever
         * its supertypes. A plain HostDBModel reaches the host adapter directly, with no tag
         * handling.
         */
        public final long save(SyncableModel syncableModel) {
            Intrinsics.checkNotNullParameter(syncableModel, "entity");
            if (syncableModel instanceof HostWithTagsModel) {
                return saveHost((HostWithTagsModel) syncableModel);
            }
            // Each remaining branch follows the same pattern: fetch the adapter from
            // AppComponents, assert it is non-null, and save through a fresh LocalEntitySaver.
            // Adapters are looked up anew on every call rather than cached in this class.
            if (syncableModel instanceof SnippetPackageDBModel) {
                SnippetPackageDBAdapter adapter = AppComponents.getInstance().getSnippetPackageDBAdapter();
                Intrinsics.checkNotNullExpressionValue(adapter, "getSnippetPackageDBAdapter(...)");
                return new LocalEntitySaver(adapter).save(syncableModel);
            } else if (syncableModel instanceof SnippetDBModel) {
                SnippetDBAdapter adapter = AppComponents.getInstance().getSnippetDBAdapter();
                Intrinsics.checkNotNullExpressionValue(adapter, "getSnippetDBAdapter(...)");
                return new LocalEntitySaver(adapter).save(syncableModel);
            } else if (syncableModel instanceof SnippetHostDBModel) {
                SnippetHostDBAdapter adapter = AppComponents.getInstance().getSnippetHostDBAdapter();
                Intrinsics.checkNotNullExpressionValue(adapter, "getSnippetHostDBAdapter(...)");
                return new LocalEntitySaver(adapter).save(syncableModel);
            } else if (syncableModel instanceof GroupDBModel) {
                GroupDBAdapter adapter = AppComponents.getInstance().getGroupDBAdapter();
                Intrinsics.checkNotNullExpressionValue(adapter, "getGroupDBAdapter(...)");
                return new LocalEntitySaver(adapter).save(syncableModel);
            } else if (syncableModel instanceof HostDBModel) {
                HostsDBAdapter adapter = AppComponents.getInstance().getHostDBAdapter();
                Intrinsics.checkNotNullExpressionValue(adapter, "getHostDBAdapter(...)");
                return new LocalEntitySaver(adapter).save(syncableModel);
            } else if (syncableModel instanceof SshRemoteConfigDBModel) {
                SshConfigDBAdapter adapter = AppComponents.getInstance().getSshConfigDBAdapter();
                Intrinsics.checkNotNullExpressionValue(adapter, "getSshConfigDBAdapter(...)");
                return new LocalEntitySaver(adapter).save(syncableModel);
            } else if (syncableModel instanceof TelnetRemoteConfigDBModel) {
                TelnetConfigDBAdapter adapter = AppComponents.getInstance().getTelnetConfigDBAdapter();
                Intrinsics.checkNotNullExpressionValue(adapter, "getTelnetConfigDBAdapter(...)");
                return new LocalEntitySaver(adapter).save(syncableModel);
            } else if (syncableModel instanceof ProxyDBModel) {
                ProxyDBAdapter adapter = AppComponents.getInstance().getProxyDBAdapter();
                Intrinsics.checkNotNullExpressionValue(adapter, "getProxyDBAdapter(...)");
                return new LocalEntitySaver(adapter).save(syncableModel);
            } else if (syncableModel instanceof ChainHostsDBModel) {
                ChainHostsDBAdapter adapter = AppComponents.getInstance().getChainHostsDBAdapter();
                Intrinsics.checkNotNullExpressionValue(adapter, "getChainHostsDBAdapter(...)");
                return new LocalEntitySaver(adapter).save(syncableModel);
            } else if (syncableModel instanceof RuleDBModel) {
                // RuleDBModel uses the adapter from getTalraTraDBAdapter, typed PFRulesDBAdapter,
                // just as EntityRemover does.
                PFRulesDBAdapter adapter = AppComponents.getInstance().getTalraTraDBAdapter();
                Intrinsics.checkNotNullExpressionValue(adapter, "getTalraTraDBAdapter(...)");
                return new LocalEntitySaver(adapter).save(syncableModel);
            } else if (syncableModel instanceof IdentityDBModel) {
                IdentityDBAdapter adapter = AppComponents.getInstance().getIdentityDBAdapter();
                Intrinsics.checkNotNullExpressionValue(adapter, "getIdentityDBAdapter(...)");
                return new LocalEntitySaver(adapter).save(syncableModel);
            } else if (syncableModel instanceof SshKeyDBModel) {
                SshKeyDBAdapter adapter = AppComponents.getInstance().getSshKeyDBAdapter();
                Intrinsics.checkNotNullExpressionValue(adapter, "getSshKeyDBAdapter(...)");
                return new LocalEntitySaver(adapter).save(syncableModel);
            } else if (syncableModel instanceof SshCertificateDBModel) {
                SshCertificateDBAdapter adapter = AppComponents.getInstance().getSshCertificateDBAdapter();
                Intrinsics.checkNotNullExpressionValue(adapter, "getSshCertificateDBAdapter(...)");
                return new LocalEntitySaver(adapter).save(syncableModel);
            } else if (syncableModel instanceof SshConfigIdentityDBModel) {
                SshConfigIdentityDBAdapter adapter = AppComponents.getInstance().getSshConfigIdentityDBAdapter();
                Intrinsics.checkNotNullExpressionValue(adapter, "getSshConfigIdentityDBAdapter(...)");
                return new LocalEntitySaver(adapter).save(syncableModel);
            } else if (syncableModel instanceof SharedSshConfigIdentityDBModel) {
                SharedSshConfigIdentityDBAdapter adapter = AppComponents.getInstance().getSharedSshConfigIdentityDBAdapter();
                Intrinsics.checkNotNullExpressionValue(adapter, "getSharedSshConfigIdentityDBAdapter(...)");
                return new LocalEntitySaver(adapter).save(syncableModel);
            } else if (syncableModel instanceof TelnetConfigIdentityDBModel) {
                TelnetConfigIdentityDBAdapter adapter = AppComponents.getInstance().getTelnetConfigIdentityDBAdapter();
                Intrinsics.checkNotNullExpressionValue(adapter, "getTelnetConfigIdentityDBAdapter(...)");
                return new LocalEntitySaver(adapter).save(syncableModel);
            } else if (syncableModel instanceof SharedTelnetConfigIdentityDBModel) {
                SharedTelnetConfigIdentityDBAdapter adapter = AppComponents.getInstance().getSharedTelnetConfigIdentityDBAdapter();
                Intrinsics.checkNotNullExpressionValue(adapter, "getSharedTelnetConfigIdentityDBAdapter(...)");
                return new LocalEntitySaver(adapter).save(syncableModel);
            } else if (syncableModel instanceof KnownHostsDBModel) {
                KnownHostsDBAdapter adapter = AppComponents.getInstance().getKnownHostsDBAdapter();
                Intrinsics.checkNotNullExpressionValue(adapter, "getKnownHostsDBAdapter(...)");
                return new LocalEntitySaver(adapter).save(syncableModel);
            } else {
                // Reached when no branch matches. Every write happens inside a branch, so no tag,
                // host or other row has been touched when this throws.
                throw new IllegalStateException("Can't find saver for entity");
            }
        }

                /**
                 * Synthetic constructor that lets the outer class build its single Companion while
                 * the no-argument constructor stays private.
                 */
                public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
