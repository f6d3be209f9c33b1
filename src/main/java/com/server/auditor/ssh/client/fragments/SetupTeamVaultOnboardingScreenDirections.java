/*
 * Builds the two navigation actions out of the team vault onboarding. Each action packs its
 * arguments into one Bundle in a private constructor and returns that Bundle from getArguments.
 * Both pass the entities under typedEntityToShareIdentifiers and the funnel id under
 * analyticsFunnelId.
 */
package com.server.auditor.ssh.client.fragments;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.TypedEntityIdentifier;

/**
 * Where the team vault onboarding goes: choosing how the shared entities' credentials go to the
 * team, or inviting colleagues.
 */
public final class SetupTeamVaultOnboardingScreenDirections {

    private SetupTeamVaultOnboardingScreenDirections() { }

    /**
     * step is passed through as it is; no range check is made here.
     */
    public static ActionToCredentialsModeScreen actionToCredentialsModeScreen(
            int step, TypedEntityIdentifier[] typedEntities, String analyticsFunnelId) {
        return new ActionToCredentialsModeScreen(step, typedEntities, analyticsFunnelId);
    }

    public static ActionToInviteColleaguesScreen actionToInviteColleaguesScreen(
            TypedEntityIdentifier[] typedEntities, boolean linkedToIosDevice, String analyticsFunnelId) {
        return new ActionToInviteColleaguesScreen(typedEntities, linkedToIosDevice, analyticsFunnelId);
    }

    public static final class ActionToCredentialsModeScreen implements NavDirections {
        private final Bundle arguments = new Bundle();

        /**
         * The keys must match the argument names declared on the credentials mode destination; a
         * null funnel id goes in as a null string.
         */
        private ActionToCredentialsModeScreen(int step, TypedEntityIdentifier[] typedEntities, String analyticsFunnelId) {
            arguments.putInt("step", step);
            arguments.putSerializable("typedEntityToShareIdentifiers", typedEntities);
            arguments.putString("analyticsFunnelId", analyticsFunnelId);
        }

        @Override
        public int getActionId() {
            return R.id.action_setupTeamVaultOnboardingScreen_to_credentialsModeScreen;
        }

        @Override
        public Bundle getArguments() {
            return arguments;
        }
    }

    public static final class ActionToInviteColleaguesScreen implements NavDirections {
        private final Bundle arguments = new Bundle();

        /**
         * Unlike the credentials mode action, no step goes along here; the linkedToIosDevice flag
         * is passed instead.
         */
        private ActionToInviteColleaguesScreen(TypedEntityIdentifier[] typedEntities, boolean linkedToIosDevice, String analyticsFunnelId) {
            arguments.putSerializable("typedEntityToShareIdentifiers", typedEntities);
            arguments.putBoolean("linkedToIosDevice", linkedToIosDevice);
            arguments.putString("analyticsFunnelId", analyticsFunnelId);
        }

        @Override
        public int getActionId() {
            return R.id.action_setupTeamVaultOnboardingScreen_to_inviteColleaguesScreen;
        }

        @Override
        public Bundle getArguments() {
            // The same Bundle is returned on every call, so edits a caller makes to it stay on
            // this action.
            return arguments;
        }
    }
}
