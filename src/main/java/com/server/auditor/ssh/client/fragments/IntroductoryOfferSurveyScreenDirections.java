/*
 * Builds the navigation actions that leave the introductory offer survey screen. Three carry no
 * arguments and wrap a fixed action id in ActionOnlyNavDirections; the congratulations action also
 * carries the granted offer in its arguments.
 */
package com.server.auditor.ssh.client.fragments;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.contracts.IntroductoryOfferGranted;

/**
 * Where the introductory offer survey goes: the congratulations on a granted offer, the free Pro for
 * students, or the network-error and service-unavailable screens.
 */
public final class IntroductoryOfferSurveyScreenDirections {

    private IntroductoryOfferSurveyScreenDirections() { }

    public static NavDirections actionToNetworkErrorScreen() {
        return new ActionOnlyNavDirections(R.id.action_introductoryOfferSurveyScreen_to_networkErrorScreen);
    }

    public static NavDirections actionToServiceUnavailableScreen() {
        return new ActionOnlyNavDirections(R.id.action_introductoryOfferSurveyScreen_to_serviceUnavailableScreen);
    }

    public static NavDirections actionToStudentsScreen() {
        return new ActionOnlyNavDirections(R.id.action_introductoryOfferSurveyScreen_to_studentsScreen);
    }

    /**
     * The anonymous directions capture the granted offer and build a new Bundle on every
     * getArguments call, so callers never share one mutable Bundle.
     */
    public static NavDirections actionToCongratulationsScreen(IntroductoryOfferGranted introductoryOfferGranted) {
        return new NavDirections() {
            @Override
            public int getActionId() {
                return R.id.action_introductoryOfferSurveyScreen_to_congratulationsScreen;
            }

            @Override
            public Bundle getArguments() {
                Bundle arguments = new Bundle();
                // The key must match the argument name declared for the congratulations
                // destination; no null check is made here, so a null offer goes into the Bundle as
                // null.
                arguments.putSerializable("introductoryOfferGranted", introductoryOfferGranted);
                return arguments;
            }
        };
    }
}
