/*
 * Reads the multi-key from the view model's current instance when the view is built and fills a
 * plain form with it. Each action that the model's composeActions emits writes the edited title
 * and username back to the identity with that local id, then sends the default event to the model.
 */
package app.identity

import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.server.auditor.ssh.client.keymanager.KeyForm
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ComposeMultiKeyEditorScreenViewModel
import kotlinx.coroutines.launch

/**
 * The multi-key editor: the name and username of the identity that groups the keys. The screen's
 * Save stores them and closes the editor.
 */
class MultiKeyEditorFragment : Fragment() {
    private lateinit var name: android.widget.EditText
    private lateinit var username: android.widget.EditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val multiKey = ComposeMultiKeyEditorScreenViewModel.current?.multiKey
        val form = KeyForm(requireContext())
        name = form.field("Name", multiKey?.name ?: "")
        username = form.field("Username", multiKey?.username ?: "")
        // The type is shown only as text, so it cannot be edited here.
        form.text(multiKey?.type ?: "")
        return form.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no current model the form is still shown, but no action is collected, so nothing is
        // ever saved.
        val model = ComposeMultiKeyEditorScreenViewModel.current ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection lasts as long as the view, and each emitted action saves once; the
            // emitted value itself is ignored.
            model.composeActions.collect { save(model) }
        }
    }

    fun save(model: ComposeMultiKeyEditorScreenViewModel) {
        val id = model.multiKey?.id
        val adapter = IdentityDBAdapter()
        val identity = id?.let { adapter.getItemByLocalId(it) }
        // A missing id, or an identity that is no longer stored, skips the write, but the default
        // event below is still sent.
        if (identity != null) {
            identity.title = name.text.toString()
            identity.username = username.text.toString()
            adapter.editByLocalId(id, identity)
        }
        model.sendFragmentAction(ComposeMultiKeyEditorScreenViewModel.ComposeMultiKeyEditorEvent.DefaultEvent)
    }
}
