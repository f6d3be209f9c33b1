package com.server.auditor.ssh.client.contracts

import com.server.auditor.ssh.client.database.models.TagDBModel
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * The view state of the tags picker, in Moxy's plain form (no annotation processing here): each
 * call on TagsManagerView becomes a command that reaches every attached view, and is replayed to
 * a view that attaches later when its strategy keeps it (the lists), or run once (the rest).
 */
class TagsManagerViewState : MvpViewState<TagsManagerView>(), TagsManagerView {

    private class Command(
        tag: String,
        strategy: Class<out StateStrategy>,
        private val call: (TagsManagerView) -> Unit,
    ) : ViewCommand<TagsManagerView>(tag, strategy) {
        override fun apply(view: TagsManagerView) = call(view)
    }

    private fun run(tag: String, strategy: Class<out StateStrategy>, call: (TagsManagerView) -> Unit) {
        val command = Command(tag, strategy, call)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(call)
        viewCommands.afterApply(command)
    }

    override fun onTagListLoaded(tagList: MutableList<TagDBModel>, initialSelectedItems: List<Long>) =
        run("onTagListLoaded", AddToEndSingleTagStrategy::class.java) { it.onTagListLoaded(tagList, initialSelectedItems) }

    override fun onTagsLoaded(tags: List<TagDBModel>) =
        run("onTagsLoaded", AddToEndSingleTagStrategy::class.java) { it.onTagsLoaded(tags) }

    override fun onTagEdited(editedTag: TagDBModel) =
        run("onTagEdited", OneExecutionStateStrategy::class.java) { it.onTagEdited(editedTag) }

    override fun onTagEditRequested(tagDBModel: TagDBModel) =
        run("onTagEditRequested", OneExecutionStateStrategy::class.java) { it.onTagEditRequested(tagDBModel) }

    override fun onTagRemoved(tagDBModel: TagDBModel, position: Int) =
        run("onTagRemoved", OneExecutionStateStrategy::class.java) { it.onTagRemoved(tagDBModel, position) }

    override fun onCreateTagRequested() =
        run("onCreateTagRequested", OneExecutionStateStrategy::class.java) { it.onCreateTagRequested() }

    override fun onTagDialogDismissed() =
        run("onTagDialogDismissed", OneExecutionStateStrategy::class.java) { it.onTagDialogDismissed() }

    override fun onNotEnoughPermissions() =
        run("onNotEnoughPermissions", OneExecutionStateStrategy::class.java) { it.onNotEnoughPermissions() }
}
