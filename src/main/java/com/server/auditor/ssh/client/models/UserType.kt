package com.server.auditor.ssh.client.models

/**
 * The kind of account the user has, from the stored plan name, with the plan's owner, whether it
 * has expired, its period and its team's name.
 */
sealed class UserType {

    data class Starter(val owner: String?) : UserType()

    data class Pro(val owner: String?, val isExpired: Boolean, val period: SubscriptionPeriod?) : UserType()

    data class ProTrial(val owner: String?, val isExpired: Boolean, val period: SubscriptionPeriod?) : UserType()

    /** A business trial owner who also pays for Pro. */
    data class TrialWithPro(val businessTrialOwner: BusinessTrialOwner, val pro: Pro) : UserType()

    data class BusinessTrialOwner(
        val owner: String?,
        val isExpired: Boolean,
        val period: SubscriptionPeriod?,
        val teamName: String,
    ) : UserType()

    data class TeamOwner(
        val owner: String?,
        val isExpired: Boolean,
        val period: SubscriptionPeriod?,
        val teamName: String,
    ) : UserType()

    data class BusinessTeamOwner(
        val owner: String?,
        val isExpired: Boolean,
        val period: SubscriptionPeriod?,
        val teamName: String,
    ) : UserType()

    data class TeamMember(
        val owner: String?,
        val isExpired: Boolean,
        val teamName: String,
        val period: SubscriptionPeriod?,
    ) : UserType()

    data class BusinessTeamMember(
        val owner: String?,
        val isExpired: Boolean,
        val teamName: String,
        val period: SubscriptionPeriod?,
    ) : UserType()

    data class GitHubStudent(
        val owner: String?,
        val isExpired: Boolean,
        val period: SubscriptionPeriod?,
        val teamName: String,
    ) : UserType()

    data class GitHubTeacher(
        val owner: String?,
        val isExpired: Boolean,
        val period: SubscriptionPeriod?,
        val teamName: String,
    ) : UserType()

    data class Enterprise(val owner: String?, val planName: String) : UserType()

    /** No plan name is stored, or one the app does not know. */
    data object Undefined : UserType()
}
