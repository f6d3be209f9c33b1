/*
 * Drives a student introductory-offer screen through two stages held in state: a free-trial status
 * check, then a request that links the student account to get the trial. onContinueClicked picks
 * the step from state. checkStudentStatus sets state back to the linking stage, and
 * obtainFreeTrial moves it to the obtain stage. Each remote call disables the view and switches a
 * button state first, maps the result to one view command, then restores both. Storage, analytics,
 * the sync helper and both interactors come from singletons when the presenter is built.
 */
package com.server.auditor.ssh.client.presenters

import account.FreeTrialRemoteSource
import analytics.Analytics
import analytics.AnalyticsEvents
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.contracts.IntroductoryOfferGranted
import com.server.auditor.ssh.client.contracts.IntroductoryOfferView
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper
import com.server.auditor.ssh.client.widget.ProgressButton
import app.di.AppComponents
import app.di.ServiceModule
import education.StudentRemoteSource
import interactors.FreeTrialInteractor
import app.history.IntroOfferFlags
import interactors.StudentInteractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

class IntroductoryOfferFreeForStudentsPresenter : MvpPresenter<IntroductoryOfferView>() {

    /**
     * The stage that onContinueClicked dispatches on; it starts as LinkGitHubStudentAccount.
     */
    private sealed class PresenterState {
        data object LinkGitHubStudentAccount : PresenterState()
        data object ObtainFreeTrialSubscription : PresenterState()
    }

    /**
     * Non-null while an obtainFreeTrial coroutine is running, so a second call returns at once
     * instead of sending another link request.
     */
    private var job: Job? = null
    private val storage = TermiusStorage.getInstance()
    /**
     * Read once at construction, so it is null when no API key is stored, and a key stored later
     * is not picked up.
     */
    private val username = storage.apiKey?.username
    private var state: PresenterState = PresenterState.LinkGitHubStudentAccount
    private val analytics: Analytics = Analytics.instance
    private val subscriptionPrefs = IntroOfferFlags(storage)
    private val syncHelper: SyncServiceHelper = AppComponents.component.syncServiceHelper
    private val freeTrialInteractor = FreeTrialInteractor(
        FreeTrialRemoteSource(ServiceModule.getSyncClientFactory(), ServiceModule.getIoExecutor()),
    )
    private val studentInteractor = StudentInteractor(
        StudentRemoteSource(ServiceModule.getSyncClientFactory(), ServiceModule.getIoExecutor()),
    )

    /**
     * The job check allows one link request at a time; job is cleared only after the view and
     * button have been restored at the end.
     */
    private fun obtainFreeTrial() {
        if (job != null) return
        job = presenterScope.launch {
            // Set before the request so that later continue clicks repeat this link request rather
            // than the status check.
            state = PresenterState.ObtainFreeTrialSubscription
            viewState.setOfferEnabled(false)
            viewState.setPrimaryButtonState(ProgressButton.ButtonState.CompletedState)
            // Each link result maps to one view command; Rejected also records that the intro
            // offer is no longer needed before showing its error code.
            when (studentInteractor.linkAccount()) {
                StudentInteractor.LinkResult.Linked -> {
                // A successful link starts a profile and bulk sync before the event is tracked and
                // the grant is shown.
                syncHelper.startProfileAndBulkSync()
                analytics.trackAccountLink(
                    username,
                    AnalyticsEvents.SourceScreen.STUDENT_SCREEN,
                    AnalyticsEvents.AuthMethod.EMAIL,
                    false,
                    "14",
                )
                viewState.showGranted(IntroductoryOfferGranted.FreeTrial)
            }

                StudentInteractor.LinkResult.Rejected -> {
                    subscriptionPrefs.setIntroOfferNeeded(false)
                    viewState.showErrorCode(103)
                }

                StudentInteractor.LinkResult.NeedsGitHubLink -> {
                    viewState.showLinkGitHub()
                }

                StudentInteractor.LinkResult.Failed -> {
                    viewState.showNetworkError()
                }
            }
            // Runs after every result, errors included, undoing the two calls made before the
            // request.
            viewState.setOfferEnabled(true)
            viewState.setPrimaryButtonState(ProgressButton.ButtonState.InProgressState)
            job = null
        }
    }

    /**
     * Suspends in the caller's coroutine; it puts state back to the linking stage, so after any
     * outcome the next continue click runs this check again.
     */
    private suspend fun checkStudentStatus() {
        state = PresenterState.LinkGitHubStudentAccount
        viewState.setViewEnabled(false)
        viewState.setSecondaryButtonState(ProgressButton.ButtonState.CompletedState)
        // Confirmed clears the intro-offer flag and shows an error code rather than a grant;
        // LinkRequired passes the possibly null username to the view; Failed and NetworkFailure
        // share the network error view.
        when (freeTrialInteractor.fetchStatus()) {
            is FreeTrialInteractor.Status.Confirmed -> {
                subscriptionPrefs.setIntroOfferNeeded(false)
                viewState.showErrorCode(102)
            }

            FreeTrialInteractor.Status.LinkRequired -> {
                viewState.showUsername(username)
            }

            FreeTrialInteractor.Status.NeedsGitHubLink -> {
                viewState.showLinkGitHub()
            }

            FreeTrialInteractor.Status.Failed,
            is FreeTrialInteractor.Status.NetworkFailure -> {
                viewState.showNetworkError()
            }
        }
        viewState.setViewEnabled(true)
        viewState.setSecondaryButtonState(ProgressButton.ButtonState.InProgressState)
    }

    fun onResume() {

    }

    /**
     * Only restores the view and shows the recovered message; state is left unchanged.
     */
    fun onSuccessRecovered() {
        presenterScope.launch {
            viewState.setViewEnabled(true)
            viewState.setSecondaryButtonState(ProgressButton.ButtonState.InProgressState)
            viewState.showRecoveredSuccess()
        }
    }

    fun refreshStatus() {
        presenterScope.launch {
            analytics.trackRefresh()
            // The qualified call is this presenter's own private checkStudentStatus, made inside
            // the launched coroutine after the refresh is tracked.
            this@IntroductoryOfferFreeForStudentsPresenter.checkStudentStatus()
        }
    }

    /**
     * The same restore pair used after each request, called directly rather than in a coroutine.
     */
    fun hideProgress() {
        viewState.setViewEnabled(true)
        viewState.setSecondaryButtonState(ProgressButton.ButtonState.InProgressState)
    }

    /**
     * Unlike checkStudentStatus, this leaves state unchanged and treats Confirmed as a grant,
     * starting a sync and showing the Education grant; LinkRequired shows nothing beyond the
     * restore.
     */
    fun checkEducationStatus() {
        presenterScope.launch {
            viewState.setViewEnabled(false)
            viewState.setSecondaryButtonState(ProgressButton.ButtonState.CompletedState)
            when (freeTrialInteractor.fetchStatus()) {
                is FreeTrialInteractor.Status.Confirmed -> {
                    syncHelper.startProfileAndBulkSync()
                    viewState.showGranted(IntroductoryOfferGranted.Education)
                }

                FreeTrialInteractor.Status.LinkRequired -> {
                    // Status no-op
                }

                FreeTrialInteractor.Status.NeedsGitHubLink -> {
                    viewState.showLinkGitHub()
                }

                FreeTrialInteractor.Status.Failed,
                is FreeTrialInteractor.Status.NetworkFailure -> {
                    viewState.showNetworkError()
                }
            }
            viewState.setViewEnabled(true)
            viewState.setSecondaryButtonState(ProgressButton.ButtonState.InProgressState)
        }
    }

    fun showNotAvailable() {
        presenterScope.launch {
            viewState.setViewEnabled(true)
            viewState.setSecondaryButtonState(ProgressButton.ButtonState.InProgressState)
            viewState.showNotAvailableDialog()
        }
    }

    /**
     * Retries the link request once the network error view is closed; the job guard in
     * obtainFreeTrial still stops overlapping requests.
     */
    fun onNetworkErrorClosed() {
        presenterScope.launch {
            obtainFreeTrial()
        }
    }

    /**
     * Example: state starts as LinkGitHubStudentAccount and checkStudentStatus keeps it there, so
     * clicks run the status check until onNetworkErrorClosed calls obtainFreeTrial, after which
     * clicks repeat the link request.
     */
    fun onContinueClicked() {
        presenterScope.launch {
            when(state) {
                PresenterState.LinkGitHubStudentAccount -> {
                    checkStudentStatus()
                }
                PresenterState.ObtainFreeTrialSubscription -> {
                    obtainFreeTrial()
                }
            }
        }
    }

    /**
     * Moxy calls this once, when the first view attaches; it shows the content and tracks the
     * screen opening.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showContent()
        analytics.trackScreenOpened()
    }
}
