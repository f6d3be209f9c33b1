/*
 * Function reference that routes an activity result to the private onAuthScreenResultReceived of
 * the screen it was built with, through the static access bridge. ScreenHost remembers one
 * instance per screen and gives it to the launcher it starts the login activity with.
 */
package com.server.auditor.ssh.client.fragments;

import androidx.activity.result.ActivityResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class AuthResultHandler extends FunctionReferenceImpl implements Function1 {
    AuthResultHandler(Object obj) {
        super(1, obj, SetupTeamVaultOnboardingScreen.class, "onAuthScreenResultReceived",
                "onAuthScreenResultReceived(Landroidx/activity/result/ActivityResult;)V", 0);
    }

    public final void forwardResult(ActivityResult activityResult) {
        Intrinsics.checkNotNullParameter(activityResult, "p0");
        SetupTeamVaultOnboardingScreen.access$onAuthScreenResultReceived((SetupTeamVaultOnboardingScreen) receiver, activityResult);
    }

    @Override
    public Object invoke(Object obj) {
        forwardResult((ActivityResult) obj);
        return Unit.INSTANCE;
    }
}
