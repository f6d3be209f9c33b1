/*
 * Copies an SSH remote config into the scope named by newEncryptedWith, together with the proxy,
 * startup snippet, chain hosts and identity link attached to it. copy() rebuilds the config from
 * the original's scalar settings and copies the proxy before the config's first save, so the proxy
 * id goes into that save. It then uses the new config id to attach the snippet, chain hosts and
 * identity link. Which identity routine runs depends on the sharing direction, resolved from the
 * old and new encryptedWith values, and on the credentials mode the copier holds. The
 * EntityIdMapper singleton is state shared with other copiers: a snippet or visible identity that
 * is already mapped is reused, not copied again; cloneConfig instead makes a saved duplicate of
 * the scalar settings only.
 */
package app.copy;

import com.server.auditor.ssh.client.database.models.ChainHostsDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.ProxyDBModel;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.database.models.credentialssharing.SharedSshConfigIdentityDBModel;
import graph.EntityGraphHelper;
import app.sync.db.EntitySaver;
import app.sync.db.SharingDirection;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RemoteConfigCopier extends EntityCopier {
    /**
     * Looks up the original's related rows: proxy, snippet, chain hosts, identities and their
     * links. It is also handed to the proxy, chain host and identity copiers, so they read the
     * same graph.
     */
    private final EntityGraphHelper entityGraph;
    /**
     * Compared in dispatchIdentityLinks against "credentials_sharing", "multikey" and
     * "no_credentials_sharing"; any other value copies no identity link. It is also passed on to
     * the chain host and snippet copiers.
     */
    private final String credentialsMode;

    /**
     * Bit 1 of mask replaces the given helper with a newly built EntityGraphHelper, and bit 2
     * replaces the mode with "no_credentials_sharing". With mask 3 both arguments are ignored;
     * with mask 0 they go straight to the main constructor.
     */
    public RemoteConfigCopier(EntityGraphHelper entityGraphHelper, String targetCredentialsMode, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new EntityGraphHelper(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 262143, null) : entityGraphHelper, (mask & 2) != 0 ? "no_credentials_sharing" : targetCredentialsMode);
    }

    /**
     * Copies the source config's chain hosts row, if there is one, and points the copy at the new
     * config. It must run after the new config has been saved, because it reads that config's
     * database id. When ChainHostsCopier returns null, nothing is saved.
     */
    private final void copyChainHosts(Long sourceConfigId, SshRemoteConfigDBModel sshRemoteConfigDBModel, Long newEncryptedWith) {
        ChainHostsDBModel chainHosts = this.entityGraph.findChainHostsByConfigId(sourceConfigId);
        if (chainHosts != null) {
            ChainHostsCopier chainHostsCopier = new ChainHostsCopier(this.entityGraph, this.credentialsMode);
            chainHosts = chainHostsCopier.copy(chainHosts, newEncryptedWith);
            if (chainHosts != null) {
                chainHosts.setSshConfigId(sshRemoteConfigDBModel.getIdInDatabase());
                EntitySaver.Companion.save(chainHosts);
            }
        }
    }

    /**
     * Copies the proxy and stores the copy's id on the config before it is saved, so the first
     * save in copy() already carries it. A null proxyId, or an id with no proxy behind it, leaves
     * the config's proxy id untouched. If the copier returns null, the proxy id is set to null.
     */
    private final void copyProxy(Long proxyId, SshRemoteConfigDBModel sshRemoteConfigDBModel, Long newEncryptedWith) {
        if (proxyId != null) {
            ProxyDBModel proxy = this.entityGraph.findProxyById(proxyId);
            if (proxy != null) {
                ProxyCopier proxyCopier = new ProxyCopier(this.entityGraph);
                SyncableModel proxyCopy = proxyCopier.copy(proxy, newEncryptedWith);
                sshRemoteConfigDBModel.setProxyId(proxyCopy != null ? Long.valueOf(proxyCopy.getIdInDatabase()) : null);
            }
        }
    }

    // Reuses an already copied snippet when one is mapped, otherwise copies it and records the mapping.
    private final void copySnippet(Long snippetId, SshRemoteConfigDBModel sshRemoteConfigDBModel, Long newEncryptedWith) {
        if (snippetId != null) {
            long originalSnippetId = snippetId.longValue();
            EntityIdMapper.Companion idMapper = EntityIdMapper.Companion;
            // The lookup is keyed by the original snippet id and SnippetDBModel.class. A hit means
            // a copy of this snippet is already recorded in the mapper, so the config is pointed
            // at that copy and no new snippet is made.
            Long mappedSnippetId = idMapper.getInstance().findSharedId(originalSnippetId, SnippetDBModel.class);
            if (mappedSnippetId != null) {
                sshRemoteConfigDBModel.setStartupSnippetId(mappedSnippetId);
                // copy() has already saved the config once; this second save carries the snippet
                // id.
                EntitySaver.Companion.save(sshRemoteConfigDBModel);
                return;
            }
            SnippetDBModel snippet = this.entityGraph.findSnippetById(snippetId);
            // The mapping is recorded and the config saved again only when the snippet exists and
            // the copier returns a copy; otherwise the config is not touched here.
            if (snippet != null) {
                SyncableModel snippetCopy = new SnippetCopier(null, this.credentialsMode, 1, null).copy(snippet, newEncryptedWith);
                if (snippetCopy != null) {
                    // Recording the mapping lets a later config that uses the same snippet take
                    // the branch above and reuse this copy.
                    idMapper.getInstance().addMapping(snippet, snippetCopy);
                    sshRemoteConfigDBModel.setStartupSnippetId(snippetCopy.getIdInDatabase());
                    EntitySaver.Companion.save(sshRemoteConfigDBModel);
                }
            }
        }
    }

    /**
     * Links the target config to an identity through a plain, unshared link. A visible identity is
     * never copied: the link points at its mapped copy when EntityIdMapper has one, and otherwise
     * at the original identity. A hidden identity is duplicated with copyIdentity$default, given
     * newEncryptedWith and saved, and its saved id is used. No mapping is recorded, so each call
     * makes a new copy. Dispatch uses this for personal-to-shared in "multikey" and
     * "no_credentials_sharing", and for shared-to-shared in "multikey".
     */
    private final void linkPlainIdentity(long sourceConfigId, long targetConfigId, Long newEncryptedWith) {
        SshConfigIdentityDBModel configIdentity = this.entityGraph.findSshConfigIdentityByConfigId(sourceConfigId);
        if (configIdentity != null) {
            IdentityDBModel identity = this.entityGraph.findIdentityById(configIdentity.getIdentityId());
            if (identity != null) {
                long idInDatabase;
                if (identity.isVisible()) {
                    Long findSharedId = EntityIdMapper.Companion.getInstance().findSharedId(identity.getIdInDatabase(), identity.getClass());
                    // Example: visible identity 12 mapped to 40 gives 40; if it is unmapped, the
                    // result is 12.
                    idInDatabase = findSharedId != null ? findSharedId.longValue() : identity.getIdInDatabase();
                } else {
                    IdentityCopier identityCopier = new IdentityCopier(null, null, false, 7, null);
                    SyncableModel identityCopy = IdentityCopier.copyIdentity$default(identityCopier, identity, false, 2, null);
                    identityCopy.setEncryptedWith(newEncryptedWith);
                    // The saved id is stored on the copy because it is read back just below as the
                    // link's identity id.
                    identityCopy.setIdInDatabase(EntitySaver.Companion.save(identityCopy));
                    idInDatabase = identityCopy.getIdInDatabase();
                }
                SshConfigIdentityCopier sshConfigIdentityCopier = new SshConfigIdentityCopier();
                // SshConfigIdentityCopier.copy saves a link that still holds the source config and
                // identity ids. The two setters below retarget it, and it is then saved again.
                SshConfigIdentityDBModel linkCopy = sshConfigIdentityCopier.copy(configIdentity, newEncryptedWith);
                if (linkCopy != null) {
                    linkCopy.setSshConfigId(targetConfigId);
                    linkCopy.setIdentityId(idInDatabase);
                    EntitySaver.Companion.save(linkCopy);
                }
            }
        }
    }

    /**
     * Follows the same lookup, reuse-or-copy and retarget steps as linkPlainIdentity, giving the
     * target config a plain link. Dispatch uses it for shared-to-shared in
     * "no_credentials_sharing", and for shared-to-personal in "multikey" and
     * "no_credentials_sharing". When findSshConfigIdentityByConfigId or findIdentityById returns
     * null, nothing is written.
     */
    private final void relinkPlainIdentity(long sourceConfigId, long targetConfigId, Long newEncryptedWith) {
        SshConfigIdentityDBModel configIdentity = this.entityGraph.findSshConfigIdentityByConfigId(sourceConfigId);
        if (configIdentity != null) {
            IdentityDBModel identity = this.entityGraph.findIdentityById(configIdentity.getIdentityId());
            if (identity != null) {
                long idInDatabase;
                if (identity.isVisible()) {
                    Long findSharedId = EntityIdMapper.Companion.getInstance().findSharedId(identity.getIdInDatabase(), identity.getClass());
                    idInDatabase = findSharedId != null ? findSharedId.longValue() : identity.getIdInDatabase();
                } else {
                    IdentityCopier identityCopier = new IdentityCopier(null, null, false, 7, null);
                    SyncableModel identityCopy = IdentityCopier.copyIdentity$default(identityCopier, identity, false, 2, null);
                    identityCopy.setEncryptedWith(newEncryptedWith);
                    identityCopy.setIdInDatabase(EntitySaver.Companion.save(identityCopy));
                    idInDatabase = identityCopy.getIdInDatabase();
                }
                SshConfigIdentityCopier sshConfigIdentityCopier = new SshConfigIdentityCopier();
                SshConfigIdentityDBModel linkCopy = sshConfigIdentityCopier.copy(configIdentity, newEncryptedWith);
                if (linkCopy != null) {
                    linkCopy.setSshConfigId(targetConfigId);
                    linkCopy.setIdentityId(idInDatabase);
                    EntitySaver.Companion.save(linkCopy);
                }
            }
        }
    }

    /**
     * Handles a personal-to-shared move in "credentials_sharing" mode: the new config gets a
     * shared link, built by toSharedLink from the source's plain link under newEncryptedWith. A
     * visible identity already in EntityIdMapper is linked without copying. An unmapped visible
     * identity is copied, saved and mapped, so later configs reuse it. A hidden identity is copied
     * and saved on every call, with no mapping. Both copy paths set newEncryptedWith on the
     * identity copy, matching the link's scope.
     */
    private final void linkSharedIdentity(long sourceConfigId, long targetConfigId, Long newEncryptedWith) {
        SshConfigIdentityDBModel configIdentity = this.entityGraph.findSshConfigIdentityByConfigId(sourceConfigId);
        if (configIdentity != null) {
            IdentityDBModel identity = this.entityGraph.findIdentityById(configIdentity.getIdentityId());
            if (identity != null) {
                if (identity.isVisible()) {
                    EntityIdMapper.Companion idMapper = EntityIdMapper.Companion;
                    Long sharedIdentityId = idMapper.getInstance().findSharedId(identity.getIdInDatabase(), identity.getClass());
                    if (sharedIdentityId == null) {
                        SyncableModel identityCopy = new IdentityCopier(this.entityGraph, null, false, 6, null).copy(identity, newEncryptedWith);
                        if (identityCopy != null) {
                            identityCopy.setEncryptedWith(newEncryptedWith);
                            EntitySaver.Companion saver = EntitySaver.Companion;
                            saver.save(identityCopy);
                            // The mapping is added before the link is built, so the identity copy
                            // stays recorded for reuse even if no link is saved.
                            idMapper.getInstance().addMapping(identity, identityCopy);
                            SharedSshConfigIdentityDBModel sharedLink = new SshConfigIdentityCopier().toSharedLink(configIdentity, newEncryptedWith);
                            if (sharedLink == null) {
                                return;
                            }
                            sharedLink.setSshConfigId(targetConfigId);
                            sharedLink.setIdentityId(identityCopy.getIdInDatabase());
                            saver.save(sharedLink);
                        }
                        return;
                    }
                    // Mapped case: no identity is copied; only a new shared link is made, pointing
                    // at the mapped identity id.
                    SharedSshConfigIdentityDBModel sharedLink = new SshConfigIdentityCopier().toSharedLink(configIdentity, newEncryptedWith);
                    if (sharedLink != null) {
                        sharedLink.setSshConfigId(targetConfigId);
                        sharedLink.setIdentityId(sharedIdentityId);
                        EntitySaver.Companion.save(sharedLink);
                    }
                    return;
                }
                // Hidden identity: copied and saved on each call and never mapped.
                SyncableModel identityCopy = new IdentityCopier(this.entityGraph, null, false, 6, null).copy(identity, newEncryptedWith);
                if (identityCopy != null) {
                    identityCopy.setEncryptedWith(newEncryptedWith);
                    EntitySaver.Companion saver = EntitySaver.Companion;
                    saver.save(identityCopy);
                    SharedSshConfigIdentityDBModel sharedLink = new SshConfigIdentityCopier().toSharedLink(configIdentity, newEncryptedWith);
                    if (sharedLink != null) {
                        sharedLink.setSshConfigId(targetConfigId);
                        sharedLink.setIdentityId(identityCopy.getIdInDatabase());
                        saver.save(sharedLink);
                    }
                }
            }
        }
    }

    /**
     * Starts from the source's shared link. A visible identity reuses its mapped copy when there is
     * one; otherwise it is copied under newEncryptedWith and mapped. A hidden identity is copied
     * every call.
     */
    private final void relinkSharedIdentity(long sourceConfigId, long targetConfigId, Long newEncryptedWith) {
        SharedSshConfigIdentityDBModel sharedConfigIdentity = this.entityGraph.findSharedSshConfigIdentityByConfigId(sourceConfigId);
        if (sharedConfigIdentity != null) {
            IdentityDBModel identity = this.entityGraph.findIdentityById(sharedConfigIdentity.getIdentityId());
            if (identity != null) {
                if (identity.isVisible()) {
                    Long sharedIdentityId = EntityIdMapper.Companion.getInstance().findSharedId(identity.getIdInDatabase(), identity.getClass());
                    if (sharedIdentityId != null) {
                        // toSharedLinkCopy saves a shared link that holds the source ids and
                        // newEncryptedWith. The setters then retarget it to the new config and the
                        // mapped identity before it is saved again.
                        SharedSshConfigIdentityDBModel sharedLink = new SshConfigIdentityCopier().toSharedLinkCopy(sharedConfigIdentity, newEncryptedWith);
                        if (sharedLink != null) {
                            sharedLink.setSshConfigId(targetConfigId);
                            sharedLink.setIdentityId(sharedIdentityId);
                            EntitySaver.Companion.save(sharedLink);
                        }
                        return;
                    }
                    SyncableModel identityCopy = new IdentityCopier(this.entityGraph, null, false, 6, null).copy(identity, newEncryptedWith);
                    if (identityCopy != null) {
                        identityCopy.setEncryptedWith(newEncryptedWith);
                        EntitySaver.Companion saver = EntitySaver.Companion;
                        saver.save(identityCopy);
                        // The mapping is recorded after the identity copy is saved, so a later
                        // config linked to the same identity takes the branch above.
                        EntityIdMapper.Companion.getInstance().addMapping(identity, identityCopy);
                        SharedSshConfigIdentityDBModel sharedLink = new SshConfigIdentityCopier().toSharedLinkCopy(sharedConfigIdentity, newEncryptedWith);
                        if (sharedLink != null) {
                            sharedLink.setSshConfigId(targetConfigId);
                            sharedLink.setIdentityId(identityCopy.getIdInDatabase());
                            saver.save(sharedLink);
                            return;
                        }
                    }
                } else {
                    SyncableModel identityCopy = new IdentityCopier(this.entityGraph, null, false, 6, null).copy(identity, newEncryptedWith);
                    if (identityCopy != null) {
                        identityCopy.setEncryptedWith(newEncryptedWith);
                        EntitySaver.Companion saver = EntitySaver.Companion;
                        saver.save(identityCopy);
                        SharedSshConfigIdentityDBModel sharedLink = new SshConfigIdentityCopier().toSharedLinkCopy(sharedConfigIdentity, newEncryptedWith);
                        if (sharedLink != null) {
                            sharedLink.setSshConfigId(targetConfigId);
                            sharedLink.setIdentityId(identityCopy.getIdInDatabase());
                            saver.save(sharedLink);
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles a shared-to-personal move in "credentials_sharing" mode: the source's shared link
     * becomes a plain link through toPlainLink, which carries no encryptedWith. A visible identity
     * reuses its mapped copy, or is copied and then mapped. A hidden identity is copied on each
     * call, with no mapping. The identity copy's scope comes only from IdentityCopier.copy, which
     * receives newEncryptedWith.
     */
    private final void unlinkSharedIdentity(long sourceConfigId, long targetConfigId, Long newEncryptedWith) {
        SharedSshConfigIdentityDBModel sharedConfigIdentity = this.entityGraph.findSharedSshConfigIdentityByConfigId(sourceConfigId);
        if (sharedConfigIdentity != null) {
            IdentityDBModel identity = this.entityGraph.findIdentityById(sharedConfigIdentity.getIdentityId());
            if (identity != null) {
                IdentityCopier identityCopier;
                SyncableModel copy;
                if (identity.isVisible()) {
                    Long findSharedId = EntityIdMapper.Companion.getInstance().findSharedId(identity.getIdInDatabase(), identity.getClass());
                    if (findSharedId == null) {
                        identityCopier = new IdentityCopier(this.entityGraph, null, false, 6, null);
                        copy = identityCopier.copy(identity, newEncryptedWith);
                        if (copy != null) {
                            EntityIdMapper.Companion.getInstance().addMapping(identity, copy);
                            SshConfigIdentityCopier sshConfigIdentityCopier = new SshConfigIdentityCopier();
                            SshConfigIdentityDBModel toPlainLink = sshConfigIdentityCopier.toPlainLink(sharedConfigIdentity);
                            // toPlainLink has already saved the link with the source ids. These
                            // setters retarget it to the new config and identity copy, and it is
                            // saved again.
                            toPlainLink.setSshConfigId(targetConfigId);
                            toPlainLink.setIdentityId(copy.getIdInDatabase());
                            EntitySaver.Companion.save(toPlainLink);
                        }
                        return;
                    }
                    SshConfigIdentityCopier sshConfigIdentityCopier = new SshConfigIdentityCopier();
                    SshConfigIdentityDBModel toPlainLink = sshConfigIdentityCopier.toPlainLink(sharedConfigIdentity);
                    toPlainLink.setSshConfigId(targetConfigId);
                    toPlainLink.setIdentityId(findSharedId);
                    EntitySaver.Companion.save(toPlainLink);
                    return;
                }
                identityCopier = new IdentityCopier(this.entityGraph, null, false, 6, null);
                copy = identityCopier.copy(identity, newEncryptedWith);
                if (copy != null) {
                    SshConfigIdentityCopier sshConfigIdentityCopier = new SshConfigIdentityCopier();
                    SshConfigIdentityDBModel toPlainLink = sshConfigIdentityCopier.toPlainLink(sharedConfigIdentity);
                    toPlainLink.setSshConfigId(targetConfigId);
                    toPlainLink.setIdentityId(copy.getIdInDatabase());
                    EntitySaver.Companion.save(toPlainLink);
                }
            }
        }
    }

    // Picks how identity links move to the copy, by sharing direction and credentials mode.
    private final void dispatchIdentityLinks(long sourceConfigId, long targetConfigId, Long oldEncryptedWith, Long newEncryptedWith, String mode) {
        // Only the three direction strings below are handled. Any other direction, or a mode not
        // listed under it, falls through to break, and no identity link is copied. Both strings
        // must be non-null, because a switch on a null String throws NullPointerException.
        // Example: a shared-to-shared move in "multikey" mode uses linkPlainIdentity, while
        // "no_credentials_sharing" uses relinkPlainIdentity.
        String direction = SharingDirection.Companion.resolve(oldEncryptedWith, newEncryptedWith);
        switch (direction) {
            case "FromPersonalToShared":
                switch (mode) {
                    case "credentials_sharing":
                        linkSharedIdentity(sourceConfigId, targetConfigId, newEncryptedWith);
                        return;
                    case "multikey":
                    case "no_credentials_sharing":
                        linkPlainIdentity(sourceConfigId, targetConfigId, newEncryptedWith);
                        return;
                }
                break;
            case "FromSharedToShared":
                switch (mode) {
                    case "credentials_sharing":
                        relinkSharedIdentity(sourceConfigId, targetConfigId, newEncryptedWith);
                        return;
                    case "no_credentials_sharing":
                        relinkPlainIdentity(sourceConfigId, targetConfigId, newEncryptedWith);
                        return;
                    case "multikey":
                        linkPlainIdentity(sourceConfigId, targetConfigId, newEncryptedWith);
                        return;
                }
                break;
            // Only "credentials_sharing" converts the source's shared link; the other two modes
            // build a plain link from the source's plain link row.
            case "FromSharedToPersonal":
                switch (mode) {
                    case "credentials_sharing":
                        unlinkSharedIdentity(sourceConfigId, targetConfigId, newEncryptedWith);
                        return;
                    case "multikey":
                    case "no_credentials_sharing":
                        relinkPlainIdentity(sourceConfigId, targetConfigId, newEncryptedWith);
                        return;
                }
                break;
        }
    }

    /**
     * Returns null when the entity is not an SshRemoteConfigDBModel; otherwise returns the saved
     * copy. The steps run in a set order. The proxy is resolved before the first save so its id is
     * stored with it. The snippet, chain host and identity steps need the id that save returns.
     * The identity step compares the original's encryptedWith with newEncryptedWith to choose the
     * direction. copySnippet may save the config a second time.
     */
    @Override
    public SshRemoteConfigDBModel copy(SyncableModel originalEntity, Long newEncryptedWith) {
        if (!(originalEntity instanceof SshRemoteConfigDBModel)) {
            return null;
        }
        SshRemoteConfigDBModel sshRemoteConfigDBModel = new SshRemoteConfigDBModel();
        // Scalar settings are copied field by field; the related-row ids are set by the steps
        // further down.
        sshRemoteConfigDBModel.setUseMosh(((SshRemoteConfigDBModel) originalEntity).isUseMosh());
        sshRemoteConfigDBModel.setUseAgentForwarding(((SshRemoteConfigDBModel) originalEntity).isUseAgentForwarding());
        sshRemoteConfigDBModel.setMoshServerCommand(((SshRemoteConfigDBModel) originalEntity).getMoshServerCommand());
        sshRemoteConfigDBModel.setEnvironmentVariables(((SshRemoteConfigDBModel) originalEntity).getEnvironmentVariables());
        sshRemoteConfigDBModel.setPort(((SshRemoteConfigDBModel) originalEntity).getPort());
        sshRemoteConfigDBModel.setUseSshKey(((SshRemoteConfigDBModel) originalEntity).isUseSshKey());
        sshRemoteConfigDBModel.setKeepAlivePackages(((SshRemoteConfigDBModel) originalEntity).getKeepAlivePackages());
        sshRemoteConfigDBModel.setIsPortForwarding(((SshRemoteConfigDBModel) originalEntity).isIsPortForwarding());
        sshRemoteConfigDBModel.setIsCursorBlink(((SshRemoteConfigDBModel) originalEntity).isIsCursorBlink());
        sshRemoteConfigDBModel.setColorScheme(((SshRemoteConfigDBModel) originalEntity).getColorScheme());
        sshRemoteConfigDBModel.setCharset(((SshRemoteConfigDBModel) originalEntity).getCharset());
        // The config copy goes into the target vault with its host.
        sshRemoteConfigDBModel.setEncryptedWith(newEncryptedWith);
        copyProxy(((SshRemoteConfigDBModel) originalEntity).getProxyId(), sshRemoteConfigDBModel, newEncryptedWith);
        // The returned id is needed by copySnippet's re-save, by copyChainHosts, and as the target
        // id for the identity links.
        sshRemoteConfigDBModel.setIdInDatabase(EntitySaver.Companion.save(sshRemoteConfigDBModel));
        copySnippet(((SshRemoteConfigDBModel) originalEntity).getStartupSnippetId(), sshRemoteConfigDBModel, newEncryptedWith);
        // Chain hosts and identity links are looked up by the original's id and attached to the
        // copy's id.
        copyChainHosts(((SshRemoteConfigDBModel) originalEntity).getIdInDatabase(), sshRemoteConfigDBModel, newEncryptedWith);
        dispatchIdentityLinks(((SshRemoteConfigDBModel) originalEntity).getIdInDatabase(), sshRemoteConfigDBModel.getIdInDatabase(), ((SshRemoteConfigDBModel) originalEntity).getEncryptedWith(), newEncryptedWith, this.credentialsMode);
        return sshRemoteConfigDBModel;
    }

    /**
     * Creates and saves a config with the same scalar settings as the argument. It sets no
     * encryptedWith, proxy, snippet, chain hosts or identity link, and does not use the copier's
     * graph or mode. Returns the model with the id from its save.
     */
    public final SshRemoteConfigDBModel cloneConfig(SshRemoteConfigDBModel sshRemoteConfigDBModel) {
        SshRemoteConfigDBModel sshRemoteConfigDBModel2 = new SshRemoteConfigDBModel();
        sshRemoteConfigDBModel2.setUseMosh(sshRemoteConfigDBModel.isUseMosh());
        sshRemoteConfigDBModel2.setUseAgentForwarding(sshRemoteConfigDBModel.isUseAgentForwarding());
        sshRemoteConfigDBModel2.setMoshServerCommand(sshRemoteConfigDBModel.getMoshServerCommand());
        sshRemoteConfigDBModel2.setEnvironmentVariables(sshRemoteConfigDBModel.getEnvironmentVariables());
        sshRemoteConfigDBModel2.setPort(sshRemoteConfigDBModel.getPort());
        sshRemoteConfigDBModel2.setUseSshKey(sshRemoteConfigDBModel.isUseSshKey());
        sshRemoteConfigDBModel2.setKeepAlivePackages(sshRemoteConfigDBModel.getKeepAlivePackages());
        sshRemoteConfigDBModel2.setIsPortForwarding(sshRemoteConfigDBModel.isIsPortForwarding());
        sshRemoteConfigDBModel2.setIsCursorBlink(sshRemoteConfigDBModel.isIsCursorBlink());
        sshRemoteConfigDBModel2.setColorScheme(sshRemoteConfigDBModel.getColorScheme());
        sshRemoteConfigDBModel2.setCharset(sshRemoteConfigDBModel.getCharset());
        sshRemoteConfigDBModel2.setIdInDatabase(EntitySaver.Companion.save(sshRemoteConfigDBModel2));
        return sshRemoteConfigDBModel2;
    }

    /**
     * Stores the graph helper and the mode, which the copy helpers above read on every copy.
     */
    public RemoteConfigCopier(EntityGraphHelper entityGraphHelper, String targetCredentialsMode) {
        super();
        this.entityGraph = entityGraphHelper;
        this.credentialsMode = targetCredentialsMode;
    }
}
