/*
 * Runs an introductory offer survey and then decides whether the user is offered a free trial.
 * Each answer is written into one mutable IntroductoryOfferSurveyStage, and the view gets a
 * progress value of 0 or 100 depending on whether that answer is complete. A completed
 * needed-tools answer triggers loadUserType. Every user type except Starter clears the intro flag
 * and finishes. A Starter who chose Education sees the students offer, and any other Starter goes
 * on to the eligibility check. The eligibility check can also start through onSurveyStarted, and
 * surveyJob keeps it to one run at a time.
 */
package com.server.auditor.ssh.client.presenters

import app.account.EnterprisePlanInfoRepository
import account.OfferEligibilityApi
import app.account2.UserTypeProvider
import app.di.AppComponents
import app.di.InsensitiveKeyValueRepository
import app.di.ServiceModule
import app.history.BulkAccountAccessStore
import app.history.IntroOfferFlags
import domain.OfferEligibilityChecker
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.contracts.IntroductoryOfferGranted
import com.server.auditor.ssh.client.contracts.IntroductoryOfferSurvey
import com.server.auditor.ssh.client.contracts.IntroductoryOfferSurveyAppUsageType
import com.server.auditor.ssh.client.contracts.SurveyStageView
import com.server.auditor.ssh.client.models.UserType
import analytics.Analytics
import analytics.AnalyticsEvents
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope
import trial.TrialPromoInteractor

class IntroductoryOfferSurveyScreenPresenter : MvpPresenter<SurveyStageView>() {

    private val termiusStorage = TermiusStorage.getInstance()
    /**
     * This holds the running eligibility check and is null while none runs. checkEligibility sets
     * it back to null after it handles the result.
     */
    private var surveyJob: Job? = null
    /**
     * The survey answers default to empty instances, and the selection handlers replace them in
     * place.
     */
    private val surveyStage = IntroductoryOfferSurveyStage()
    private val analytics = Analytics.getInstance()
    private val syncServiceHelper = AppComponents.getInstance().getSyncServiceHelper()
    private val offerEligibilityChecker: OfferEligibilityChecker
    private val storageRepository: IntroOfferFlags
    private val keyValueRepository: InsensitiveKeyValueRepository

    init {
        val serviceModule = ServiceModule.INSTANCE
        offerEligibilityChecker = OfferEligibilityChecker(
                OfferEligibilityApi(ServiceModule.getSyncClientFactory(), ServiceModule.getIoExecutor())
        )
        storageRepository = IntroOfferFlags(termiusStorage)
        keyValueRepository = termiusStorage.getInsensitiveKeyValueRepository()
    }

    /**
     * This must be declared after the init block, because it reads keyValueRepository. Kotlin runs
     * property initializers and init blocks in declaration order, so declaring it earlier would
     * read the field before it is assigned.
     */
    private val userTypeResolver = run {
        val serviceModule = ServiceModule.INSTANCE
        val cloudSyncSource = ServiceModule.getCloudSyncSource()
        val trialPromoInteractor = TrialPromoInteractor(keyValueRepository)
        val vaultJson = ServiceModule.getVaultJson()
        val enterprisePlanInfoRepository =
                EnterprisePlanInfoRepository(keyValueRepository, vaultJson)
        val cloudSyncSource1 = ServiceModule.getCloudSyncSource()
        val bulkAccountAccessStore = BulkAccountAccessStore(cloudSyncSource1)
        UserTypeProvider(
                termiusStorage,
                cloudSyncSource,
                trialPromoInteractor,
                enterprisePlanInfoRepository,
                bulkAccountAccessStore
        )
    }

    /**
     * This runs on every attach, not just the first one. Each time, it pushes full progress,
     * description and image state to the view.
     */
    override fun attachView(view: SurveyStageView?) {
        super.attachView(view)

        with(viewState) {
            showProgress(100)
            showStageDescription(100)
            showStageImage(100)
        }
    }

    private fun checkEligibility() {
        // Only one eligibility check runs at a time
        if (surveyJob != null) return
        surveyJob = presenterScope.launch {
            viewState.showProgressDialog()

            val eligibilityResult = offerEligibilityChecker.check()
            // A Granted result opens the free trial screen. NotEligible finishes the survey,
            // Unavailable shows the service-unavailable screen, and Pending is reported as a
            // network error.
            when (eligibilityResult) {
                OfferEligibilityChecker.Result.Granted -> {
                    syncServiceHelper.startProfileAndBulkSync()
                    // The username is null when no API key is stored. The other arguments are
                    // fixed for this onboarding flow.
                    analytics.trackTrialStarted(
                            termiusStorage.apiKey?.username,
                            AnalyticsEvents.Flow.SEGMENTATION_ONBOARDING,
                            AnalyticsEvents.Channel.EMAIL,
                            false,
                            "14"
                    )
                    viewState.showOfferGranted(IntroductoryOfferGranted.FreeTrial)
                }
                OfferEligibilityChecker.Result.NotEligible -> {
                    // This matches the non-Starter path in loadUserType, so the offer is no longer
                    // marked as needed.
                    storageRepository.setIntroOfferNeeded(false)
                    viewState.finishAsNotEligible()
                }
                OfferEligibilityChecker.Result.Unavailable -> {
                    viewState.showServiceUnavailable()
                }
                OfferEligibilityChecker.Result.Pending -> {
                    viewState.showNetworkError()
                }
            }
            // The dialog is hidden after every branch. Clearing surveyJob then lets a later call
            // start a new check.
            viewState.hideProgressDialog()

            surveyJob = null
        }
    }

    fun onNeededToolsSelected(
            selectedNeededTools: IntroductoryOfferSurvey.NeededTools
    ) {
        presenterScope.launch {
            surveyStage.neededTools = selectedNeededTools

            // Only a completed needed-tools answer moves on to the user type lookup. An incomplete
            // one resets the stage count to 0.
            if (selectedNeededTools.isCompleted) {
                loadUserType()
            } else {
                viewState.showStageCount(0)
            }
        }
    }

    fun onManageDevicesSelected(
            selectedManageDevices: IntroductoryOfferSurvey.ManageDevices
    ) {
        presenterScope.launch {
            surveyStage.manageDevices = selectedManageDevices
            // For example, a completed answer gives 100 and an incomplete one gives 0.
            val progress =
                    if (selectedManageDevices.isCompleted) 100
                    else 0
            viewState.showStageTitle(progress)
        }
    }

    fun onAppUsageSelected(selectedAppUsageType: IntroductoryOfferSurvey.AppUsageType) {
        presenterScope.launch {
            surveyStage.appUsage = selectedAppUsageType
            val progress =
                    if (selectedAppUsageType.isCompleted) 100
                    else 0
            viewState.showStageIndex(progress)
        }
    }

    fun onNextClicked() {
        presenterScope.launch {
            viewState.navigateBack()
        }
    }

    fun onSurveyStarted() {
        presenterScope.launch {
            // The outer coroutine only calls checkEligibility, which launches its own job and
            // returns at once.
            checkEligibility()
        }
    }

    /**
     * This suspends for 700 ms after showing full progress. The appUsage answer is read only after
     * that pause, so a change made during the pause is used.
     */
    private suspend fun loadUserType() {
        viewState.showStageCount(100)

        delay(700L)

        val isEducation =
                surveyStage.appUsage.selectedType is IntroductoryOfferSurveyAppUsageType.Education

        val userType = userTypeResolver.loadUserType()

        // The Starter branch is the only one that continues. Every other listed type ends the
        // survey the same way as a NotEligible result.
        when (userType) {
            is UserType.Pro,
            is UserType.ProTrial,
            is UserType.TeamMember,
            is UserType.TeamOwner,
            is UserType.BusinessTeamMember,
            is UserType.BusinessTeamOwner,
            is UserType.BusinessTrialOwner,
            is UserType.TrialWithPro,
            is UserType.GitHubStudent,
            is UserType.Enterprise,
            is UserType.GitHubTeacher,
            UserType.Undefined -> {
                storageRepository.setIntroOfferNeeded(false)
                viewState.finishAsNotEligible()
            }
            is UserType.Starter -> {
                // An Education answer skips the eligibility check entirely. Otherwise
                // checkEligibility returns immediately if a check is already running.
                if (isEducation) {
                    viewState.showStudentsOffer()
                } else {
                    checkEligibility()
                }
            }
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Result observation is set up once, on the first attach only.
        viewState.observeResults()
    }

    /**
     * The fields are vars so the handlers can overwrite each answer as the user changes it.
     */
    data class IntroductoryOfferSurveyStage(
            var appUsage: IntroductoryOfferSurvey.AppUsageType =
                    IntroductoryOfferSurvey.AppUsageType(),
            var manageDevices: IntroductoryOfferSurvey.ManageDevices =
                    IntroductoryOfferSurvey.ManageDevices(),
            var neededTools: IntroductoryOfferSurvey.NeededTools =
                    IntroductoryOfferSurvey.NeededTools()
    )
}
