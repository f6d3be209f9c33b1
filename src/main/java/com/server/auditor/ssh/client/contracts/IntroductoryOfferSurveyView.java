/*
 * Moxy view of the survey's app-usage stage: it shows a chosen answer, toggles the continue
 * button, sends the answer and moves to the next stage.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

/**
 * Screen contract of the introductory-offer survey's app-usage stage.
 */
public interface IntroductoryOfferSurveyView extends MvpView {

    void initView();

    void updateContinueButtonState(boolean isContinueButtonEnabled);

    void selectAppUsageType(IntroductoryOfferSurvey.AppUsageType appUsageType);

    void navigateToNextSurveyStage();

    void sendSelectedAppUsageType(IntroductoryOfferSurvey.AppUsageType appUsageType);
}
