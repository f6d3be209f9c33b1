/*
 * Routes a syncable entity, by its runtime type, to the database adapter for that type and hands
 * both to LocalEntityWriter. The writer sets status 2 on the model and then either deletes its
 * local row or edits it by local id, and remove passes back the writer's int result. Adapters are
 * fetched from the AppComponents singleton on every call, and a type outside the handled list
 * raises IllegalStateException.
 */
package app.sync.db;

import com.server.auditor.ssh.client.database.adapters.ChainHostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.PFRulesDBAdapter;
import com.server.auditor.ssh.client.database.adapters.ProxyDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetHostDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TelnetConfigDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TelnetConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedSshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedTelnetConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.models.ChainHostsDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.ProxyDBModel;
import com.server.auditor.ssh.client.database.models.RuleDBModel;
import com.server.auditor.ssh.client.database.models.SharedTelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SnippetHostDBModel;
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.database.models.TelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel;
import com.server.auditor.ssh.client.database.models.credentialssharing.SharedSshConfigIdentityDBModel;

import app.di.AppComponents;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class EntityRemover {
    /**
     * Sole entry point: the abstract outer class has no instance members, so callers go through
     * EntityRemover.Companion.remove.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        /**
         * The instanceof chain is checked top to bottom and the first match wins, so a model that
         * is an instance of several listed types takes the earliest branch. The result is 0 when
         * the entity has no server id and its row is deleted, and otherwise whatever editByLocalId
         * returns for the update.
         */
        public final int remove(SyncableModel syncableModel) {
            Intrinsics.checkNotNullParameter(syncableModel, "entity");
            if (syncableModel instanceof SshConfigIdentityDBModel) {
                // Every branch repeats the same three steps: fetch the adapter from AppComponents,
                // assert it is non-null, then write through a fresh LocalEntityWriter. A newly
                // supported type needs its own branch placed above the final else, or it falls
                // through to the exception.
                SshConfigIdentityDBAdapter adapter = AppComponents.getInstance().getSshConfigIdentityDBAdapter();
                Intrinsics.checkNotNullExpressionValue(adapter, "getSshConfigIdentityDBAdapter(...)");
                // The writer changes the passed model itself by setting its status before writing,
                // so the caller's object reflects the new status afterwards.
                return new LocalEntityWriter(adapter).saveEntity(syncableModel);
            } else if (syncableModel instanceof SharedSshConfigIdentityDBModel) {
                SharedSshConfigIdentityDBAdapter adapter = AppComponents.getInstance().getSharedSshConfigIdentityDBAdapter();
                Intrinsics.checkNotNullExpressionValue(adapter, "getSharedSshConfigIdentityDBAdapter(...)");
                return new LocalEntityWriter(adapter).saveEntity(syncableModel);
            } else if (syncableModel instanceof TelnetConfigIdentityDBModel) {
                TelnetConfigIdentityDBAdapter adapter = AppComponents.getInstance().getTelnetConfigIdentityDBAdapter();
                Intrinsics.checkNotNullExpressionValue(adapter, "getTelnetConfigIdentityDBAdapter(...)");
                return new LocalEntityWriter(adapter).saveEntity(syncableModel);
            } else if (syncableModel instanceof SharedTelnetConfigIdentityDBModel) {
                SharedTelnetConfigIdentityDBAdapter adapter = AppComponents.getInstance().getSharedTelnetConfigIdentityDBAdapter();
                Intrinsics.checkNotNullExpressionValue(adapter, "getSharedTelnetConfigIdentityDBAdapter(...)");
                return new LocalEntityWriter(adapter).saveEntity(syncableModel);
            } else if (syncableModel instanceof RuleDBModel) {
                // RuleDBModel entities go through the adapter returned by getTalraTraDBAdapter,
                // which is typed as PFRulesDBAdapter.
                PFRulesDBAdapter adapter = AppComponents.getInstance().getTalraTraDBAdapter();
                Intrinsics.checkNotNullExpressionValue(adapter, "getTalraTraDBAdapter(...)");
                return new LocalEntityWriter(adapter).saveEntity(syncableModel);
            } else if (syncableModel instanceof ChainHostsDBModel) {
                ChainHostsDBAdapter adapter = AppComponents.getInstance().getChainHostsDBAdapter();
                Intrinsics.checkNotNullExpressionValue(adapter, "getChainHostsDBAdapter(...)");
                return new LocalEntityWriter(adapter).saveEntity(syncableModel);
            } else if (syncableModel instanceof IdentityDBModel) {
                IdentityDBAdapter adapter = AppComponents.getInstance().getIdentityDBAdapter();
                Intrinsics.checkNotNullExpressionValue(adapter, "getIdentityDBAdapter(...)");
                return new LocalEntityWriter(adapter).saveEntity(syncableModel);
            } else if (syncableModel instanceof SshKeyDBModel) {
                SshKeyDBAdapter adapter = AppComponents.getInstance().getSshKeyDBAdapter();
                Intrinsics.checkNotNullExpressionValue(adapter, "getSshKeyDBAdapter(...)");
                return new LocalEntityWriter(adapter).saveEntity(syncableModel);
            } else if (syncableModel instanceof SshRemoteConfigDBModel) {
                SshConfigDBAdapter adapter = AppComponents.getInstance().getSshConfigDBAdapter();
                Intrinsics.checkNotNullExpressionValue(adapter, "getSshConfigDBAdapter(...)");
                return new LocalEntityWriter(adapter).saveEntity(syncableModel);
            } else if (syncableModel instanceof TelnetRemoteConfigDBModel) {
                TelnetConfigDBAdapter adapter = AppComponents.getInstance().getTelnetConfigDBAdapter();
                Intrinsics.checkNotNullExpressionValue(adapter, "getTelnetConfigDBAdapter(...)");
                return new LocalEntityWriter(adapter).saveEntity(syncableModel);
            } else if (syncableModel instanceof ProxyDBModel) {
                ProxyDBAdapter adapter = AppComponents.getInstance().getProxyDBAdapter();
                Intrinsics.checkNotNullExpressionValue(adapter, "getProxyDBAdapter(...)");
                return new LocalEntityWriter(adapter).saveEntity(syncableModel);
            } else if (syncableModel instanceof SnippetHostDBModel) {
                SnippetHostDBAdapter adapter = AppComponents.getInstance().getSnippetHostDBAdapter();
                Intrinsics.checkNotNullExpressionValue(adapter, "getSnippetHostDBAdapter(...)");
                return new LocalEntityWriter(adapter).saveEntity(syncableModel);
            } else {
                // Reached when no branch matches, before any adapter is touched, so nothing has
                // been written. Group, host, snippet, snippet package, certificate and known-host
                // models, which EntitySaver handles, have no branch here.
                throw new IllegalStateException("Can't find remover for entity");
            }
        }

                /**
                 * Synthetic constructor that lets the outer class create its single Companion
                 * while the no-argument constructor stays private.
                 */
                public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
