/*
 * Renders the three stages of the introductory offer survey and hands each answer to the survey
 * flow. The first stage is driven by a Moxy presenter. It builds radio buttons from a fixed list
 * of labels and types, sends picks and Continue to the presenter, and acts on the view callbacks
 * it gets back. The two multi-choice stages share a base that fills check boxes from a string
 * array and enables Continue only while something is picked. Each answer goes through
 * sendSurveyAnswer into the saved state of the flow's back stack entry, under a key for each
 * stage.
 */
package com.server.auditor.ssh.client.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.IntroductoryOfferSurvey
import com.server.auditor.ssh.client.contracts.IntroductoryOfferSurveyAppUsageType
import com.server.auditor.ssh.client.contracts.IntroductoryOfferSurveyView
import com.server.auditor.ssh.client.presenters.IntroductoryOfferAppUsageSurveyPresenter
import java.io.Serializable
import launching.LaunchHelper
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

/*
 * The stages of the introductory offer survey, in the survey screen's own graph (introductory_offer_survey_stages).
 * Each stage keeps its answer in that graph's back stack entry under the key the survey screen observes.
 */

private fun Fragment.sendSurveyAnswer(key: String, answer: Serializable) {
    // getBackStackEntry throws if the flow graph is not on the back stack, so these stages must be
    // hosted inside introductory_offer_survey_flow. Writing to that entry's SavedStateHandle, not
    // the fragment's own state, lets the answer outlive the stage that set it.
    findNavController().getBackStackEntry(R.id.introductory_offer_survey_flow).savedStateHandle[key] = answer
}

/** First stage: what the app is used for (a studies answer leads to free Pro for students). */
class IntroductoryOfferAppUsageSurveyStage : MvpAppCompatFragment(), IntroductoryOfferSurveyView {

    /**
     * Created lazily through Moxy; the presenter then drives this view through the
     * IntroductoryOfferSurveyView callbacks below.
     */
    private val presenter by moxyPresenter { IntroductoryOfferAppUsageSurveyPresenter() }

    /**
     * Order matters: a button's index in the RadioGroup equals its index here, and
     * selectAppUsageType relies on that to find the button for a type. For example, Education is
     * the third entry, so it maps to child 2.
     */
    private val usages = listOf(
        R.string.introductory_offer_survey_usage_work to IntroductoryOfferSurveyAppUsageType.Work,
        R.string.introductory_offer_survey_usage_personal to IntroductoryOfferSurveyAppUsageType.Personal,
        R.string.introductory_offer_survey_usage_education to IntroductoryOfferSurveyAppUsageType.Education,
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.introductory_offer_survey_stage, container, false)

    override fun initView() {
        LaunchHelper.launch(this) {
            val view = requireView()
            view.findViewById<TextView>(R.id.survey_stage_title).setText(R.string.introductory_offer_survey_usage_title)
            val choices = view.findViewById<RadioGroup>(R.id.survey_stage_choices)
            // Clearing first stops a repeated initView from appending a second set of buttons,
            // which would break the index match with usages.
            choices.removeAllViews()
            usages.forEach { (text, type) ->
                choices.addView(RadioButton(requireContext()).apply {
                    setText(text)
                    // A click only reports the type to the presenter; this view keeps no selection
                    // of its own.
                    setOnClickListener { presenter.onAppUsageTypeSelected(type) }
                })
            }
            view.findViewById<View>(R.id.survey_stage_continue_button).setOnClickListener { presenter.onContinueClicked() }
        }
    }

    override fun updateContinueButtonState(isContinueButtonEnabled: Boolean) {
        LaunchHelper.launch(this) {
            requireView().findViewById<View>(R.id.survey_stage_continue_button).isEnabled = isContinueButtonEnabled
        }
    }

    override fun selectAppUsageType(appUsageType: IntroductoryOfferSurvey.AppUsageType) {
        LaunchHelper.launch(this) {
            // If selectedType is not in usages, indexOfFirst gives -1, getChildAt returns null for
            // it, and the safe cast skips the assignment, so no button gets checked.
            val choices = requireView().findViewById<RadioGroup>(R.id.survey_stage_choices)
            (choices.getChildAt(usages.indexOfFirst { it.second == appUsageType.selectedType }) as? RadioButton)?.isChecked = true
        }
    }

    override fun navigateToNextSurveyStage() {
        LaunchHelper.launch(this) {
            findNavController().navigate(R.id.action_appUsageSurveyStage_to_manageDevicesSurveyStage)
        }
    }

    override fun sendSelectedAppUsageType(appUsageType: IntroductoryOfferSurvey.AppUsageType) {
        LaunchHelper.launch(this) {
            // The observer must read this exact literal key, because no shared constant is used.
            sendSurveyAnswer("APP_USAGE_SURVEY_SCREEN_RESULT_KEY", appUsageType)
        }
    }
}

/** A stage whose choices may be picked together; Continue, once one is picked, answers with the picked ones. */
abstract class IntroductoryOfferChoicesSurveyStage : Fragment() {

    protected abstract val title: Int
    protected abstract val choices: Int
    /**
     * A LinkedHashSet keeps each pick once and in the order it was checked, so the answer follows
     * pick order, not array order. For example, checking the third choice and then the first gives
     * [third, first]. The set lives on the fragment, not the view, so a rebuilt view checks
     * earlier picks again.
     */
    private val picked = LinkedHashSet<String>()

    protected abstract fun onAnswered(picked: List<String>)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.introductory_offer_survey_stage, container, false)
        val continueButton = view.findViewById<View>(R.id.survey_stage_continue_button)
        view.findViewById<TextView>(R.id.survey_stage_title).setText(title)
        val list = view.findViewById<ViewGroup>(R.id.survey_stage_choices)
        // Picks are matched by their text, so two equal strings in the array would share one pick.
        resources.getStringArray(choices).forEach { choice ->
            list.addView(CheckBox(requireContext()).apply {
                text = choice
                // This is set before the listener is attached, so restoring a pick does not fire
                // the listener again.
                isChecked = choice in picked
                setOnCheckedChangeListener { _, checked ->
                    if (checked) picked.add(choice) else picked.remove(choice)
                    // Continue follows the set and turns off again when the last box is unchecked.
                    continueButton.isEnabled = picked.isNotEmpty()
                }
            })
        }
        continueButton.isEnabled = picked.isNotEmpty()
        // toList passes a copy, so later checks do not change an answer already sent.
        continueButton.setOnClickListener { onAnswered(picked.toList()) }
        return view
    }
}

/** Second stage: the devices the user manages. */
class IntroductoryOfferManageDevicesSurveyStage : IntroductoryOfferChoicesSurveyStage() {
    override val title = R.string.introductory_offer_survey_devices_title
    override val choices = R.array.introductory_offer_survey_devices

    override fun onAnswered(picked: List<String>) {
        // The answer is stored before navigating, so it is in place by the time the tools stage
        // shows.
        sendSurveyAnswer("MANAGE_DEVICES_SURVEY_SCREEN_RESULT_KEY", IntroductoryOfferSurvey.ManageDevices(picked))
        findNavController().navigate(R.id.action_manageDevicesSurveyStage_to_neededToolsSurveyStage)
    }
}

/** Last stage: the tools needed; the survey screen then checks the account and asks the server for the offer. */
class IntroductoryOfferNeededToolsSurveyStage : IntroductoryOfferChoicesSurveyStage() {
    override val title = R.string.introductory_offer_survey_tools_title
    override val choices = R.array.introductory_offer_survey_tools

    override fun onAnswered(picked: List<String>) {
        // Unlike the devices stage, no navigation follows here; what happens after this answer is
        // left to whatever observes the key.
        sendSurveyAnswer("NEEDED_TOOLS_SURVEY_SCREEN_RESULT_KEY", IntroductoryOfferSurvey.NeededTools(picked))
    }
}
