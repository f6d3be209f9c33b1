/*
 * Runs the introductory offer survey screen. A Moxy presenter drives this fragment through
 * SurveyStageView calls, each wrapped in LaunchHelper.launch. These calls set three progress bars,
 * show or hide a processing dialog, navigate to result, error or student screens, or finish the
 * activity. Answers from the nested survey screens arrive as LiveData on the saved state of the
 * survey flow's back stack entry and are passed to the presenter. Retry results from the error
 * screens arrive on this fragment's own entry and restart the survey. Observers are bound to the
 * view lifecycle, so observeResults must run while a view exists.
 */
package com.server.auditor.ssh.client.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.IntroductoryOfferGranted
import com.server.auditor.ssh.client.contracts.IntroductoryOfferSurvey
import com.server.auditor.ssh.client.contracts.SurveyStageView
import com.server.auditor.ssh.client.presenters.IntroductoryOfferSurveyScreenPresenter
import databinding.IntroductoryOfferSurveyBinding
import launching.LaunchHelper
import lannovio.ProgressDialogBuilder
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class IntroductoryOfferSurveyScreen : MvpAppCompatFragment(), SurveyStageView {

    private val presenter by moxyPresenter { createPresenter() }
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    /**
     * Built on first use by either dialog method; it needs a context, so it must not be touched
     * before the fragment is attached.
     */
    private val progressDialog: AlertDialog by lazy(::createProgressDialog)

    /**
     * Set only between onCreateView and onDestroyView; getBinding throws outside that window.
     */
    private var binding: IntroductoryOfferSurveyBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, and every Back press is routed to the
        // presenter instead of the default handler.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            onBackPressed()
        }
        onBackPressedCallback.isEnabled = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = IntroductoryOfferSurveyBinding.inflate(inflater, container, false)
        applyWindowInsets()
        return getBinding().root
    }

    override fun onDetach() {
        // Removed explicitly so that a detached fragment leaves no callback in the activity's
        // dispatcher.
        onBackPressedCallback.remove()
        super.onDetach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be collected while the fragment itself
        // stays alive.
        binding = null
    }

    /**
     * countBar gets its maximum from showStageImage, so progress is read against that value; the
     * change is animated.
     */
    override fun showStageCount(progress: Int) {
        LaunchHelper.launch(this) {
            getBinding().countBar.setProgress(progress, true)
        }
    }

    override fun showNetworkError() {
        LaunchHelper.launch(this) {
            findNavController()
                .navigate(IntroductoryOfferSurveyScreenDirections.actionToNetworkErrorScreen())
        }
    }

    /**
     * stageBar pairs with showStageDescription, which sets its maximum.
     */
    override fun showStageTitle(progress: Int) {
        LaunchHelper.launch(this) {
            getBinding().stageBar.setProgress(progress, true)
        }
    }

    /**
     * progressBar's maximum set here bounds the animated values later passed to showStageIndex.
     */
    override fun showProgress(max: Int) {
        LaunchHelper.launch(this) {
            getBinding().progressBar.max = max
        }
    }

    override fun showStageIndex(progress: Int) {
        LaunchHelper.launch(this) {
            getBinding().progressBar.setProgress(progress, true)
        }
    }

    override fun showOfferGranted(introductoryOfferGranted: IntroductoryOfferGranted) {
        LaunchHelper.launch(this) {
            findNavController().navigate(
                IntroductoryOfferSurveyScreenDirections.actionToCongratulationsScreen(
                    introductoryOfferGranted
                )
            )
        }
    }

    /**
     * Both the answer and retry observers use viewLifecycleOwner, so they are dropped with each
     * view and must be registered again for a new one.
     */
    override fun observeResults() {
        LaunchHelper.launch(this) {
            observeSurveyResults()
            registerRetryResultListeners()
        }
    }

    override fun navigateBack() {
        LaunchHelper.launch(this) {
            // Back on the first stage (the stages' own host takes Back before): the survey starts its flow, so
            // nothing is above it and Back leaves the flow.
            if (!findNavController().navigateUp()) requireActivity().finish()
        }
    }

    override fun showProgressDialog() {
        LaunchHelper.launch(this) {
            if (!progressDialog.isShowing) {
                progressDialog.show()
            }
        }
    }

    override fun hideProgressDialog() {
        LaunchHelper.launch(this) {
            if (progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        }
    }

    /**
     * Finishing the activity ends the whole flow instead of moving within the navigation graph,
     * and result code 103 is what the caller receives.
     */
    override fun finishAsNotEligible() {
        LaunchHelper.launch(this) {
            with(requireActivity()) {
                setResult(103)
                finish()
            }
        }
    }

    override fun showStageDescription(max: Int) {
        LaunchHelper.launch(this) {
            getBinding().stageBar.max = max
        }
    }

    override fun showStageImage(max: Int) {
        LaunchHelper.launch(this) {
            getBinding().countBar.max = max
        }
    }

    override fun showServiceUnavailable() {
        LaunchHelper.launch(this) {
            findNavController().navigate(
                IntroductoryOfferSurveyScreenDirections.actionToServiceUnavailableScreen()
            )
        }
    }

    override fun showStudentsOffer() {
        LaunchHelper.launch(this) {
            findNavController().navigate(
                IntroductoryOfferSurveyScreenDirections.actionToStudentsScreen()
            )
        }
    }

    private fun observeSurveyResults() {
        // The container is a navigation host of its own, so its controller and back stack are
        // separate from this fragment's controller.
        with(getBinding().surveyContainerView) {
            val navController = Navigation.findNavController(this)
            // getBackStackEntry throws if the survey flow graph is not on that controller's back
            // stack.
            val backStackEntry = navController.getBackStackEntry(R.id.introductory_offer_survey_flow)
            backStackEntry.savedStateHandle.apply {
                // The app usage and device answers are left in the handle, so a new view's
                // observer receives the latest value again.
                getLiveData<IntroductoryOfferSurvey.AppUsageType>("APP_USAGE_SURVEY_SCREEN_RESULT_KEY")
                    .observe(viewLifecycleOwner) { onAppUsageSelected(it) }
                getLiveData<IntroductoryOfferSurvey.ManageDevices>("MANAGE_DEVICES_SURVEY_SCREEN_RESULT_KEY")
                    .observe(viewLifecycleOwner) { onManageDevicesSelected(it) }
                // The tools answer asks the server: it is consumed, as the retry results are, so that the
                // observer registered again for a new view does not get it again.
                getLiveData<IntroductoryOfferSurvey.NeededTools>("NEEDED_TOOLS_SURVEY_SCREEN_RESULT_KEY")
                    .observe(viewLifecycleOwner) {
                        onNeededToolsSelected(it)
                        remove<IntroductoryOfferSurvey.NeededTools>("NEEDED_TOOLS_SURVEY_SCREEN_RESULT_KEY")
                    }
            }
        }
    }

    private fun registerRetryResultListeners() {
        observeNetworkErrorRetry()
        observeServiceUnavailableRetry()
    }

    private fun observeNetworkErrorRetry() {
        // These retry keys live on this fragment's current entry, where the error screens store
        // their result before popping back.
        findNavController().currentBackStackEntry?.savedStateHandle?.apply {
            getLiveData<Unit>("INTRODUCTORY_OFFER_NETWORK_ERROR_SCREEN_RETRY_RESULT_KEY")
                .observe(viewLifecycleOwner) { onNetworkErrorRetry(this@apply) }
        }
    }

    private fun observeServiceUnavailableRetry() {
        findNavController().currentBackStackEntry?.savedStateHandle?.apply {
            getLiveData<Unit>("INTRODUCTORY_OFFER_SERVICE_UNAVAILABLE_SCREEN_RETRY_RESULT_KEY")
                .observe(viewLifecycleOwner) { onServiceUnavailableRetry(it) }
            // The result is consumed right after the observer is registered.
            remove<Unit>("INTRODUCTORY_OFFER_SERVICE_UNAVAILABLE_SCREEN_RETRY_RESULT_KEY")
        }
    }

    /**
     * The key is removed after the survey restarts, so an observer registered for a later view
     * does not restart it a second time.
     */
    private fun onNetworkErrorRetry(savedStateHandle: SavedStateHandle) {
        presenter.onSurveyStarted()
        savedStateHandle.remove<Unit>("INTRODUCTORY_OFFER_NETWORK_ERROR_SCREEN_RETRY_RESULT_KEY")
    }

    private fun onServiceUnavailableRetry(unit: Unit?) {
        presenter.onSurveyStarted()
    }

    /**
     * The message is set on the builder before create, because the dialog built from it is kept
     * for the fragment's lifetime.
     */
    private fun createProgressDialog(): AlertDialog {
        return with(ProgressDialogBuilder(requireContext())) {
            setMessage(R.string.processing_continuation_title)
        }.create()
    }

    private fun createPresenter(): IntroductoryOfferSurveyScreenPresenter {
        return IntroductoryOfferSurveyScreenPresenter()
    }

    private fun getBinding(): IntroductoryOfferSurveyBinding {
        return binding ?: throw IllegalStateException()
    }

    private fun onAppUsageSelected(type: IntroductoryOfferSurvey.AppUsageType) {
        presenter.onAppUsageSelected(type)
    }

    private fun onManageDevicesSelected(devices: IntroductoryOfferSurvey.ManageDevices) {
        presenter.onManageDevicesSelected(devices)
    }

    private fun onNeededToolsSelected(tools: IntroductoryOfferSurvey.NeededTools) {
        presenter.onNeededToolsSelected(tools)
    }

    /**
     * Back does not pop the stack here: the presenter decides, and it may call navigateBack or
     * finish.
     */
    private fun onBackPressed() {
        presenter.onNextClicked()
    }

    private fun applyWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(getBinding().root, ::applyInsetsPadding)
    }

    /**
     * Only the top and bottom are replaced, and the left and right padding are kept. For example,
     * a 24 px status bar with a 300 px keyboard gives top 24 and bottom 300. With the keyboard
     * hidden, the IME inset is 0, so the bottom padding is 0.
     */
    private fun applyInsetsPadding(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val inputMethodInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
        v.setPadding(v.paddingLeft, systemBars.top, v.paddingRight, inputMethodInsets.bottom)
        // Returning the insets unconsumed lets child views still receive them.
        return insets
    }
}
