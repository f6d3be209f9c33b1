/*
 * Moxy view contract for one survey stage: showing its image, text, index, count and progress,
 * reporting network or service errors, toggling a progress dialog, and handling outcomes such as a
 * granted offer, ineligibility or going back.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface SurveyStageView extends MvpView {

    void showStageImage(int imageRes);

    void showStageDescription(int stringRes);

    void showStageTitle(int titleRes);

    void showStageIndex(int stageIndex);

    void showStageCount(int stageCount);

    void showOfferGranted(IntroductoryOfferGranted introductoryOfferGranted);

    void showProgress(int progress);

    void showNetworkError();

    void observeResults();

    void navigateBack();

    void showProgressDialog();

    void hideProgressDialog();

    void finishAsNotEligible();

    void showServiceUnavailable();

    void showStudentsOffer();
}
