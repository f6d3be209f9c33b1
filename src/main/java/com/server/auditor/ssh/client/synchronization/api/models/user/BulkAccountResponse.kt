/*
 * Describes the account payload that getBulkAccount decodes with kotlinx.serialization.
 * BulkAccountResponse is the root. Each of its parts is nullable and defaults to null, so a body
 * that omits any of them still decodes, and callers must check every part before using it.
 * AccountResponse holds the nested period, feature toggles, authorized features and promotions.
 * The other objects sit beside it at the top level. Defaults fill in omitted keys. For example, an
 * account without "plan_type" decodes with "Starter", and one without "feature_toggles" gets
 * encryptionSchema "v3". Fields with no default, such as email, team id and name, enterprise id
 * and name, and access object title, must be present or decoding fails.
 */
package com.server.auditor.ssh.client.synchronization.api.models.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The account part of a bulk sync: profile, subscriptions, team, enterprise and access objects. */
@Serializable
data class BulkAccountResponse(
    @SerialName("account") val account: AccountResponse? = null,
    @SerialName("personal_subscription") val personalSubscription: PersonalSubscriptionResponse? = null,
    @SerialName("team_subscription") val teamSubscription: TeamSubscriptionResponse? = null,
    @SerialName("team") val team: TeamResponse? = null,
    @SerialName("enterprise") val enterprise: EnterpriseResponse? = null,
    @SerialName("access_objects") val accessObjects: List<AccessObjectResponse>? = null,
)

/** The user's profile. */
@Serializable
data class AccountResponse(
    @SerialName("email") val email: String,
    @SerialName("user_id") val userId: Long? = null,
    @SerialName("full_name") val fullName: String? = null,
    @SerialName("plan_type") val planType: String = "Starter",
    @SerialName("user_type") val userType: String? = null,
    @SerialName("is_email_confirmed") val isEmailConfirmed: Boolean = false,
    @SerialName("has_sso") val hasSSO: Boolean = false,
    @SerialName("two_factor_auth") val twoFactorAuth: Boolean = false,
    @SerialName("team") val team: Boolean = false,
    @SerialName("pro_mode") val proMode: Boolean = false,
    @SerialName("now") val now: String? = null,
    @SerialName("current_period") val currentPeriod: CurrentPeriodResponse? = null,
    @SerialName("feature_toggles") val featureToggles: FeatureTogglesResponse = FeatureTogglesResponse(),
    @SerialName("authorized_features") val authorizedFeatures: AuthorizedFeaturesResponse? = null,
    @SerialName("expired_screen_type") val expiredScreenType: String? = null,
    @SerialName("promotions") val promotions: PromotionsResponse? = null,
)

/** Server-side switches; encryptionSchema is "v3" or "v5". */
@Serializable
data class FeatureTogglesResponse(
    @SerialName("encryption_schema") val encryptionSchema: String = "v3",
)

/**
 * The account's current billing period. Both bounds are optional and kept as the server's raw
 * strings, since nothing here parses them.
 */
@Serializable
data class CurrentPeriodResponse(
    @SerialName("from") val from: String? = null,
    @SerialName("until") val until: String? = null,
)

/** Features the account may use; null means "not said". */
@Serializable
data class AuthorizedFeaturesResponse(
    @SerialName("show_multikey_promotion") val showMultiKeyPromotion: Boolean? = null,
    @SerialName("show_presence_effect") val showPresenceEffect: Boolean? = null,
    @SerialName("generate_multi_key_pair") val generateMultiKeyPair: Boolean? = null,
    @SerialName("show_create_team_promotions") val showCreateTeamPromotions: Boolean? = null,
    @SerialName("is_eligible_for_trial_extend") val isEligibleForTrialExtend: Boolean? = null,
    @SerialName("show_bell") val showBell: Boolean? = null,
    @SerialName("multiple_vaults") val multipleVaults: Boolean? = null,
)

/**
 * Promotion flags. Each is nullable with a null default, so a missing key stays distinct from an
 * explicit false. The Kotlin names differ from the JSON keys (for example, "enterprise_trial"
 * becomes isEnterpriseTrial), so search by SerialName.
 */
@Serializable
data class PromotionsResponse(
    @SerialName("has_desktop_device") val hasDesktopDevice: Boolean? = null,
    @SerialName("upgrade_to_business_via_vaults") val isUpgradeToBusinessViaVaultsAvailable: Boolean? = null,
    @SerialName("enterprise_trial") val isEnterpriseTrial: Boolean? = null,
)

/**
 * The personal subscription. All four fields are optional strings, and status is not an enum, so
 * any value the server sends is kept unchanged.
 */
@Serializable
data class PersonalSubscriptionResponse(
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("valid_until") val validUntil: String? = null,
    @SerialName("platform") val platform: String? = null,
    @SerialName("status") val status: String? = null,
)

/**
 * Has the same shape and keys as PersonalSubscriptionResponse, but it is a separate type bound to
 * "team_subscription", so a change to one does not affect the other.
 */
@Serializable
data class TeamSubscriptionResponse(
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("valid_until") val validUntil: String? = null,
    @SerialName("platform") val platform: String? = null,
    @SerialName("status") val status: String? = null,
)

/** The team the user belongs to, with the user's permissions in it. */
@Serializable
data class TeamResponse(
    @SerialName("id") val id: Int,
    @SerialName("name") val name: String,
    @SerialName("owner") val owner: String,
    @SerialName("owner_id") val ownerId: Int,
    @SerialName("owner_full_name") val ownerFullName: String? = null,
    @SerialName("owner_latest_activity") val ownerLatestActivity: String? = null,
    @SerialName("members_count") val membersCount: Int = 1,
    @SerialName("slots_count") val slotsCount: Int = 0,
    @SerialName("team_permissions") val teamPermissions: List<String> = emptyList(),
    @SerialName("encryption_schema") val encryptionSchema: String? = null,
    @SerialName("is_owner") val isOwner: Boolean = false,
    @SerialName("two_factor_auth") val twoFactorAuth: Boolean = false,
    @SerialName("pending_action") val pendingAction: String? = null,
)

/**
 * Neither id nor name has a default, so an "enterprise" object missing either one fails decoding
 * of the whole bulk response. A missing "enterprise" key just leaves the field null.
 */
@Serializable
data class EnterpriseResponse(
    @SerialName("id") val id: Int,
    @SerialName("name") val name: String,
)

/** Something the account has access to (a plan or a trial) and for which period. */
@Serializable
data class AccessObjectResponse(
    @SerialName("title") val title: String,
    @SerialName("period") val period: AccessObjectPeriodResponse? = null,
)

/**
 * The bounds of an access object's period. Either bound may be absent, and both are kept as raw
 * strings.
 */
@Serializable
data class AccessObjectPeriodResponse(
    @SerialName("start") val start: String? = null,
    @SerialName("end") val end: String? = null,
)
