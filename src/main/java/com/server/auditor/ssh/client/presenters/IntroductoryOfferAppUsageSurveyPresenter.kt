package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.IntroductoryOfferSurvey
import com.server.auditor.ssh.client.contracts.IntroductoryOfferSurveyAppUsageType
import com.server.auditor.ssh.client.contracts.IntroductoryOfferSurveyView
import moxy.MvpPresenter

/**
 * The survey's app-usage stage: Continue is enabled once a use is picked, and then sends the answer to the survey
 * screen and goes on to the next stage.
 */
class IntroductoryOfferAppUsageSurveyPresenter : MvpPresenter<IntroductoryOfferSurveyView>() {

    private var selected = IntroductoryOfferSurvey.AppUsageType()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initView()
        viewState.updateContinueButtonState(false)
    }

    /** The pick runs once only (view state): a view made again (Back from the next stage) is shown it here. */
    override fun attachView(view: IntroductoryOfferSurveyView?) {
        super.attachView(view)
        if (selected.isCompleted) viewState.selectAppUsageType(selected)
    }

    fun onAppUsageTypeSelected(type: IntroductoryOfferSurveyAppUsageType) {
        selected = IntroductoryOfferSurvey.AppUsageType(type)
        viewState.updateContinueButtonState(true)
    }

    fun onContinueClicked() {
        if (!selected.isCompleted) return
        viewState.sendSelectedAppUsageType(selected)
        viewState.navigateToNextSurveyStage()
    }
}
