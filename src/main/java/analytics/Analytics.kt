/*
 * Each reporting method passes its own name and its arguments to record, which turns them into one
 * debug line through Timber, so a call's whole effect is that line. The four methods that return a
 * String log nothing; they only build text from their own name and the argument. The private
 * constructor leaves the companion's eagerly built instance as the only object, and the field and
 * all three accessors hand out that same object. No state is kept between calls, so they may come
 * in any order.
 */
package analytics

import timber.log.Timber

/**
 * Stand-in for the client of the remote analytics service, which this build cannot reach: each
 * event the app reports is written to the log under its name with its values, and nothing is sent.
 * The app reaches the one instance as Analytics.getInstance(), Analytics.instance() or
 * Analytics.instance.
 */
class Analytics private constructor() {

    /**
     * Arguments are joined with joinToString's default ", " separator, each through its toString,
     * so a null shows as null and an enum constant as its name: record("trackEvent", "a", null)
     * gives "analytics trackEvent a, null". With no values the second %s is empty. Timber writes
     * the line only to trees that have been planted, so with none the call has no visible effect.
     */
    private fun record(event: String, vararg values: Any?) {
        Timber.d("analytics %s %s", event, values.joinToString())
    }

    /**
     * Returns the text without logging it; a null model gives "buildLoginEvent:null", because
     * Kotlin's String plus prints null as the text null.
     */
    fun buildLoginEvent(authenticationModel: Any?): String = "buildLoginEvent:" + authenticationModel
    fun clearEnterpriseId() = record("clearEnterpriseId")
    fun flush() = record("flush")
    fun getAccountType(authenticationModel: Any?): String = "getAccountType:" + authenticationModel
    fun getAuthenticationTag(authenticationModel: Any?): String = "getAuthenticationTag:" + authenticationModel
    /**
     * An enum argument prints its name, so AnalyticsEvents.Flow.SIGN_UP gives
     * "getFlowName:SIGN_UP".
     */
    fun getFlowName(flowType: Any?): String = "getFlowName:" + flowType
    /**
     * Whatever userId holds is written to the debug log as it is.
     */
    fun identifyUser(userId: Any?) = record("identifyUser", userId)
    fun logAuthenticationScreen(value1: Any?) = record("logAuthenticationScreen", value1)
    fun logColorSchemeChanged(colorScheme: Any?, defaultScheme: Any?) = record("logColorSchemeChanged", colorScheme, defaultScheme)
    fun logError(details: Any?) = record("logError", details)
    @JvmOverloads
    fun logEvent(value1: Any?, uuid: Any?, sessionLogSize: Any? = null) = record("logEvent", value1, uuid, sessionLogSize)
    fun logFlow(e: Any?) = record("logFlow", e)
    fun logMoveToTeamVaultClicked() = record("logMoveToTeamVaultClicked")
    fun logPortForwardingRuleCreated(portForwardingType: Any?) = record("logPortForwardingRuleCreated", portForwardingType)
    fun logScreen(value1: Any?) = record("logScreen", value1)
    fun logScreenView() = record("logScreenView")
    fun logSource(value1: Any?) = record("logSource", value1)
    fun logTeamVaultSetupStarted(value1: Any?, wizardId: Any?) = record("logTeamVaultSetupStarted", value1, wizardId)
    fun reportConnectionStarted(connection: Any?, value2: Any?) = record("reportConnectionStarted", connection, value2)
    fun reportConnectionSucceeded(connection: Any?, value2: Any?) = record("reportConnectionSucceeded", connection, value2)
    fun reportConnectionsScreenOpened() = record("reportConnectionsScreenOpened")
    fun reportContextMenuAction(actionEvent: Any?, label: Any?) = record("reportContextMenuAction", actionEvent, label)
    fun reportCredentialsModeSelected(mode: Any?, value2: Any?) = record("reportCredentialsModeSelected", mode, value2)
    fun reportCredentialsSheetShown(value1: Any?) = record("reportCredentialsSheetShown", value1)
    fun reportNewGroupStart() = record("reportNewGroupStart")
    fun reportNewHostStart(value1: Any?) = record("reportNewHostStart", value1)
    fun reportNewRuleOpened() = record("reportNewRuleOpened")
    fun reportScreenOpened(value1: Any?) = record("reportScreenOpened", value1)
    fun reportTeamVaultPromo(screen: Any?, tab: Any?) = record("reportTeamVaultPromo", screen, tab)
    fun reportTeamVaultSetupStarted(way: Any?, wizardId: Any?) = record("reportTeamVaultSetupStarted", way, wizardId)
    fun reportVaultFlowStarted(source: Any?, transactionId: Any?) = record("reportVaultFlowStarted", source, transactionId)
    fun reportVaultPickerOpened(value1: Any?) = record("reportVaultPickerOpened", value1)
    fun reportVaultWizardCompleted(data: Any?) = record("reportVaultWizardCompleted", data)
    fun reportVaultWizardStarted(data: Any?) = record("reportVaultWizardStarted", data)
    fun sendContextMenuAction(menuSource: Any?, menuEntity: Any?) = record("sendContextMenuAction", menuSource, menuEntity)
    fun sendGenerateFidoKeyClicked(requestId: Any?) = record("sendGenerateFidoKeyClicked", requestId)
    fun sendGenerateKeyClicked(value1: Any?, source: Any?) = record("sendGenerateKeyClicked", value1, source)
    /**
     * Values are logged by position and every parameter is Any?, so swapping two arguments at a
     * call compiles and silently moves numbers into the wrong slot.
     */
    fun sendIdentityStats(localKeysCount: Any?, numIdentities: Any?, externalKeysCount: Any?, itemsCount: Any?, value5: Any?, value6: Any?, value7: Any?) = record("sendIdentityStats", localKeysCount, numIdentities, externalKeysCount, itemsCount, value5, value6, value7)
    fun sendKeyClicked(value1: Any?) = record("sendKeyClicked", value1)
    fun sendKeychainItemsCount(selectedBiometricKeys: Any?, selectedIdentities: Any?, selectedSshKeys: Any?, eventType: Any?, keyType: Any?, totalIdentities: Any?) = record("sendKeychainItemsCount", selectedBiometricKeys, selectedIdentities, selectedSshKeys, eventType, keyType, totalIdentities)
    fun sendLoginEvent(value1: Any?) = record("sendLoginEvent", value1)
    fun sendScreenShown(value1: Any?) = record("sendScreenShown", value1)
    fun sendSetupTeamVaultOpened(source: Any?, flowId: Any?) = record("sendSetupTeamVaultOpened", source, flowId)
    fun sendShareKeyClicked(value1: Any?) = record("sendShareKeyClicked", value1)
    fun sendSignUpEvent(userIds: Any?, value2: Any?, value3: Any?, value4: Any?, value5: Any?) = record("sendSignUpEvent", userIds, value2, value3, value4, value5)
    fun sendSshKeyAction(value1: Any?, requestId: Any?, source: Any?, sshKeyType: Any?) = record("sendSshKeyAction", value1, requestId, source, sshKeyType)
    fun sendStoreReviewEvent() = record("sendStoreReviewEvent")
    fun sendVaultCopyMoveFinished(event: Any?) = record("sendVaultCopyMoveFinished", event)
    fun sendVaultCopyMoveStarted(vaultCopyMoveStarted: Any?) = record("sendVaultCopyMoveStarted", vaultCopyMoveStarted)
    fun setEnterpriseId(id: Any?) = record("setEnterpriseId", id)
    fun setNavPanelVisible(source: Any?, visible: Any?) = record("setNavPanelVisible", source, visible)
    fun setSessionActive(value1: Any?) = record("setSessionActive", value1)
    fun setTeamId(id: Any?) = record("setTeamId", id)
    fun setTeamTrialExtensionState(value1: Any?) = record("setTeamTrialExtensionState", value1)
    fun trackAccountLink(username: Any?, value2: Any?, value3: Any?, value4: Any?, value5: Any?) = record("trackAccountLink", username, value2, value3, value4, value5)
    fun trackAddEntityClick(entityType: Any?, screen: Any?) = record("trackAddEntityClick", entityType, screen)
    fun trackBackUpAndSyncPromoSkipped() = record("trackBackUpAndSyncPromoSkipped")
    fun trackConnectionClosed(value1: Any?, connectionUuid: Any?, size: Any?) = record("trackConnectionClosed", value1, connectionUuid, size)
    fun trackContextMenuAction(menuSource: Any?, menuEntity: Any?) = record("trackContextMenuAction", menuSource, menuEntity)
    fun trackCredentialAction(value1: Any?, sessionId: Any?, value3: Any?, value4: Any?) = record("trackCredentialAction", value1, sessionId, value3, value4)
    fun trackCredentialsPromptShown(value1: Any?) = record("trackCredentialsPromptShown", value1)
    fun trackDesktopPromoCompleted() = record("trackDesktopPromoCompleted")
    fun trackDesktopPromoScreenShown() = record("trackDesktopPromoScreenShown")
    fun trackDesktopPromoSyncStarted() = record("trackDesktopPromoSyncStarted")
    fun trackEnterPasswordScreenShown(value1: Any?) = record("trackEnterPasswordScreenShown", value1)
    fun trackErrorEvent(value1: Any?, value2: Any?) = record("trackErrorEvent", value1, value2)
    fun trackEvent(value1: Any?, value2: Any?) = record("trackEvent", value1, value2)
    fun trackNewPackageClick() = record("trackNewPackageClick")
    fun trackNewSnippetClick() = record("trackNewSnippetClick")
    fun trackPackageDeleted(exactPackage: Any?) = record("trackPackageDeleted", exactPackage)
    fun trackRefresh() = record("trackRefresh")
    fun trackScreen(value1: Any?) = record("trackScreen", value1)
    @JvmOverloads
    fun trackScreenOpened(value1: Any? = null) = record("trackScreenOpened", value1)
    fun trackScreenShown(value1: Any?) = record("trackScreenShown", value1)
    fun trackSessionClosed(sessionId: Any?) = record("trackSessionClosed", sessionId)
    fun trackSetupTeamVaultStarted(step: Any?, wizardId: Any?) = record("trackSetupTeamVaultStarted", step, wizardId)
    fun trackSftpHostInfoClicked() = record("trackSftpHostInfoClicked")
    fun trackShortcutsScreenOpened() = record("trackShortcutsScreenOpened")
    fun trackSnippetEditOpened() = record("trackSnippetEditOpened")
    fun trackSnippetsDeleted(size: Any?, deletedCount: Any?) = record("trackSnippetsDeleted", size, deletedCount)
    fun trackSnippetsScreenCreated() = record("trackSnippetsScreenCreated")
    fun trackTrialStarted(value1: Any?, value2: Any?, value3: Any?, value4: Any?, value5: Any?) = record("trackTrialStarted", value1, value2, value3, value4, value5)
    fun trackVaultActionCompleted(args: Any?) = record("trackVaultActionCompleted", args)
    fun trackVaultSelection(selection: Any?, value2: Any?) = record("trackVaultSelection", selection, value2)
    fun trackVaultWizardStarted(args: Any?) = record("trackVaultWizardStarted", args)

    /**
     * The instance is built once, when the companion is first initialised; Analytics holds no
     * fields, so callers on different threads share nothing but the log.
     */
    companion object {
        // @JvmField exposes instance to Java as a plain static field, so Analytics.instance is
        // read there without a getter.
        @JvmField
        val instance = Analytics()

        // Returns the one field, so Java and Kotlin callers of getInstance() get the same object
        // as every other path.
        @JvmStatic
        fun getInstance(): Analytics = instance

        // A Java static method may share the field's name, so instance() and instance coexist and
        // return the same object.
        @JvmStatic
        fun instance(): Analytics = instance

        // A fourth way to reach the same object.
        @JvmStatic
        fun get(): Analytics = instance
    }
}
