/*
 * Reads the extension count and end date from its arguments, which are written by the companion's
 * arguments function, and keeps them in a view model. It shows a formatted message and a Done
 * button that finishes the whole activity.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.screens.ComposeButtonKt
import chooseplan.presentation.TeamTrialSuccessfullyExtendedSingletons
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.ui.chooseplan.domain.TeamTrialSuccessfullyExtendedViewModel
import java.text.DateFormat
import java.util.Calendar
import trial.viewmodels.TeamTrialExtendedFactory

/** The team trial was extended: until when (and which extension it was); Done ends the flow. */
class TeamTrialSuccessfullyExtendedScreen : Fragment() {

    /**
     * Lazy and owned by this fragment, so the arguments are read once and kept across view
     * recreation.
     */
    private val viewModel by lazy {
        val args = requireArguments()
        // Expects both keys to be present; a bundle without the date makes the cast to Calendar
        // fail.
        val factory = TeamTrialExtendedFactory(args.getInt(EXTENSION_COUNT), args.getSerializable(EXTENDED_UNTIL_DATE) as Calendar)
        ViewModelProvider(this, factory)[TeamTrialSuccessfullyExtendedViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Formatted from the Calendar's instant in the device locale's medium date style.
        val until = DateFormat.getDateInstance(DateFormat.MEDIUM).format(viewModel.extendedUntilDate.time)
        // The string resource receives the formatted date first and the count second.
        val message = getString(R.string.team_trial_extended_until, until, viewModel.extensionCount)
        return ComposeView(requireContext()).apply {
            setContent {
                Column {
                    Text(message)
                    // 6: the modifier and enabled left at their defaults.
                    ComposeButtonKt.accentButton({ requireActivity().finish() }, null, false,
                        TeamTrialSuccessfullyExtendedSingletons.INSTANCE.composable, currentComposer, 0, 6)
                }
            }
        }
    }

    companion object {
        /**
         * Shared by arguments and the reader above, so a change to either key must be made in both
         * places.
         */
        private const val EXTENSION_COUNT = "extensionCount"
        private const val EXTENDED_UNTIL_DATE = "extendedUntilDate"

        /**
         * Builds the bundle that navigation to this screen must pass; the Calendar travels as a
         * Serializable.
         */
        fun arguments(extensionCount: Int, extendedUntilDate: Calendar) = Bundle().apply {
            putInt(EXTENSION_COUNT, extensionCount)
            putSerializable(EXTENDED_UNTIL_DATE, extendedUntilDate)
        }
    }
}
