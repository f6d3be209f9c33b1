package com.server.auditor.ssh.client.presenters

import app.di.AppComponents
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.properties.TelnetProperties
import com.server.auditor.ssh.client.widget.editors.IdentityEditorLayout

/**
 * The Telnet section of the host editor. It edits the TelnetProperties that the section holds:
 * typed credentials (a hidden identity) or a keychain identity, shown against what the host
 * would inherit from its group. Telnet logs in with a user name and password only, so the key
 * actions of the shared identity row do nothing here.
 */
class TelnetConfigEditorPresenter : BaseConfigEditorPresenter() {

    private var properties: TelnetProperties? = null
    private var groupProperties: TelnetProperties? = null
    private var hasConfigChange = false

    /**
     * Null group arguments keep the group seen last; otherwise groupProperties are what the group
     * chain gives the host (empty with no group).
     */
    fun onPropertiesUpdated(properties: TelnetProperties, groupProperties: TelnetProperties?, group: GroupDBModel?) {
        this.properties = properties
        if (groupProperties != null) {
            this.groupProperties = groupProperties
            hostGroupId = group?.idInDatabase
        }
        showIdentity()
    }

    fun onEditorShown() {
        showIdentity()
    }

    private fun showIdentity() {
        val identity = properties?.identity
        val inherited = groupProperties?.identity
        val linked = identity != null && identity.isVisible
        viewState.showMultikey(false)
        viewState.showMode(if (linked) IdentityEditorLayout.Mode.IDENTITY else IdentityEditorLayout.Mode.CREDENTIALS)
        viewState.showIdentityTitle(if (linked) identity?.title ?: identity?.username else null)
        if (!linked) {
            viewState.showUsername(identity?.username)
            viewState.showPassword(identity?.password)
        }
        viewState.showUsernameHint(inherited?.username)
        viewState.showUsernameInheritance(inherited?.groupTitle ?: "")
        val iconState = when {
            linked -> IdentityEditorLayout.IconState.LINKED
            inherited != null -> IdentityEditorLayout.IconState.INHERITED
            else -> IdentityEditorLayout.IconState.EMPTY
        }
        viewState.showIconState(iconState, identity != null)
    }

    /** The typed credentials; a keychain identity is not edited here. */
    private fun typedIdentity(): Identity? {
        val config = properties ?: return null
        val identity = config.identity ?: Identity().also { config.identity = it }
        return identity.takeUnless { it.isVisible }
    }

    /** Changed credentials are stored as a new hidden identity, leaving the old row as it was. */
    fun onUsernameChanged(value: String?) {
        val identity = typedIdentity() ?: return
        if (identity.username != value) {
            identity.username = value
            identity.setId(null as Long?)
        }
    }

    fun onPasswordChanged(value: String?) {
        val identity = typedIdentity() ?: return
        if (identity.password != value) {
            identity.password = value
            identity.setId(null as Long?)
        }
    }

    fun onIdentitySelected(id: Long) {
        val model = AppComponents.getInstance().getIdentityDBAdapter().getItemByLocalId(id) ?: return
        properties?.identity = Identity(model)
        showIdentity()
    }

    fun onDetachIdentityClicked() {
        properties?.identity = null
        showIdentity()
    }

    fun onAttachIdentityClicked() {
        viewState.openIdentitySelector(hostGroupId, groupProperties?.identity != null)
    }

    fun onIdentityContainerClicked() {
        onAttachIdentityClicked()
    }

    fun onCredentialsModeSelected(credentialsMode: String) {
        viewState.showCredentialsMode(credentialsMode)
    }

    /** The mode is picked by the host editor, which tells it through onCredentialsModeSelected. */
    fun onCredentialsModeClicked() {}

    fun onAttachKeyClicked() {}

    fun onDetachKeyClicked() {}

    fun onMultikeyClicked() {}

    fun onCharsetClicked() {
        viewState.openCharsetSelector()
    }

    fun onColorSchemeClicked() {
        viewState.openColorSchemeSelector()
    }

    fun onCharsetSelected(value: String?) {
        properties?.charset = value
    }

    fun onColorSchemeSelected(value: String?) {
        properties?.colorScheme = value
    }

    /** Settings changed while the host is connected: confirming keeps the typed credentials. */
    fun onConfigChanged(hasConfigChange: Boolean, isReconnectNeeded: Boolean) {
        this.hasConfigChange = hasConfigChange
    }

    fun onConfirmClicked() {
        if (hasConfigChange) viewState.onPendingSave()
    }

    fun onCancelClicked() {
        viewState.onDiscardChanges()
    }
}
