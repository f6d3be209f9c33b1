/*
 * Builds the form in code and keeps the chosen package and default host ids in fields, because
 * they come back as actions from the shared SnippetEditorScreenViewModel rather than from views. A
 * snapshot of title, script, package and hosts is taken after loading and again after each save.
 * On every change that snapshot is compared with the current values to report unsaved changes, and
 * the same call reports whether saving is allowed. The model is reached through its static current
 * instance, so every report and request is skipped while that is null.
 */
package com.server.auditor.ssh.client.fragments.snippets

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.di.AppComponents
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SnippetHostDBModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetEditorScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetEditorScreenViewModel.ComposeAction
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetEditorScreenViewModel.FragmentAction
import kotlinx.coroutines.launch

/**
 * The snippet editor form: name, script, package and default hosts. A new snippet is made when no
 * snippet comes in "bundle_snippet_key". Save is enabled while the script is not blank; the screen's
 * save stores the snippet (and its default hosts) and reports it.
 */
class SnippetEditorScreen : Fragment() {

    /**
     * Null until a new snippet is first saved; from then on, later saves update the stored row
     * instead of adding another.
     */
    private var snippet: SnippetDBModel? = null
    private var packageId: Long? = null
    private var hostIds: List<Long> = emptyList()
    private lateinit var titleField: EditText
    private lateinit var scriptField: EditText
    private lateinit var packageButton: Button
    private lateinit var hostsButton: Button
    /**
     * The baseline reportState compares against. A list compares element by element, so the same
     * host ids in a different order count as a change.
     */
    private var savedState: List<Any?> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val arguments = requireArguments()
        // An existing snippet's own package takes precedence over the package-id argument, and -1
        // in the argument means no package.
        @Suppress("DEPRECATION")
        snippet = arguments.getSerializable(BUNDLE_SNIPPET) as SnippetDBModel?
        packageId = snippet?.packageId ?: arguments.getLong(BUNDLE_PACKAGE_ID, -1L).takeIf { it != -1L }
        // Default hosts come from the database, not from the snippet; rows with a null host id are
        // dropped, and a new snippet starts with none.
        hostIds = snippet?.let { existing ->
            AppComponents.get().snippetHostDBAdapter.getSnippetHostsBySnippetId(existing.idInDatabase).mapNotNull { it.hostId }
        } ?: emptyList()

        val context = inflater.context
        titleField = EditText(context).apply {
            setHint(R.string.env_variables_variable_name)
            setSingleLine(true)
            setText(snippet?.title ?: "")
        }
        scriptField = EditText(context).apply {
            setHint(R.string.script)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            setText(snippet?.expression ?: "")
        }
        packageButton = Button(context).apply {
            setOnClickListener { SnippetEditorScreenViewModel.current?.sendFragmentAction(FragmentAction.SelectPackage(packageId)) }
        }
        hostsButton = Button(context).apply {
            setText(R.string.default_target_button_title)
            setOnClickListener {
                SnippetEditorScreenViewModel.current?.sendFragmentAction(FragmentAction.SelectDefaultHosts(packageId, hostIds))
            }
        }
        showPackage()
        // Taken before the text watchers are attached, so the loaded values become the unchanged
        // state.
        savedState = currentState()

        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = reportState()
        }
        titleField.addTextChangedListener(watcher)
        scriptField.addTextChangedListener(watcher)

        val form = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleField)
            addView(scriptField)
            addView(packageButton)
            addView(hostsButton)
        }
        return ScrollView(context).apply { addView(form) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reports once at the start, so the save button and the unsaved flag are right before any
        // edit.
        reportState()
        val model = SnippetEditorScreenViewModel.current ?: return
        // The collection ends with the view's lifecycle scope, and a re-created view collects
        // anew.
        viewLifecycleOwner.lifecycleScope.launch {
            model.composeActions.collect { action ->
                when (action) {
                    ComposeAction.Save -> save()
                    is ComposeAction.PackageSelected -> {
                        // A selection of -1 clears the package, which is then stored as null.
                        packageId = action.packageId.takeIf { it != -1L }
                        showPackage()
                        reportState()
                    }
                    is ComposeAction.DefaultHostsSelected -> {
                        hostIds = action.hostIds
                        reportState()
                    }
                }
            }
        }
    }

    private fun currentState(): List<Any?> =
        listOf(titleField.text.toString(), scriptField.text.toString(), packageId, hostIds)

    private fun reportState() {
        val model = SnippetEditorScreenViewModel.current ?: return
        // Only the script decides whether saving is allowed; a blank title is fine because save
        // falls back to the script.
        model.updateSaveButton(scriptField.text.isNotBlank())
        model.updateHasUnsavedChanges(currentState() != savedState)
    }

    private fun showPackage() {
        // Shows the placeholder both when there is no package and when no stored package matches
        // the id.
        val label = packageId?.let { AppComponents.get().snippetPackageDBAdapter.getItemByLocalId(it)?.label }
        packageButton.text = label ?: getString(R.string.select_package)
    }

    /** Stores the snippet (its script also as the structure that the run reads `{{variables}}` from) and replaces its default hosts; the title falls back to the script. */
    private fun save() {
        val script = scriptField.text.toString()
        // A save request that arrives while the script is blank writes nothing.
        if (script.isBlank()) return
        val title = titleField.text.toString().ifBlank { script }
        val snippets = AppComponents.get().snippetDbAdapter()
        val stored = snippet
        // For a new snippet, postItem's return becomes its id, which is set on the model and kept
        // in snippet so the next save updates that row.
        val snippetId = if (stored == null) {
            val created = SnippetDBModel(title, script)
            created.packageId = packageId
            created.scriptStructure = script
            snippets.postItem(created).also {
                created.idInDatabase = it
                snippet = created
            }
        } else {
            stored.title = title
            stored.expression = script
            stored.packageId = packageId
            stored.scriptStructure = script
            snippets.putItem(stored)
            stored.idInDatabase
        }
        val snippetHosts = AppComponents.get().snippetHostDBAdapter
        // Default hosts are replaced as a whole: every row of the snippet is deleted, then one is
        // added per id, so hosts [4, 7] leave exactly two rows.
        snippetHosts.getSnippetHostsBySnippetId(snippetId).forEach { snippetHosts.deleteItem(it) }
        hostIds.forEach { snippetHosts.postItem(SnippetHostDBModel(snippetId, it)) }
        // With the new baseline, the following reportState shows no unsaved changes.
        savedState = currentState()
        reportState()
        // Sent only after the database writes are done, and carries the snippet's id.
        SnippetEditorScreenViewModel.current?.sendFragmentAction(FragmentAction.SnippetSaved(snippetId))
    }

    companion object {
        const val BUNDLE_SNIPPET = "bundle_snippet_key"
        const val BUNDLE_PACKAGE_ID = "bundle_package_id_key"
    }
}
