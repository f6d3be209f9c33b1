/*
 * Copies a snippet package together with the snippets inside it. copy marks the package in
 * SyncContext and saves a new package labelled with " Copy" to get its id. copySnippets then runs
 * SnippetCopier on each snippet and moves each result into the new package and the target vault.
 * Each snippet's host links are copied along the way through SnippetCopier and SnippetHostCopier.
 */
package app.copy;

import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import app.sync.db.EntitySaver;
import graph.EntityGraphHelper;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SnippetPackageCopier extends EntityCopier {

    private final EntityGraphHelper entityGraphHelper;
    /**
     * Passed down through SnippetCopier to the host copies made for snippet links.
     */
    private final String targetCredentialsMode;

    public SnippetPackageCopier(EntityGraphHelper entityGraphHelper, String targetCredentialsMode) {
        Intrinsics.checkNotNullParameter(entityGraphHelper, "entityGraphHelper");
        Intrinsics.checkNotNullParameter(targetCredentialsMode, "targetCredentialsMode");
        this.entityGraphHelper = entityGraphHelper;
        this.targetCredentialsMode = targetCredentialsMode;
    }

    /**
     * A snippet already copied in this sync context returns null and is not added to the new
     * package. Each copied snippet is saved again once its package id points at the copy and it
     * is in the target vault, like the package (the copier keeps the source's vault on it).
     */
    private void copySnippets(SnippetPackageDBModel originalPackage, long copiedPackageId, Long targetVaultId) {
        List<SnippetDBModel> snippets = entityGraphHelper.findSnippets(originalPackage.getIdInDatabase());
        for (SnippetDBModel snippet : snippets) {
            SnippetCopier snippetCopier = new SnippetCopier(entityGraphHelper, targetCredentialsMode);
            SyncableModel copied = snippetCopier.copy(snippet, targetVaultId);
            if (copied != null) {
                SnippetDBModel copiedSnippet = (SnippetDBModel) copied;
                copiedSnippet.setPackageId(copiedPackageId);
                copiedSnippet.setEncryptedWith(targetVaultId);
                copiedSnippet.setShared(targetVaultId != null);
                EntitySaver.Companion.save(copiedSnippet);
            }
        }
    }

    @Override
    public SnippetPackageDBModel copy(SyncableModel originalEntity, Long targetVaultId) {
        Intrinsics.checkNotNullParameter(originalEntity, "originalEntity");

        // Returns null for anything that is not a package or for a package already copied in this
        // context. The mark set right after the check keeps it from being copied twice.
        if (!(originalEntity instanceof SnippetPackageDBModel) 
                || SyncContext.Companion.isAlreadyCopied(originalEntity)) {
            return null;
        }

        SyncContext.Companion.markAsCopied(originalEntity);

        SnippetPackageDBModel originalPackage = (SnippetPackageDBModel) originalEntity;
        // The label gains the suffix, so "Tools" becomes "Tools Copy". The shared flag and vault
        // are taken from the source package, not from targetVaultId.
        SnippetPackageDBModel copiedPackage = new SnippetPackageDBModel(
            originalPackage.getLabel() + " Copy",
            originalPackage.isShared(),
            originalPackage.getEncryptedWith());

        // The package id must exist before the snippets are copied, because each copied snippet's
        // package id is set to it.
        long copiedPackageId = EntitySaver.Companion.save(copiedPackage);
        copiedPackage.setIdInDatabase(copiedPackageId);
        copySnippets(originalPackage, copiedPackageId, targetVaultId);
        return copiedPackage;
    }
}
