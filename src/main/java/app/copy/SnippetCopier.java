/*
 * Copies snippets together with their links to hosts, and also offers an unsaved duplicate. copy
 * marks the snippet in SyncContext, saves a new snippet to get its id, then copies each
 * snippet-host link through SnippetHostCopier and repoints it at the new snippet.
 * SnippetPackageCopier calls copy for each snippet in a package.
 */
package app.copy;

import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.SnippetHostDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import app.sync.db.EntitySaver;
import graph.EntityGraphHelper;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SnippetCopier extends EntityCopier {

    private final EntityGraphHelper entityGraphHelper;
    /**
     * Passed to SnippetHostCopier, which hands it to HostCopier for any host it has to copy.
     */
    private final String targetCredentialsMode;

    public SnippetCopier(EntityGraphHelper entityGraphHelper, String targetCredentialsMode) {
        Intrinsics.checkNotNullParameter(entityGraphHelper, "entityGraphHelper");
        Intrinsics.checkNotNullParameter(targetCredentialsMode, "targetCredentialsMode");
        this.entityGraphHelper = entityGraphHelper;
        this.targetCredentialsMode = targetCredentialsMode;
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public SnippetCopier(EntityGraphHelper entityGraphHelper, String targetCredentialsMode, int defaultsMask,
                         DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0
                ? new EntityGraphHelper(null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, 262143, null) : entityGraphHelper,
                (defaultsMask & 2) != 0 ? "no_credentials_sharing" : targetCredentialsMode);
    }

    /**
     * SnippetHostCopier saves each link while it still points at the original snippet, so the link
     * is saved again here with copiedSnippetId. Links for which it returns null are skipped.
     */
    private void copyHostLinks(SnippetDBModel originalSnippet, long copiedSnippetId, Long targetVaultId) {
        List<SnippetHostDBModel> hostLinks =
                (List<SnippetHostDBModel>) entityGraphHelper.findSnippetHosts(originalSnippet.getIdInDatabase());
        for (SnippetHostDBModel hostLink : hostLinks) {
            SnippetHostCopier hostLinkCopier = new SnippetHostCopier(entityGraphHelper, targetCredentialsMode);
            SyncableModel copied = hostLinkCopier.copy(hostLink, targetVaultId);
            if (copied != null) {
                SnippetHostDBModel copiedLink = (SnippetHostDBModel) copied;
                copiedLink.setSnippetId(copiedSnippetId);
                EntitySaver.Companion.save(copiedLink);
            }
        }
    }

    @Override
    public SnippetDBModel copy(SyncableModel originalEntity, Long targetVaultId) {
        Intrinsics.checkNotNullParameter(originalEntity, "originalEntity");

        // Returns null for anything that is not a snippet or for a snippet already copied in this
        // context. The mark set right after the check prevents a second copy.
        if (!(originalEntity instanceof SnippetDBModel) 
                || SyncContext.Companion.isAlreadyCopied(originalEntity)) {
            return null;
        }

        SyncContext.Companion.markAsCopied(originalEntity);

        SnippetDBModel originalSnippet = (SnippetDBModel) originalEntity;
        String title = originalSnippet.getTitle();
        Intrinsics.checkNotNull(title);
        // An empty title falls back to the expression: title "" with expression "ls -la" gives "ls
        // -la Copy".
        String titlePrefix = title.length() == 0 ? null : title;
        if (titlePrefix == null) {
            titlePrefix = originalSnippet.getExpression();
        }

        SnippetDBModel copiedSnippet = new SnippetDBModel(
            titlePrefix + " Copy",
            originalSnippet.getExpression());

        // The source vault is kept here; SnippetPackageCopier replaces it with the target vault
        // afterwards.
        copiedSnippet.setEncryptedWith(originalSnippet.getEncryptedWith());
        copiedSnippet.setScriptStructure(originalSnippet.getScriptStructure());
        copiedSnippet.setCloseAfterRunDefault(originalSnippet.getCloseAfterRunDefault());

        // The id must exist before the links are copied, because each copied link is pointed at
        // it.
        long copiedSnippetId = EntitySaver.Companion.save(copiedSnippet);
        copiedSnippet.setIdInDatabase(copiedSnippetId);
        copyHostLinks(originalSnippet, copiedSnippetId, targetVaultId);
        return copiedSnippet;
    }

    /**
     * Builds the same titled copy with the script structure and close-after-run flag, but sets no
     * vault, id or host links. It neither saves the snippet nor touches SyncContext.
     */
    public final SnippetDBModel copySnippet(SnippetDBModel originalSnippet) {
        Intrinsics.checkNotNullParameter(originalSnippet, "originalSnippet");

        String title = originalSnippet.getTitle();
        Intrinsics.checkNotNull(title);
        String titlePrefix = title.length() == 0 ? null : title;
        if (titlePrefix == null) {
            titlePrefix = originalSnippet.getExpression();
        }

        SnippetDBModel newSnippet = new SnippetDBModel(
            titlePrefix + " Copy",
            originalSnippet.getExpression());

        newSnippet.setScriptStructure(originalSnippet.getScriptStructure());
        newSnippet.setCloseAfterRunDefault(originalSnippet.getCloseAfterRunDefault());
        return newSnippet;
    }
}
