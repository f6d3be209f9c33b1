package app.ssh.editor

import android.widget.EditText
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.properties.SshProperties

/**
 * The SSH part of the host editor form: its port, username and password fields, read as
 * SshProperties. The SSH part is always on, so it always counts as changed. The properties read
 * for a save stay the same object until the save takes them, so what is changed on them before
 * (hidden identity ids cleared) is what is stored.
 */
class SshConfigEditorFragment(
    private val portField: EditText,
    private val usernameField: EditText,
    private val passwordField: EditText,
) {
    private var sshProperties: SshProperties? = null

    fun isChanged(): Boolean = true

    fun getSshProperties(): SshProperties = sshProperties ?: readFields().also { sshProperties = it }

    /** The properties to store; the next save reads the fields again. */
    fun collectConfigForSaving(): SshProperties = getSshProperties().also { sshProperties = null }

    private fun readFields() = SshProperties().apply {
        val username = usernameField.text.toString().trim()
        val password = passwordField.text.toString()
        port = portField.text.toString().trim().toIntOrNull()
        identity = if (username.isEmpty() && password.isEmpty()) null else Identity(username, password, null, true)
    }
}
