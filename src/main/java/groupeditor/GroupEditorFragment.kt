package groupeditor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.di.AppComponents
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.GroupDBModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The group editor form shown inside the group editor screen: the group's name and its parent
 * group. It takes the screen's actions from GroupEditorViewModel: Save stores the group (a new
 * one, or the one edited) and asks the screen to go back; SelectGroup sets the parent group.
 */
abstract class GroupEditorFragment : Fragment() {

    private lateinit var titleField: EditText
    private lateinit var parentGroupView: TextView
    private var parentGroupId: Long? = null
    private var encryptedWith: Long? = null

    /** The group being edited, or null for a new group. */
    protected abstract fun loadGroup(arguments: Bundle): GroupDBModel?

    /** The parent group of a new group, as the screen gave it. */
    protected open fun initialParentGroupId(arguments: Bundle): Long? = null

    protected open fun initialEncryptedWith(arguments: Bundle): Long? = null

    private var group: GroupDBModel? = null

    private val viewModel: GroupEditorViewModel
        get() = GroupEditorViewModel.current ?: error("GroupEditorViewModel is not set")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        titleField = EditText(context).apply { setSingleLine() }
        parentGroupView = TextView(context).apply {
            setOnClickListener {
                viewModel.sendFragmentAction(
                    GroupEditorViewModel.FragmentAction.OpenGroupSelect(parentGroupId, null, encryptedWith)
                )
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleField)
            addView(parentGroupView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments ?: Bundle.EMPTY
        group = loadGroup(arguments)
        group?.let {
            titleField.setText(it.title)
            parentGroupId = it.parentGroupId
            encryptedWith = it.encryptedWith
        } ?: run {
            parentGroupId = initialParentGroupId(arguments)
            encryptedWith = initialEncryptedWith(arguments)
        }
        showParentGroup()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.composeActions.collect(::onComposeAction)
            }
        }
    }

    private suspend fun onComposeAction(action: GroupEditorViewModel.ComposeAction) {
        when (action) {
            GroupEditorViewModel.ComposeAction.Save -> save()
            is GroupEditorViewModel.ComposeAction.SelectGroup -> {
                parentGroupId = action.groupId
                showParentGroup()
            }
            // The shared SSH/Telnet settings of a group are not edited by this form.
            else -> Unit
        }
    }

    private suspend fun save() {
        val title = titleField.text.toString().trim()
        if (title.isEmpty()) {
            titleField.error = getString(R.string.required_field)
            return
        }
        withContext(Dispatchers.IO) {
            val groups = AppComponents.getInstance().getGroupApiAdapter()
            val edited = group
            if (edited == null) {
                val created = GroupDBModel(title, parentGroupId)
                created.encryptedWith = encryptedWith
                groups.postItem(created)
            } else {
                edited.title = title
                edited.parentGroupId = parentGroupId
                groups.putItem(edited)
            }
        }
        viewModel.sendFragmentAction(GroupEditorViewModel.FragmentAction.Back)
    }

    private fun showParentGroup() {
        val parent = parentGroupId?.let {
            AppComponents.getInstance().getGroupDBAdapter().getItemByLocalId(it)
        }
        parentGroupView.text = parent?.title ?: getString(R.string.select_group)
    }
}
