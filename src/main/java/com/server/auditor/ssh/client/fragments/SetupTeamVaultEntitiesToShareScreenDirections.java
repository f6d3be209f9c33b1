/*
 * Builds the navigation actions out of the sharing step. The error action carries no arguments.
 * The success action packs the invited member count and the shared section types into a Bundle,
 * built once in its constructor.
 */
package com.server.auditor.ssh.client.fragments;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.SetupTeamVaultShareEntitiesSectionType;

/**
 * Where the team vault set-up's sharing step goes: the success screen, with the colleagues invited
 * and the entities moved, or the error screen.
 */
public final class SetupTeamVaultEntitiesToShareScreenDirections {

    private SetupTeamVaultEntitiesToShareScreenDirections() { }

    public static ActionToSuccessScreen actionToSuccessScreen(int invitedMembersCount, SetupTeamVaultShareEntitiesSectionType[] sharedEntities) {
        return new ActionToSuccessScreen(invitedMembersCount, sharedEntities);
    }

    public static NavDirections actionToInternalErrorScreen() {
        return new ActionOnlyNavDirections(R.id.action_setupTeamVaultEntitiesToShareScreen_to_internalErrorScreen);
    }

    public static final class ActionToSuccessScreen implements NavDirections {
        private final Bundle arguments = new Bundle();

        /**
         * The private constructor makes actionToSuccessScreen the only way to build this action.
         * The destination must read the array back under sharedEntities as a serializable value.
         */
        private ActionToSuccessScreen(int invitedMembersCount, SetupTeamVaultShareEntitiesSectionType[] sharedEntities) {
            arguments.putInt("invitedMembersCount", invitedMembersCount);
            arguments.putSerializable("sharedEntities", sharedEntities);
        }

        @Override
        public int getActionId() {
            return R.id.action_setupTeamVaultEntitiesToShareScreen_to_successScreen;
        }

        @Override
        public Bundle getArguments() {
            // The same Bundle is returned on every call, so a caller that edits it changes this
            // action's arguments.
            return arguments;
        }
    }
}
