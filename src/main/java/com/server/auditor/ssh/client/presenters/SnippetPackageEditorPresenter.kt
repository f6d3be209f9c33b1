package com.server.auditor.ssh.client.presenters

import android.app.Activity
import android.text.SpannableStringBuilder
import app.di.AppComponents
import com.server.auditor.ssh.client.contracts.SnippetConflictsView
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PackageEditorScreenViewModel
import dq.ConflictItem
import moxy.MvpPresenter

/**
 * The snippet package editor (SnippetPackageEditorScreen): a new package (packageId null or -1) or the
 * package packageId, its name and the vault it goes to. Save is enabled while the name is not
 * blank; saving stores the package (and syncs it), reports it to the editor screen's model and
 * ends the flow.
 */
class SnippetPackageEditorPresenter(private val packageId: Long?) : MvpPresenter<SnippetConflictsView>() {

    private val apiAdapter = AppComponents.getInstance().snippetPackageApiAdapter
    private var savedName = ""
    private var name = ""
    private var targetEncryptedWith: Long? = null

    private fun editedPackage(): SnippetPackageDBModel? =
        packageId?.takeIf { it >= 0 }?.let { AppComponents.getInstance().snippetPackageDBAdapter.getItemByLocalId(it) }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val model = editedPackage()
        if (model != null) {
            savedName = model.label.orEmpty()
            name = savedName
            targetEncryptedWith = model.encryptedWith
            viewState.setNameText(SpannableStringBuilder(savedName))
        }
        viewState.setSelected(false, targetEncryptedWith)
        viewState.hideCircularProgressBar()
        viewState.setApplyEnabled(name.isNotBlank())
    }

    /** The vault a new package goes to. */
    fun setSelectedPackageId(vaultId: Long?) {
        if (editedPackage() == null) targetEncryptedWith = vaultId
    }

    fun onNameChanged(name: String) {
        this.name = name
        viewState.showHelpTopic(null)
        viewState.setApplyEnabled(name.isNotBlank())
        viewState.setOverwriteVisible(name != savedName)
    }

    /** Save from the editor screen's top bar. */
    fun onComposeSave() = savePackage(name)

    fun savePackage(name: String) {
        if (name.isBlank()) return
        val model = editedPackage()
        val id = if (model != null) {
            model.label = name
            apiAdapter.putItem(model)
            model.idInDatabase
        } else {
            apiAdapter.postItem(SnippetPackageDBModel(name, targetEncryptedWith != null, targetEncryptedWith))
        }
        savedName = name
        viewState.setOverwriteVisible(false)
        PackageEditorScreenViewModel.getInstance()?.onPackageSaved(id, model == null)
        viewState.finishFlow()
    }

    /** Save into the vault picked in the editor's vault sheet. */
    fun savePackageWithVault(vaultItem: ConflictItem, name: String, packageId: Long?) {
        targetEncryptedWith = vaultItem.targetEncryptedWith
        savePackage(name)
    }

    fun saveWithVaultFlow(vaultItem: ConflictItem, name: String) {
        targetEncryptedWith = vaultItem.targetEncryptedWith
        savePackage(name)
    }

    /** The conflicts screen came back: resolved (RESULT_OK) saves, anything else keeps editing. */
    fun handleConflictsResult(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) savePackage(name)
    }

    fun onCircularProgressLayoutHidden() = viewState.setApplyEnabled(name.isNotBlank())

    fun onVaultFlowCompleted() = viewState.finishFlow()
}
