package com.server.auditor.ssh.client.fragments.snippets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.snippets2.SnippetVariableSetupArguments
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetVariableSetupScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetVariableSetupScreenViewModel.ComposeAction
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetVariableSetupScreenViewModel.ViewModelEvent
import kotlinx.coroutines.launch

/**
 * The form of a snippet's {{variables}}: one field per distinct variable, in the order they first
 * appear in the script. Continue puts the values into the script (a variable left empty stays as
 * written) and hands it to the screen's model; the screen's back closes the form.
 */
class SnippetVariableSetup : Fragment() {

    private val fields = linkedMapOf<String, EditText>()
    private lateinit var arguments: SnippetVariableSetupArguments

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        arguments = SnippetVariableSetupArguments.fromBundle(requireArguments())
        val context = inflater.context
        val form = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        for (name in variableNames(arguments.snippet.script ?: "")) {
            val field = EditText(context).apply {
                hint = name
                setSingleLine(true)
            }
            fields[name] = field
            form.addView(field)
        }
        form.addView(Button(context).apply {
            setText(R.string.continue_title)
            setOnClickListener { onContinue() }
        })
        return ScrollView(context).apply { addView(form) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = SnippetVariableSetupScreenViewModel.current ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            model.composeActions.collect { action ->
                when (action) {
                    ComposeAction.Back -> model.sendFragmentAction(ViewModelEvent.Dismiss)
                }
            }
        }
    }

    private fun onContinue() {
        val values = fields.mapValues { it.value.text.toString() }
        val script = fillVariables(arguments.snippet.script ?: "", values)
        SnippetVariableSetupScreenViewModel.current?.sendFragmentAction(
            ViewModelEvent.NavigateToRunSnippetHosts(arguments.snippet.id, script)
        )
    }

    companion object {
        private val VARIABLE = Regex("\\{\\{\\s*([^{}]+?)\\s*\\}\\}")

        /** The distinct variable names of a script, in order of first appearance. */
        fun variableNames(script: String): List<String> =
            VARIABLE.findAll(script).map { it.groupValues[1] }.distinct().toList()

        /** The script with each {{name}} replaced by its non-empty value. */
        fun fillVariables(script: String, values: Map<String, String>): String =
            VARIABLE.replace(script) { match ->
                values[match.groupValues[1]]?.takeIf { it.isNotEmpty() } ?: match.value
            }
    }
}
