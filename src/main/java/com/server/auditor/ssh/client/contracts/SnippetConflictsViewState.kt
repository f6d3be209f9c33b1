/*
 * Feeds a presenter's calls for a snippet conflicts view into Moxy's command queue, so they reach
 * every attached view and, where kept, views that attach later. Each override builds a Command
 * with the method name as tag and hands it to run. Calls that set a selection, text, a flag, the
 * empty list, the help topic or the hiding of the circular bar stay queued, one per tag. Progress
 * start, saving, conflict items and dialogs, and flow steps leave the queue once delivered.
 */
package com.server.auditor.ssh.client.contracts

import android.text.Editable
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.help.AuthResult
import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData
import com.server.auditor.ssh.client.vaults.conflicts.SourceEntitiesArgData
import dq.ConflictItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * The view state of the snippet package editor, in Moxy's plain form (no annotation processing
 * here): each call becomes a command for every attached view; the form's state (name, vault,
 * save button) is replayed to a view that attaches later, dialogs and flow steps run once.
 */
class SnippetConflictsViewState : MvpViewState<SnippetConflictsView>(), SnippetConflictsView {

    /**
     * AddToEndSingleStrategy removes queued commands of the same class, and every command here is
     * a Command, so one such call would wipe all the others. It is therefore swapped for the tag
     * strategy, which removes only commands with the same tag. For example, setNameText then
     * setApplyEnabled keep both, and a second setNameText replaces only the first.
     */
    private class Command(
        tag: String,
        strategy: Class<out StateStrategy>,
        private val call: (SnippetConflictsView) -> Unit,
    ) : ViewCommand<SnippetConflictsView>(
        tag,
        if (strategy == AddToEndSingleStrategy::class.java) AddToEndSingleTagStrategy::class.java else strategy,
    ) {
        override fun apply(view: SnippetConflictsView) = call(view)
    }

    /**
     * The command is queued before the view check, so nothing is lost with no view attached. The
     * early return skips afterApply, and even a one-shot command waits for the next view.
     */
    private fun run(tag: String, strategy: Class<out StateStrategy>, call: (SnippetConflictsView) -> Unit) {
        val command = Command(tag, strategy, call)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(call)
        viewCommands.afterApply(command)
    }

    override fun selectPackage(packageId: Long?) =
        run("selectPackage", AddToEndSingleStrategy::class.java) { it.selectPackage(packageId) }

    override fun showSaving() =
        run("showSaving", OneExecutionStateStrategy::class.java) { it.showSaving() }

    override fun onProgressStart() =
        run("onProgressStart", OneExecutionStateStrategy::class.java) { it.onProgressStart() }

    /**
     * Package info is one-shot, so a view that attaches after delivery does not get it again.
     */
    override fun showPackageInfo(packageDBModel: SnippetPackageDBModel, onlineHint: String) =
        run("showPackageInfo", OneExecutionStateStrategy::class.java) { it.showPackageInfo(packageDBModel, onlineHint) }

    override fun showResolvedItem(item: ConflictItem) =
        run("showResolvedItem", OneExecutionStateStrategy::class.java) { it.showResolvedItem(item) }

    override fun showConflictItem(item: ConflictItem) =
        run("showConflictItem", OneExecutionStateStrategy::class.java) { it.showConflictItem(item) }

    override fun setOverwriteVisible(visible: Boolean) =
        run("setOverwriteVisible", AddToEndSingleStrategy::class.java) { it.setOverwriteVisible(visible) }

    override fun showEmptyList() =
        run("showEmptyList", AddToEndSingleStrategy::class.java) { it.showEmptyList() }

    override fun showNoConflicts() =
        run("showNoConflicts", OneExecutionStateStrategy::class.java) { it.showNoConflicts() }

    override fun selectSnippet(snippetId: Long?) =
        run("selectSnippet", AddToEndSingleStrategy::class.java) { it.selectSnippet(snippetId) }

    override fun setApplyEnabled(enabled: Boolean) =
        run("setApplyEnabled", AddToEndSingleStrategy::class.java) { it.setApplyEnabled(enabled) }

    /**
     * Only hiding the circular bar is replayed. onProgressStart is one-shot, so a view attaching
     * after delivery sees no start but still gets the last hide.
     */
    override fun hideCircularProgressBar() =
        run("hideCircularProgressBar", AddToEndSingleStrategy::class.java) { it.hideCircularProgressBar() }

    override fun finishFlow() =
        run("finishFlow", OneExecutionStateStrategy::class.java) { it.finishFlow() }

    override fun savePackage() =
        run("savePackage", OneExecutionStateStrategy::class.java) { it.savePackage() }

    override fun setNameText(name: Editable) =
        run("setNameText", AddToEndSingleStrategy::class.java) { it.setNameText(name) }

    override fun setDescriptionText(description: Editable) =
        run("setDescriptionText", AddToEndSingleStrategy::class.java) { it.setDescriptionText(description) }

    override fun reloadPackages() =
        run("reloadPackages", OneExecutionStateStrategy::class.java) { it.reloadPackages() }

    override fun retryLoad() =
        run("retryLoad", OneExecutionStateStrategy::class.java) { it.retryLoad() }

    override fun showConflictDialog(snippetId: Long, rootPath: String, conflicts: Array<ConflictsArgData>, sourceEntities: Array<SourceEntitiesArgData>, baseTreeHash: String) =
        run("showConflictDialog", OneExecutionStateStrategy::class.java) { it.showConflictDialog(snippetId, rootPath, conflicts, sourceEntities, baseTreeHash) }

    /**
     * Replayed with its last argument, including null, to each view that attaches later.
     */
    override fun showHelpTopic(authResult: AuthResult?) =
        run("showHelpTopic", AddToEndSingleStrategy::class.java) { it.showHelpTopic(authResult) }

    override fun closeDialog() =
        run("closeDialog", OneExecutionStateStrategy::class.java) { it.closeDialog() }

    override fun showConflictList(snippetId: Long, rootPath: String, conflicts: Array<ConflictsArgData>, sourceEntities: Array<SourceEntitiesArgData>, baseTreeHash: String) =
        run("showConflictList", OneExecutionStateStrategy::class.java) { it.showConflictList(snippetId, rootPath, conflicts, sourceEntities, baseTreeHash) }

    /**
     * One tag serves all packages: the queue keeps only the last setSelected call, whatever its
     * packageId.
     */
    override fun setSelected(selected: Boolean, packageId: Long?) =
        run("setSelected", AddToEndSingleStrategy::class.java) { it.setSelected(selected, packageId) }

    /**
     * Removals are one-shot and are not replayed to a later view.
     */
    override fun removeSnippet(snippetId: Long) =
        run("removeSnippet", OneExecutionStateStrategy::class.java) { it.removeSnippet(snippetId) }
}
