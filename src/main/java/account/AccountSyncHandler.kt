/*
 * Applies a bulk account response from the server to local state: account flags, subscriptions,
 * enterprise and team data, feature toggles, authorized features, promotions and access objects.
 * syncAccount is the entry point. Most preference writes go into one SharedPreferences editor that
 * the private save helpers add to, and that editor is applied only when the sync may proceed.
 * Helpers that write through TermiusStorage, the encrypted key-value storage or other repositories
 * take effect at once. The outcome is reported through bulkSyncState, the sync-in-progress flag
 * that finishSync clears, and the returned code. Callers pass SyncActions to gate syncing and to
 * trigger the first sync or a widget refresh.
 */
package account

import access.AccessObjectDto
import access.AccessObjectPeriodDto
import analytics.Analytics
import analytics.AnalyticsEvents
import android.content.SharedPreferences
import android.text.TextUtils
import androidx.core.content.edit
import app.account.EnterprisePlanInfoRepository
import app.database.query.VaultUnshareAction
import app.history.CentrifugeClientInteractor
import app.hosts.menu.SharingHelper
import app.lorrerex.VaultRepository
import app.vault.members.VaultMemberRoles
import auth.ApiKeyRepository
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.EnterpriseMapper
import com.server.auditor.ssh.client.navigation.NotificationsInteractor
import com.server.auditor.ssh.client.synchronization.api.models.user.AccessObjectResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.AuthorizedFeaturesResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.BulkAccountResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.CurrentPeriodResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.EnterpriseResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.PersonalSubscriptionResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.PromotionsResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.TeamResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.TeamSubscriptionResponse
import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import logging.ErrorLogger
import preferences.putNullableBoolean
import storage.EncryptedKeyValueStorage
import team.TeamPendingActionInteractor

/**
 * The Lazy unshare action is resolved only when unshareVaultsData has vault IDs to unshare, so the
 * teams-with-multiple-vaults case never creates it.
 */
class AccountSyncHandler(
    private val keyValueStorage: EncryptedKeyValueStorage,
    private val termiusStorage: TermiusStorage,
    private val avoAnalytics: Analytics,
    private val exceptionLogger: ErrorLogger,
    private val centrifugeClientInteractor: CentrifugeClientInteractor,
    private val notificationsInteractor: NotificationsInteractor,
    private val authorizedFeaturesRepository: AuthorizedFeaturesRepository,
    private val enterprisePlanInfoRepository: EnterprisePlanInfoRepository,
    private val teamPendingActionInteractor: TeamPendingActionInteractor,
    private val sharingHelper: SharingHelper,
    private val vaultsRepository: VaultRepository,
    private val unshareVaultsDataLocallyUseCase: Lazy<VaultUnshareAction>,
    private val json: Json,
) {

    /**
     * Callbacks supplied by the caller of syncAccount. isSyncAllowed is asked only when the
     * profile was accepted and proMode is true. requestFirstSync runs when proMode is true and no
     * bulk sync time is stored yet. requestUpdateHomeScreenWidget runs when proMode differs from
     * the widget flag read at the start of the sync.
     */
    interface SyncActions {
        fun isSyncAllowed(): Boolean
        fun requestFirstSync()
        fun requestUpdateHomeScreenWidget()
    }

    /**
     * Clears the persisted in-progress flag and the observable state together, so stored and
     * observed state agree. The androidx edit extension applies asynchronously by default.
     * syncAccount may call this more than once on a failing path.
     */
    fun finishSync() {
        termiusStorage.insensitiveKeyValueRepository.edit {
            putBoolean("sync_in_progress", false)
        }
        termiusStorage.syncInProgressState.postValue(false)
    }

    /**
     * Returns HTTP_OK (200) on success and HTTP_UNAUTHORIZED (401) when the v5 encryption schema
     * arrives without a user key. It returns 0 when the profile was accepted but isSyncAllowed
     * said no, and -1 on an IOException inside the try block. A null account throws
     * IllegalStateException before any state is touched.
     */
    suspend fun syncAccount(bulkResponse: BulkAccountResponse, syncActions: SyncActions): Int {
        val accountResponse = checkNotNull(bulkResponse.account) { "Account is null" }

        var httpCode = HttpURLConnection.HTTP_OK
        var infoIsReceived = true
        // Read before any writes so the later comparison with proMode sees the state from before
        // this sync.
        val isWidgetEnabledOld = termiusStorage.isWidgetEnabled()

        // Shared editor that every editor-taking helper adds to; nothing queued here is persisted
        // unless the apply in the success branch runs.
        val prefEditor = termiusStorage.insensitiveKeyValueRepository.edit()
        // Runs outside the editor, so the stored API key username is updated even if the sync
        // later fails.
        updateApiKeyUsername(accountResponse.email)

        termiusStorage.setPlanType(accountResponse.planType)
        termiusStorage.setEmailConfirmed(accountResponse.isEmailConfirmed)
        termiusStorage.setHasSso(accountResponse.hasSSO)
        val userId = accountResponse.userId
        // The user ID, analytics identity, logger identity and the two-factor setting under
        // settingsTwoFactorEnabled are all skipped when the response has no userId.
        if (userId != null) {
            val id = userId.toInt()
            termiusStorage.setUserId(id)
            avoAnalytics.identifyUser(id.toString())
            exceptionLogger.setUserId(id)
            prefEditor.putBoolean(
                "settingsTwoFactorEnabled",
                accountResponse.twoFactorAuth
            )
        }

        prefEditor.putString("KEY_ACCOUNT_FULL_NAME", accountResponse.fullName)
            .putString("key_account_now", accountResponse.now)
            .putString("key_account_user_type", accountResponse.userType)
            .putBoolean("key_account_has_team", accountResponse.team)
            .putBoolean(
                "key_account_has_two_factor_auth",
                accountResponse.twoFactorAuth
            )

        // These three helpers write subscription and enterprise data straight to storage or
        // repositories, so their changes persist whatever the sync outcome. Only the
        // personal-subscription presence flag goes through the editor.
        savePersonalSubscription(prefEditor, bulkResponse.personalSubscription)
        saveTeamSubscription(bulkResponse.teamSubscription, bulkResponse.team)
        saveEnterprise(bulkResponse.enterprise)

        prefEditor.putBoolean("is_widget_enabled", termiusStorage.isWidgetEnabled())
            .putBoolean("key_is_user_profile_received", true)

        // The catch covers IOException only; other exceptions from the helpers or repositories
        // reach the caller without finishSync being called.
        return try {
            saveCurrentPeriod(prefEditor, accountResponse.currentPeriod)

            // Falls back to v3 when no schema has been stored. An account first seen with v5
            // therefore counts as a schema change.
            val encryptionSchemaTypeBefore = termiusStorage.insensitiveKeyValueRepository.getString(
                "feature_toggle_encryption_schema",
                "v3"
            )
            val encryptionSchemaTypeAfter = accountResponse.featureToggles.encryptionSchema

            // The key check runs only on a change to v5. Example: stored v3, response v5, and
            // userEncryptionKey null or empty means keys are marked required, the code becomes
            // 401, and the profile-dependent saves below are skipped.
            if (encryptionSchemaTypeBefore != encryptionSchemaTypeAfter) {
                if (encryptionSchemaTypeAfter == "v5") {
                    if (termiusStorage.userEncryptionKey?.isNotEmpty() != true) {
                        termiusStorage.setEncryptionKeysRequired(true)
                        infoIsReceived = false
                        httpCode = HttpURLConnection.HTTP_UNAUTHORIZED
                        finishSync()
                        termiusStorage.bulkSyncState.postValue("failed")
                    }
                }
            }

            // The new schema is stored only when accepted, so a rejected v5 switch is detected
            // again on the next sync.
            if (infoIsReceived) {
                prefEditor.putString(
                    "feature_toggle_encryption_schema",
                    encryptionSchemaTypeAfter
                )
                saveAuthorizedFeatures(prefEditor, accountResponse.authorizedFeatures)

                saveExpiredScreenType(prefEditor, accountResponse.expiredScreenType)
                savePromotions(prefEditor, accountResponse.promotions)
                saveTeam(prefEditor, bulkResponse.team)
                saveAccessObjects(prefEditor, bulkResponse.accessObjects)
            }
            // Runs even when the profile was rejected. A missing multipleVaults value counts as no
            // access to multiple vaults.
            unshareVaultsData(
                isTeamMember = accountResponse.team,
                hasAccessToMultipleVaults = accountResponse.authorizedFeatures?.multipleVaults
                    ?: false
            )

            // Without proMode, an accepted profile always proceeds. With proMode, the caller's
            // isSyncAllowed decides. A rejected profile never proceeds.
            val shouldRetryInitialSyncAction =
                if (infoIsReceived && accountResponse.proMode) syncActions.isSyncAllowed() else infoIsReceived
            if (shouldRetryInitialSyncAction) {
                prefEditor.apply()

                termiusStorage.setProMode(accountResponse.proMode)

                val lastSyncTimeString =
                    termiusStorage.insensitiveKeyValueRepository.getString("Last Synced Time for bulk", "")

                // A pro account with no recorded bulk sync time hands control to the first sync.
                // In every other case the sync state is cleared here.
                if (accountResponse.proMode && TextUtils.isEmpty(lastSyncTimeString)) {
                    syncActions.requestFirstSync()
                } else {
                    finishSync()
                }

                // The widget flag read at the start stands for the previous pro state. When it
                // differs, the trial promo flag is reset through a separate editor, applied
                // independently of the shared one.
                if (isWidgetEnabledOld != accountResponse.proMode) {
                    val prefs = termiusStorage.insensitiveKeyValueRepository
                    val prefEditor = prefs.edit()
                    prefEditor.putBoolean("IS_TRIAL_PROMO_SHOWED", false)
                    prefEditor.apply()

                    syncActions.requestUpdateHomeScreenWidget()
                }

                termiusStorage.bulkSyncState.postValue("success")

                // Notifications are refreshed after the editor was applied, so the repository sees
                // this sync's authorized features.
                if (authorizedFeaturesRepository.isNotificationsEnabled()) {
                    notificationsInteractor.refreshNotifications()
                }
                httpCode
            } else {
                finishSync()
                termiusStorage.bulkSyncState.postValue("failed")
                // 0 when the profile was received but syncing was not allowed
                if (httpCode != HttpURLConnection.HTTP_OK) {
                    httpCode
                } else {
                    0
                }
            }
        } catch (e: IOException) {
            // The shared editor is never applied on this path, so its queued changes are dropped.
            termiusStorage.bulkSyncState.postValue("failed")
            finishSync()
            exceptionLogger.logException(e)
            -1
        }
    }

    /**
     * With a team, names and owner data go to TermiusStorage, the member count goes to the
     * encrypted key-value storage, and flags and ids are queued on the editor. Without a team, the
     * same fields are cleared and the pending action is reset.
     */
    private fun saveTeam(editor: SharedPreferences.Editor, response: TeamResponse?) {
        with(editor) {
            if (response != null) {
                val name = response.name
                termiusStorage.setTeamName(name.toByteArray()).setOwner(response.owner.toByteArray())
                    .setOwnerFullName(response.ownerFullName?.toByteArray())
                    .setOwnerLatestActivity(response.ownerLatestActivity?.toByteArray())

                val membersCount = response.membersCount
                // Stored as the decimal string's bytes, for example 12 becomes the bytes of "12",
                // under a fixed key.
                keyValueStorage.putBytes(
                    "7465616D496E666F4D656D62657273436F756E74",
                    membersCount.toString().toByteArray()
                )

                val currentTeamUUID = termiusStorage.teamEncryptionKey
                val hasTeamUUID = currentTeamUUID != null && currentTeamUUID.isNotEmpty()
                // A named team with no team encryption key yet makes the app require encryption
                // keys. This write happens immediately, not through the editor.
                if (!TextUtils.isEmpty(name) && !hasTeamUUID) {
                    termiusStorage.setEncryptionKeysRequired(true)
                }

                if (response.teamPermissions.contains("platform__edit_shared_entities")) {
                    putBoolean("has_edit_shared_entities_permission", true)
                } else {
                    // Read from the stored preferences rather than the editor, so it reflects the
                    // value from before this sync. The revocation callback fires only on a
                    // true-to-absent change, and it runs even if the editor is later discarded.
                    val hadPermission = termiusStorage.insensitiveKeyValueRepository
                        .getBoolean("has_edit_shared_entities_permission", false)
                    remove("has_edit_shared_entities_permission")

                    if (hadPermission) {
                        sharingHelper.onEditSharedEntitiesPermissionRevoked()
                    }
                }

                putString("team_data_encryption_schema", response.encryptionSchema)
                putBoolean("key_is_team_owner", response.isOwner)
                putBoolean("key_is_team_require_two_factor_auth", response.twoFactorAuth)
                putInt("team_slots_count", response.slotsCount)
                putInt("team_id", response.id)
                putInt("team_owner_id", response.ownerId)
                // Analytics and the pending action are updated immediately, unlike the editor
                // values above.
                teamPendingActionInteractor.setPendingAction(response.pendingAction)
                avoAnalytics.setTeamId(response.id)
            } else {
                termiusStorage.setTeamName(null).setOwner(null).setOwnerFullName(null)
                    .setOwnerLatestActivity(null).setAdditionalInfo(null)

                remove("key_is_team_owner")
                remove("team_slots_count")
                remove("team_data_encryption_schema")
                remove("has_edit_shared_entities_permission")
                remove("key_is_team_require_two_factor_auth")
                remove("team_id")
                remove("team_owner_id")

                teamPendingActionInteractor.setPendingAction(null)
            }
        }
    }

    /**
     * Owner takes precedence over the edit permission. An owner holding
     * platform__edit_shared_entities is still Owner, and a non-owner without it is Member.
     */
    private fun getTeamRole(response: TeamResponse): String = when {
        response.isOwner -> "Owner"
        response.teamPermissions.contains("platform__edit_shared_entities") -> "Editor"
        else -> "Member"
    }

    /**
     * Subscription fields are overwritten with nulls when the response has none. The vault role is
     * initialised only when team data is present.
     */
    private fun saveTeamSubscription(
        teamSubscriptionResponse: TeamSubscriptionResponse?,
        teamResponse: TeamResponse?
    ) {
        termiusStorage.setTeamSubscriptionCreatedAt(teamSubscriptionResponse?.createdAt)
        termiusStorage.setTeamSubscriptionValidUntil(teamSubscriptionResponse?.validUntil)
        termiusStorage.setTeamSubscriptionPlatform(teamSubscriptionResponse?.platform)
        termiusStorage.setTeamSubscriptionStatus(teamSubscriptionResponse?.status)

        if (teamResponse != null) {
            vaultsRepository.initVaultForRole(getTeamRole(teamResponse))
        }
    }

    private fun savePersonalSubscription(
        editor: SharedPreferences.Editor,
        personalSubscriptionResponse: PersonalSubscriptionResponse?
    ) {
        // Presence flag only: true whenever any personal subscription object arrived, regardless
        // of its fields.
        editor.putBoolean(
            "key_account_has_personal_subscription",
            personalSubscriptionResponse != null
        )

        termiusStorage.setPersonalSubscriptionCreatedAt(personalSubscriptionResponse?.createdAt)
        termiusStorage.setPersonalSubscriptionValidUntil(personalSubscriptionResponse?.validUntil)
        termiusStorage.setPersonalSubscriptionPlatform(personalSubscriptionResponse?.platform)
        termiusStorage.setPersonalSubscriptionStatus(personalSubscriptionResponse?.status)
    }

    /**
     * Called inside the try block in syncAccount, before the encryption check. Its editor writes
     * are therefore queued even for a rejected profile, but they persist only if the editor is
     * applied.
     */
    private fun saveCurrentPeriod(editor: SharedPreferences.Editor, currentPeriodResponse: CurrentPeriodResponse?) {
        with(editor) {
            if (currentPeriodResponse != null) {
                putString("key_user_account_period_from", currentPeriodResponse.from)
                putString("key_user_account_period_until", currentPeriodResponse.until)
            } else {
                remove("key_user_account_period_from")
                remove("key_user_account_period_until")
            }
        }
    }

    private fun saveExpiredScreenType(editor: SharedPreferences.Editor, screenType: String?) {
        editor.putString("expired_screen_type", screenType)
    }

    private fun savePromotions(editor: SharedPreferences.Editor, promotionsResponse: PromotionsResponse?) {
        editor.putNullableBoolean(
            "promotions_has_desktop_device",
            promotionsResponse?.hasDesktopDevice
        ).putNullableBoolean(
            "promotions_upgrade_to_business_via_vaults",
            promotionsResponse?.isUpgradeToBusinessViaVaultsAvailable
        ).putNullableBoolean(
            "key_is_enterprise_trial_promotion",
            promotionsResponse?.isEnterpriseTrial
        )
    }

    /**
     * Does nothing without a stored API key. It saves only when the username actually changed, to
     * avoid rewriting the encrypted storage on every sync.
     */
    private fun updateApiKeyUsername(username: String) {
        val apiKey = termiusStorage.apiKey ?: return
        if (apiKey.username != username) {
            apiKey.username = username
            ApiKeyRepository.save(keyValueStorage, apiKey)
        }
    }

    /**
     * Saves the mapped plan info and sets the enterprise analytics id, or clears both, so they
     * always follow the latest response.
     */
    private fun saveEnterprise(response: EnterpriseResponse?) {
        if (response != null) {
            enterprisePlanInfoRepository.save(EnterpriseMapper.toEnterprisePlanInfo(response))
            avoAnalytics.setEnterpriseId(response.id)
        } else {
            enterprisePlanInfoRepository.clear()
            avoAnalytics.clearEnterpriseId()
        }
    }

    /**
     * A null response removes all seven feature keys and returns before the realtime client is
     * touched, so its connection state stays as it was.
     */
    private suspend fun saveAuthorizedFeatures(
        editor: SharedPreferences.Editor,
        authorizedFeaturesResponse: AuthorizedFeaturesResponse?
    ) {
        with(editor) {
            if (authorizedFeaturesResponse == null) {
                remove("authorized_feature_show_multikey_promotion")
                remove("authorized_feature_show_presence_effect")
                remove("authorized_feature_generate_multi_key_pair")
                remove("authorized_feature_show_create_team_promo")
                remove("is_eligible_for_trial_extend")
                remove("show_bell")
                remove("AUTHORIZED_FEATURE_MULTIPLE_VAULTS")
                return
            }

            // A missing value is stored as true, so the multi-key promotion shows unless the
            // server explicitly disables it.
            putBoolean(
                "authorized_feature_show_multikey_promotion",
                authorizedFeaturesResponse.showMultiKeyPromotion ?: true
            )

            // Only an explicit true keeps the key and connects the realtime client. False or null
            // removes the key and disconnects.
            if (authorizedFeaturesResponse.showPresenceEffect == true) {
                putBoolean("authorized_feature_show_presence_effect", true)
                centrifugeClientInteractor.connect()
            } else {
                remove("authorized_feature_show_presence_effect")
                centrifugeClientInteractor.disconnect()
            }
            putNullableBoolean(
                "authorized_feature_generate_multi_key_pair",
                authorizedFeaturesResponse.generateMultiKeyPair
            ).putNullableBoolean(
                "authorized_feature_show_create_team_promo",
                authorizedFeaturesResponse.showCreateTeamPromotions
            ).putNullableBoolean(
                "is_eligible_for_trial_extend",
                authorizedFeaturesResponse.isEligibleForTrialExtend
            ).putNullableBoolean(
                "show_bell",
                authorizedFeaturesResponse.showBell
            ).putNullableBoolean(
                "AUTHORIZED_FEATURE_MULTIPLE_VAULTS",
                authorizedFeaturesResponse.multipleVaults
            )
        }
    }

    private fun saveAccessObjects(
        editor: SharedPreferences.Editor,
        accessObjectsResponse: List<AccessObjectResponse>?
    ) {
        with(editor) {
            // A null or empty list removes the stored JSON instead of writing an empty array.
            if (accessObjectsResponse != null && accessObjectsResponse.isNotEmpty()) {
                val accessObjectsDto: MutableList<AccessObjectDto> =
                    ArrayList(accessObjectsResponse.size)
                // Each entry is copied into an AccessObjectDto with its title and optional
                // start/end period, keeping the list order.
                for (accessObjectResponse: AccessObjectResponse? in accessObjectsResponse) {
                    val periodDto: AccessObjectPeriodDto?
                    val periodResponse = accessObjectResponse!!.period
                    if (periodResponse != null) {
                        periodDto =
                            AccessObjectPeriodDto(periodResponse.start, periodResponse.end)
                    } else {
                        periodDto = null
                    }
                    accessObjectsDto.add(
                        AccessObjectDto(accessObjectResponse.title, periodDto)
                    )
                }
                // On a serialization failure the error is tracked with code 200 and logged, and
                // the key is removed so no stale list remains.
                try {
                    putString(
                        "key_bulk_account_access_objects",
                        json.encodeToString<List<AccessObjectDto>>(accessObjectsDto)
                    )
                } catch (e: SerializationException) {
                    avoAnalytics.trackErrorEvent(200, AnalyticsEvents.ErrorType.SERIALIZATION_ERROR.toString())
                    exceptionLogger.logException(e)
                    remove("key_bulk_account_access_objects")
                }
            } else {
                remove("key_bulk_account_access_objects")
            }
        }
    }

    /**
     * Selects which locally shared vaults to unshare from team status. Non-members unshare
     * inactive, owner-member and non-owner-member vaults. Members without multiple-vault access
     * unshare only owner-member and non-owner-member vaults. Members with that access unshare
     * nothing. An empty selection still calls execute with an empty array.
     */
    private suspend fun unshareVaultsData(isTeamMember: Boolean, hasAccessToMultipleVaults: Boolean) {
        val vaults = vaultsRepository.getAllVaults()
        val vaultIds = if (!isTeamMember) {
            vaults.mapNotNull {
                if (VaultMemberRoles.isInactive(it) || VaultMemberRoles.isNonOwnerMember(it) || VaultMemberRoles.isOwnerMember(it)) it.originalKey else null
            }.toLongArray()
        } else if (!hasAccessToMultipleVaults) {
            vaults.mapNotNull {
                if (VaultMemberRoles.isNonOwnerMember(it) || VaultMemberRoles.isOwnerMember(it)) it.originalKey else null
            }.toLongArray()
        } else {
            null
        }
        if (vaultIds != null) {
            unshareVaultsDataLocallyUseCase.value.execute(vaultIds)
        }
    }

    companion object
}
