/*
 * Each step the onboarding can take next is one case of a sealed class; the two data classes carry
 * the arguments their next screen needs.
 */
package com.server.auditor.ssh.client.models

/** Where the team vault onboarding goes next. */
sealed class NavigationEvent {

    data object StartAuthentication : NavigationEvent()

    data class NavigateToCredentialsMode(
        val typedEntities: List<TypedEntityIdentifier>,
        val analyticsFunnelId: String,
    ) : NavigationEvent()

    data class NavigateToInviteColleagues(
        val linkedToIosDevice: Boolean,
        val analyticsFunnelId: String,
    ) : NavigationEvent()

    data object FinishFlow : NavigationEvent()
}
