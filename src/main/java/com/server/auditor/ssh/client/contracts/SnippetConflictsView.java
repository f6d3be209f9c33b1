/*
 * Moxy view contract through which a presenter drives snippet-package conflict resolution. It
 * selects packages and snippets, shows each ConflictItem as resolved or still conflicting, and
 * switches between saving, progress, empty and no-conflict states. It also edits name and
 * description text, opens conflict screens or help, and finishes the flow.
 */
package com.server.auditor.ssh.client.contracts;

import android.text.Editable;

import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel;
import com.server.auditor.ssh.client.help.AuthResult;
import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData;
import com.server.auditor.ssh.client.vaults.conflicts.SourceEntitiesArgData;

import dq.ConflictItem;

import moxy.MvpView;

public interface SnippetConflictsView extends MvpView {
    /**
     * Ids here are boxed Long, so a null id can be passed, unlike the primitive long ids used by
     * removeSnippet and the conflict methods.
     */
    void selectPackage(Long packageId);

    void showSaving();

    void onProgressStart();

    void showPackageInfo(SnippetPackageDBModel packageDBModel, String onlineHint);

    void showResolvedItem(ConflictItem item);

    void showConflictItem(ConflictItem item);

    void setOverwriteVisible(boolean visible);

    void showEmptyList();

    void showNoConflicts();

    void selectSnippet(Long snippetId);

    void setApplyEnabled(boolean enabled);

    void hideCircularProgressBar();

    void finishFlow();

    void savePackage();

    void setNameText(Editable name);

    void setDescriptionText(Editable description);

    void reloadPackages();

    void retryLoad();

    /**
     * Takes the same arguments as showConflictList, so one conflict set can open either as a
     * dialog or as a list.
     */
    void showConflictDialog(long snippetId, String rootPath,
                            ConflictsArgData[] conflicts,
                            SourceEntitiesArgData[] sourceEntities,
                            String baseTreeHash);

    void showHelpTopic(AuthResult authResult);

    void closeDialog();

    void showConflictList(long snippetId, String rootPath,
                          ConflictsArgData[] conflicts,
                          SourceEntitiesArgData[] sourceEntities,
                          String baseTreeHash);

    void setSelected(boolean selected, Long packageId);

    void removeSnippet(long snippetId);
}
