package com.server.auditor.ssh.client.sftp

import android.os.Environment
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.connections.Connection
import com.server.auditor.ssh.client.models.properties.LocalProperties

/** The SFTP browser's device storage: a local host at the shared storage, as the local storage picker makes it. */
object SftpConnectionDefaults {
    val localConnection: Connection
        get() = Host("Local", "Local", LocalProperties(Environment.getExternalStorageDirectory().absolutePath))
}
