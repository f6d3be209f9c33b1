/*
 * Copies a telnet remote config into another encryption scope, then recreates the link between the
 * config and its identity in the way the sharing direction and credentials mode call for. copy
 * saves the new config first, then passes the old and new database ids to
 * dispatchIdentityTransfer, which picks one of five private handlers. Each handler looks up the
 * original link and identity through entityGraphHelper, reuses, copies or converts the identity,
 * and saves a new link row pointing at the new config id. Visible identities go through the
 * EntityIdMapper singleton, so an identity copied once can be reused by later calls.
 */
package app.copy;

import graph.EntityGraphHelper;
import app.sync.db.EntitySaver;
import app.sync.db.SharingDirection;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.SharedTelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.database.models.TelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TelnetRemoteConfigSharer extends EntityCopier {

    /**
     * Source of the original link rows and identities; every handler reads through it.
     */
    private final EntityGraphHelper entityGraphHelper;
    /**
     * Compared against three literals in dispatchIdentityTransfer; any other value makes copy save
     * only the config, with no identity link.
     */
    private final String targetCredentialsMode;

    public TelnetRemoteConfigSharer(EntityGraphHelper entityGraphHelper, String targetCredentialsMode) {
        this.entityGraphHelper = entityGraphHelper;
        this.targetCredentialsMode =targetCredentialsMode;
    }

    /**
     * Fills in defaults by bit flags: bit 1 of i replaces the helper with a new EntityGraphHelper
     * constructed from null arguments, bit 2 replaces the mode with no_credentials_sharing.
     * Example: i = 3 ignores both passed values, i = 2 keeps the passed helper.
     */
    public /* synthetic */ TelnetRemoteConfigSharer(EntityGraphHelper entityGraphHelper, String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? new EntityGraphHelper(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 262143, null) : entityGraphHelper, (i & 2) != 0 ? "no_credentials_sharing" : str);
    }

    /**
     * Returns null for anything that is not a TelnetRemoteConfigDBModel. The original's identityId
     * goes into the copy's constructor unchanged; only the separate link rows are rebuilt by the
     * transfer below.
     */
    @Override
    public TelnetRemoteConfigDBModel copy(SyncableModel originalEntity, Long newEncryptedWithId) {
        TelnetRemoteConfigDBModel copy;
        if (originalEntity instanceof TelnetRemoteConfigDBModel) {
              copy = new TelnetRemoteConfigDBModel(((TelnetRemoteConfigDBModel) originalEntity).getFontSize(), ((TelnetRemoteConfigDBModel) originalEntity).getPort(), ((TelnetRemoteConfigDBModel) originalEntity).isIsCursorBlink(), ((TelnetRemoteConfigDBModel) originalEntity).getIdentityId(), ((TelnetRemoteConfigDBModel) originalEntity).getColorScheme(), ((TelnetRemoteConfigDBModel) originalEntity).getCharset());
            // The new config goes into the target vault with its host.
            copy.setEncryptedWith(newEncryptedWithId);
            // Saving here assigns the id that dispatchIdentityTransfer receives as newTelnetId, so
            // this save has to come before the transfer.
            copy.setIdInDatabase(EntitySaver.Companion.save(copy));
            TelnetRemoteConfigDBModel telnetRemoteConfigDBModel = copy;
            // The original's encryptedWith and the target id decide the sharing direction. The
            // handlers are void, so the copy is returned even when no link row gets written.
            dispatchIdentityTransfer(((TelnetRemoteConfigDBModel) originalEntity).getIdInDatabase(), telnetRemoteConfigDBModel.getIdInDatabase(), ((TelnetRemoteConfigDBModel) originalEntity).getEncryptedWith(), newEncryptedWithId, this.targetCredentialsMode);
            return telnetRemoteConfigDBModel;
        }
        return null;
    }

    /**
     * Recreates a plain link for the new config. A visible identity is not copied: the link points
     * at its mapped copy if one exists, else at the original, e.g. identity 42 mapped to 97 gives
     * 97, unmapped gives 42. A hidden identity gets a fresh saved copy that is not added to the
     * mapper, so each config relinked this way gets its own copy. A missing link or identity means
     * nothing is written.
     */
    private final void relinkTelnetIdentity(long originalTelnetId, long newTelnetId, Long newEncryptedWithId) {
        TelnetConfigIdentityDBModel telnetConfigIdentity = this.entityGraphHelper.getTelnetConfigIdentity(originalTelnetId);
        if (telnetConfigIdentity != null) {
            IdentityDBModel identity = this.entityGraphHelper.getIdentity(telnetConfigIdentity.getIdentityId());
            if (identity != null) {
                long currentIdentityId;
                EntityIdMapper.Companion companion;
                if (identity.isVisible()) {
                    companion = EntityIdMapper.Companion;
                    Long knownIdentityId = companion.getInstance().findMappedId(identity.getIdInDatabase(), identity.getClass());
                    if (knownIdentityId != null) {
                        currentIdentityId = knownIdentityId.longValue();
                    } else {
                        currentIdentityId = identity.getIdInDatabase();
                    }
                } else {
                    IdentityDBModel identityDBModel = identity;
                    // newEncryptedWithId is not passed to this copy; the id returned by
                    // EntitySaver is stored on it before it is used for the link.
                    SyncableModel identityCopyModel = IdentityCopier.copyIdentity$default(new IdentityCopier(null, null, false, 7, null), identityDBModel, false, 2, null);
                    identityCopyModel.setIdInDatabase(EntitySaver.Companion.save(identityCopyModel));
                    currentIdentityId = identityCopyModel.getIdInDatabase();
                }
                TelnetConfigIdentityCopier telnetConfigIdentityCopier = new TelnetConfigIdentityCopier();
                // The copier saves a row with the original's two ids; the lines below repoint it
                // to the new config and the chosen identity and save it again. This copier method
                // does not apply newEncryptedWithId to the link.
                TelnetConfigIdentityDBModel copy = telnetConfigIdentityCopier.copy(telnetConfigIdentity, newEncryptedWithId);
                if (copy != null) {
                    TelnetConfigIdentityDBModel telnetConfigIdentityDBModel = copy;
                    telnetConfigIdentityDBModel.setTelnetConfigId(newTelnetId);
                    telnetConfigIdentityDBModel.setIdentityId(currentIdentityId);
                    EntitySaver.Companion.save(telnetConfigIdentityDBModel);
                }
            }
        }
    }

    /**
     * Follows the same steps as relinkTelnetIdentity, reading the original config's plain link and
     * writing a plain link for the new one. dispatchIdentityTransfer picks it for
     * no_credentials_sharing from a shared source and for multikey from shared to personal.
     */
    private final void relinkTelnetIdentityCopy(long originalTelnetId, long newTelnetId, Long newEncryptedWithId) {
        TelnetConfigIdentityDBModel telnetConfigIdentity = this.entityGraphHelper.getTelnetConfigIdentity(originalTelnetId);
        if (telnetConfigIdentity != null) {
            IdentityDBModel identity = this.entityGraphHelper.getIdentity(telnetConfigIdentity.getIdentityId());
            if (identity != null) {
                long currentIdentityId;
                EntityIdMapper.Companion companion;
                if (identity.isVisible()) {
                    companion = EntityIdMapper.Companion;
                    Long knownIdentityId = companion.getInstance().findMappedId(identity.getIdInDatabase(), identity.getClass());
                    if (knownIdentityId != null) {
                        currentIdentityId = knownIdentityId.longValue();
                    } else {
                        currentIdentityId = identity.getIdInDatabase();
                    }
                } else {
                    IdentityDBModel identityDBModel = identity;
                    SyncableModel identityCopyModel = IdentityCopier.copyIdentity$default(new IdentityCopier(null, null, false, 7, null), identityDBModel, false, 2, null);
                    identityCopyModel.setIdInDatabase(EntitySaver.Companion.save(identityCopyModel));
                    currentIdentityId = identityCopyModel.getIdInDatabase();
                }
                TelnetConfigIdentityCopier telnetConfigIdentityCopier = new TelnetConfigIdentityCopier();
                TelnetConfigIdentityDBModel copy = telnetConfigIdentityCopier.copy(telnetConfigIdentity, newEncryptedWithId);
                if (copy != null) {
                    TelnetConfigIdentityDBModel telnetConfigIdentityDBModel = copy;
                    telnetConfigIdentityDBModel.setTelnetConfigId(newTelnetId);
                    telnetConfigIdentityDBModel.setIdentityId(currentIdentityId);
                    EntitySaver.Companion.save(telnetConfigIdentityDBModel);
                }
            }
        }
    }

    /**
     * Copies the identity into the target scope along with the config and links them through a
     * shared link row. A visible identity is copied only when the mapper has no entry: the copy
     * gets newEncryptedWithId, is saved and is recorded; later calls reuse the mapped id. A hidden
     * identity is copied on every call with no mapping recorded. A missing link or identity means
     * nothing is written.
     */
    private final void shareTelnetIdentityCredentials(long originalTelnetId, long newTelnetId, Long newEncryptedWithId) {
        SyncableModel raw;
        TelnetConfigIdentityDBModel raw2 = this.entityGraphHelper.getTelnetConfigIdentity(originalTelnetId);
        if (raw2 != null) {
            IdentityDBModel identity = this.entityGraphHelper.getIdentity(raw2.getIdentityId());
            if (identity != null) {
                EntityIdMapper.Companion companion;
                if (identity.isVisible()) {
                    companion = EntityIdMapper.Companion;
                    Long clearSharedIdentityId = companion.getInstance().findMappedId(identity.getIdInDatabase(), identity.getClass());
                    if (clearSharedIdentityId == null) {
                        IdentityCopier identityCopier = new IdentityCopier(this.entityGraphHelper, null, false, 6, null);
                        SyncableModel sharedIdentityModel = identityCopier.copy(identity, newEncryptedWithId);
                        if (sharedIdentityModel != null) {
                            raw = sharedIdentityModel;
                            raw.setEncryptedWith(newEncryptedWithId);
                            EntitySaver.Companion.save(raw);
                            // Recording the mapping after the save lets other configs that use
                            // this identity link to this copy instead of making another.
                            companion.getInstance().putMappedId(identity, raw);
                            TelnetConfigIdentityCopier telnetConfigIdentityCopier = new TelnetConfigIdentityCopier();
                            // The shared link is built from the original plain link's ids and
                            // saved once by the copier, then repointed to the new config and the
                            // copied identity and saved again.
                            SharedTelnetConfigIdentityDBModel copy = telnetConfigIdentityCopier.toSharedTelnetConfigIdentity(raw2, newEncryptedWithId);
                            if (copy != null) {
                                SharedTelnetConfigIdentityDBModel sharedTelnetConfigIdentityDBModel = copy;
                                sharedTelnetConfigIdentityDBModel.setTelnetConfigId(newTelnetId);
                                sharedTelnetConfigIdentityDBModel.setIdentityId(raw.getIdInDatabase());
                                EntitySaver.Companion.save(sharedTelnetConfigIdentityDBModel);
                            }
                        }
                    } else {
                        // Already copied: only a new shared link is made, pointing at the mapped
                        // identity id.
                        Long mappedIdentityId = clearSharedIdentityId;
                        TelnetConfigIdentityCopier telnetConfigIdentityCopier2 = new TelnetConfigIdentityCopier();
                        SharedTelnetConfigIdentityDBModel copy2 = telnetConfigIdentityCopier2.toSharedTelnetConfigIdentity(raw2, newEncryptedWithId);
                        if (copy2 != null) {
                            SharedTelnetConfigIdentityDBModel sharedTelnetConfigIdentityDBModel2 = copy2;
                            sharedTelnetConfigIdentityDBModel2.setTelnetConfigId(newTelnetId);
                            sharedTelnetConfigIdentityDBModel2.setIdentityId(mappedIdentityId.longValue());
                            EntitySaver.Companion.save(sharedTelnetConfigIdentityDBModel2);
                        }
                    }
                } else {
                    SyncableModel sharedIdentityModel2;
                    // Hidden identity path: the copy is stamped and saved but never registered in
                    // the mapper.
                    SyncableModel personalIdentityModel = identity;
                    IdentityCopier identityCopier2 = new IdentityCopier(this.entityGraphHelper, null, false, 6, null);
                    SyncableModel sharedIdentityModel3 = identityCopier2.copy(personalIdentityModel, newEncryptedWithId);
                    if (sharedIdentityModel3 != null) {
                        sharedIdentityModel2 = sharedIdentityModel3;
                        sharedIdentityModel2.setEncryptedWith(newEncryptedWithId);
                        EntitySaver.Companion.save(sharedIdentityModel2);
                        TelnetConfigIdentityCopier telnetConfigIdentityCopier3 = new TelnetConfigIdentityCopier();
                        SharedTelnetConfigIdentityDBModel copy3 = telnetConfigIdentityCopier3.toSharedTelnetConfigIdentity(raw2, newEncryptedWithId);
                        if (copy3 != null) {
                            SharedTelnetConfigIdentityDBModel sharedTelnetConfigIdentityDBModel3 = copy3;
                            sharedTelnetConfigIdentityDBModel3.setTelnetConfigId(newTelnetId);
                            sharedTelnetConfigIdentityDBModel3.setIdentityId(sharedIdentityModel2.getIdInDatabase());
                            EntitySaver.Companion.save(sharedTelnetConfigIdentityDBModel3);
                        }
                    }
                }
            }
        }
    }

    /**
     * Like shareTelnetIdentityCredentials, but starts from the original config's shared link row
     * and duplicates that row with copySharedTelnetConfigIdentity. A visible identity already in
     * the mapper is linked without copying and the method returns early; otherwise it is copied,
     * stamped with newEncryptedWithId, saved and mapped. Hidden identities are copied on every
     * call.
     */
    private final void reshareTelnetIdentityCredentials(long originalTelnetId, long newTelnetId, Long newEncryptedWithId) {
        SyncableModel sharedIdentityModel;
        SharedTelnetConfigIdentityDBModel sharedTelnetConfigIdentity = this.entityGraphHelper.getSharedTelnetConfigIdentity(originalTelnetId);
        if (sharedTelnetConfigIdentity != null) {
            IdentityDBModel identity = this.entityGraphHelper.getIdentity(sharedTelnetConfigIdentity.getIdentityId());
            if (identity != null) {
                if (identity.isVisible()) {
                    // An identity already copied in this run is reused through the mapper.
                    Long mappedIdentityId = EntityIdMapper.Companion.getInstance().findMappedId(identity.getIdInDatabase(), identity.getClass());
                    if (mappedIdentityId != null) {
                        // The duplicated link row already carries the target encryptedWith; it is
                        // then repointed and saved.
                        SharedTelnetConfigIdentityDBModel link = new TelnetConfigIdentityCopier().copySharedTelnetConfigIdentity(sharedTelnetConfigIdentity, newEncryptedWithId);
                        if (link != null) {
                            link.setTelnetConfigId(newTelnetId);
                            link.setIdentityId(mappedIdentityId.longValue());
                            EntitySaver.Companion.save(link);
                        }
                        // Returning here keeps the copy path below from creating a second
                        // identity.
                        return;
                    }
                    IdentityCopier identityCopier = new IdentityCopier(this.entityGraphHelper, null, false, 6, null);
                    SyncableModel identityCopyModel = identityCopier.copy(identity, newEncryptedWithId);
                    if (identityCopyModel != null) {
                        sharedIdentityModel = identityCopyModel;
                        sharedIdentityModel.setEncryptedWith(newEncryptedWithId);
                        EntitySaver.Companion.save(sharedIdentityModel);
                        // Mapped after saving so a later config that uses the same identity takes
                        // the early-return path above.
                        EntityIdMapper.Companion.getInstance().putMappedId(identity, sharedIdentityModel);
                        TelnetConfigIdentityCopier telnetConfigIdentityCopier = new TelnetConfigIdentityCopier();
                        SharedTelnetConfigIdentityDBModel copy = telnetConfigIdentityCopier.copySharedTelnetConfigIdentity(sharedTelnetConfigIdentity, newEncryptedWithId);
                        if (copy != null) {
                            SharedTelnetConfigIdentityDBModel sharedTelnetConfigIdentityDBModel = copy;
                            sharedTelnetConfigIdentityDBModel.setTelnetConfigId(newTelnetId);
                            sharedTelnetConfigIdentityDBModel.setIdentityId(sharedIdentityModel.getIdInDatabase());
                            EntitySaver.Companion.save(sharedTelnetConfigIdentityDBModel);
                        }
                    }
                } else {
                    IdentityCopier identityCopier2 = new IdentityCopier(this.entityGraphHelper, null, false, 6, null);
                    SyncableModel personalIdentityModel = identityCopier2.copy(identity, newEncryptedWithId);
                    if (personalIdentityModel != null) {
                        sharedIdentityModel = personalIdentityModel;
                        sharedIdentityModel.setEncryptedWith(newEncryptedWithId);
                        EntitySaver.Companion.save(sharedIdentityModel);
                        TelnetConfigIdentityCopier telnetConfigIdentityCopier2 = new TelnetConfigIdentityCopier();
                        SharedTelnetConfigIdentityDBModel copy2 = telnetConfigIdentityCopier2.copySharedTelnetConfigIdentity(sharedTelnetConfigIdentity, newEncryptedWithId);
                        if (copy2 != null) {
                            SharedTelnetConfigIdentityDBModel sharedTelnetConfigIdentityDBModel2 = copy2;
                            sharedTelnetConfigIdentityDBModel2.setTelnetConfigId(newTelnetId);
                            sharedTelnetConfigIdentityDBModel2.setIdentityId(sharedIdentityModel.getIdInDatabase());
                            EntitySaver.Companion.save(sharedTelnetConfigIdentityDBModel2);
                        }
                    }
                }
            }
        }
    }

    /**
     * Turns the original shared link into a plain link for a config moving to the personal scope.
     * The identity is copied with newEncryptedWithId; for visible identities the copy is recorded
     * in the mapper on first use and reused afterwards. Unlike the sharing handlers, this method
     * calls neither setEncryptedWith nor EntitySaver on the identity copy, so the link uses
     * whatever id the copy already holds.
     */
    private final void unshareTelnetIdentityCredentials(long originalTelnetId, long newTelnetId, Long newEncryptedWithId) {
        SyncableModel clearIdentityModel;
        SharedTelnetConfigIdentityDBModel sharedTelnetConfigIdentity = this.entityGraphHelper.getSharedTelnetConfigIdentity(originalTelnetId);
        if (sharedTelnetConfigIdentity != null) {
            IdentityDBModel identity = this.entityGraphHelper.getIdentity(sharedTelnetConfigIdentity.getIdentityId());
            if (identity != null) {
                EntityIdMapper.Companion companion;
                if (identity.isVisible()) {
                    companion = EntityIdMapper.Companion;
                    Long clearIdentityId = companion.getInstance().findMappedId(identity.getIdInDatabase(), identity.getClass());
                    if (clearIdentityId == null) {
                        IdentityCopier identityCopier = new IdentityCopier(this.entityGraphHelper, null, false, 6, null);
                        clearIdentityModel = identityCopier.copy(identity, newEncryptedWithId);
                        if (clearIdentityModel != null) {
                            companion.getInstance().putMappedId(identity, clearIdentityModel);
                            TelnetConfigIdentityCopier telnetConfigIdentityCopier = new TelnetConfigIdentityCopier();
                            // toTelnetConfigIdentity saves a plain link with the shared row's ids;
                            // it is then repointed to the new config and identity and saved again.
                            TelnetConfigIdentityDBModel telnetConfigIdentityDBModel = telnetConfigIdentityCopier.toTelnetConfigIdentity(sharedTelnetConfigIdentity);
                            telnetConfigIdentityDBModel.setTelnetConfigId(newTelnetId);
                            telnetConfigIdentityDBModel.setIdentityId(clearIdentityModel.getIdInDatabase());
                            EntitySaver.Companion.save(telnetConfigIdentityDBModel);
                        }
                    } else {
                        Long clearIdentityId2 = clearIdentityId;
                        TelnetConfigIdentityCopier telnetConfigIdentityCopier2 = new TelnetConfigIdentityCopier();
                        TelnetConfigIdentityDBModel mappedTelnetConfigIdentity = telnetConfigIdentityCopier2.toTelnetConfigIdentity(sharedTelnetConfigIdentity);
                        mappedTelnetConfigIdentity.setTelnetConfigId(newTelnetId);
                        mappedTelnetConfigIdentity.setIdentityId(clearIdentityId2.longValue());
                        EntitySaver.Companion.save(mappedTelnetConfigIdentity);
                    }
                } else {
                    // Hidden identity path: a new copy on every call, with no mapper entry.
                    IdentityCopier identityCopier2 = new IdentityCopier(this.entityGraphHelper, null, false, 6, null);
                    SyncableModel identityCopyModel = identityCopier2.copy(identity, newEncryptedWithId);
                    if (identityCopyModel != null) {
                        clearIdentityModel = identityCopyModel;
                        TelnetConfigIdentityCopier telnetConfigIdentityCopier3 = new TelnetConfigIdentityCopier();
                        TelnetConfigIdentityDBModel telnetConfigIdentityDBModel2 = telnetConfigIdentityCopier3.toTelnetConfigIdentity(sharedTelnetConfigIdentity);
                        telnetConfigIdentityDBModel2.setTelnetConfigId(newTelnetId);
                        telnetConfigIdentityDBModel2.setIdentityId(clearIdentityModel.getIdInDatabase());
                        EntitySaver.Companion.save(telnetConfigIdentityDBModel2);
                    }
                }
            }
        }
    }

    // Chooses how the identity linked to the copied config is carried over, by sharing direction and credentials mode.
    private final void dispatchIdentityTransfer(long originalTelnetId, long newTelnetId, Long originalEncryptedWithId, Long newEncryptedWithId, String targetCredentialsMode) {
        // resolve compares the two encryptedWith values; the result is matched against three
        // direction strings, and any other result leaves the new config without a link.
        String shareDirection = SharingDirection.Companion.resolve(originalEncryptedWithId, newEncryptedWithId);
        // The hash tests only narrow the choice; each branch confirms with equals, so a string
        // whose hash matches but whose text differs does nothing.
        int hashCode = shareDirection.hashCode();
        if (hashCode != -1325729782) {
            if (hashCode != -109877073) {
                if (hashCode == 817423626 && shareDirection.equals("FromPersonalToShared")) {
                    // Personal to shared: credentials_sharing copies the identity into the target,
                    // while no_credentials_sharing and multikey link to the existing or mapped
                    // identity through relinkTelnetIdentity.
                    switch (targetCredentialsMode.hashCode()) {
                        case -648741223:
                            if (targetCredentialsMode.equals("credentials_sharing")) {
                                shareTelnetIdentityCredentials(originalTelnetId, newTelnetId, newEncryptedWithId);
                                return;
                            }
                            return;
                        case 304885531:
                            if (targetCredentialsMode.equals("no_credentials_sharing")) {
                                relinkTelnetIdentity(originalTelnetId, newTelnetId, newEncryptedWithId);
                                return;
                            }
                            return;
                        case 653824646:
                            if (targetCredentialsMode.equals("multikey")) {
                                relinkTelnetIdentity(originalTelnetId, newTelnetId, newEncryptedWithId);
                                return;
                            }
                            return;
                        default:
                            return;
                    }
                }
            } else if (shareDirection.equals("FromSharedToShared")) {
                // Shared to shared: credentials_sharing duplicates the shared link with a copied
                // identity; no_credentials_sharing uses relinkTelnetIdentityCopy and multikey uses
                // relinkTelnetIdentity, and both of those read a plain link of the original
                // config.
                switch (targetCredentialsMode.hashCode()) {
                    case -648741223:
                        if (targetCredentialsMode.equals("credentials_sharing")) {
                            reshareTelnetIdentityCredentials(originalTelnetId, newTelnetId, newEncryptedWithId);
                            return;
                        }
                        return;
                    case 304885531:
                        if (targetCredentialsMode.equals("no_credentials_sharing")) {
                            relinkTelnetIdentityCopy(originalTelnetId, newTelnetId, newEncryptedWithId);
                            return;
                        }
                        return;
                    case 653824646:
                        if (targetCredentialsMode.equals("multikey")) {
                            relinkTelnetIdentity(originalTelnetId, newTelnetId, newEncryptedWithId);
                            return;
                        }
                        return;
                    default:
                        return;
                }
            }
        } else if (shareDirection.equals("FromSharedToPersonal")) {
            // Shared to personal: credentials_sharing converts the shared link into a plain one;
            // both other modes use relinkTelnetIdentityCopy.
            switch (targetCredentialsMode.hashCode()) {
                case -648741223:
                    if (targetCredentialsMode.equals("credentials_sharing")) {
                        unshareTelnetIdentityCredentials(originalTelnetId, newTelnetId, newEncryptedWithId);
                        return;
                    }
                    return;
                case 304885531:
                    if (targetCredentialsMode.equals("no_credentials_sharing")) {
                        relinkTelnetIdentityCopy(originalTelnetId, newTelnetId, newEncryptedWithId);
                        return;
                    }
                    return;
                case 653824646:
                    if (targetCredentialsMode.equals("multikey")) {
                        relinkTelnetIdentityCopy(originalTelnetId, newTelnetId, newEncryptedWithId);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Makes a saved duplicate in the same scope: unlike copy, it sets no encryptedWith and creates
     * no identity link. The argument must be non-null.
     */
    public final TelnetRemoteConfigDBModel duplicateRemoteConfig(TelnetRemoteConfigDBModel originalTelnetConfig) {
        TelnetRemoteConfigDBModel copiedConfig = new TelnetRemoteConfigDBModel(originalTelnetConfig.getFontSize(), originalTelnetConfig.getPort(), originalTelnetConfig.isIsCursorBlink(), originalTelnetConfig.getIdentityId(), originalTelnetConfig.getColorScheme(), originalTelnetConfig.getCharset());
        copiedConfig.setIdInDatabase(EntitySaver.Companion.save(copiedConfig));
        return copiedConfig;
    }
}
