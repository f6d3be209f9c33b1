/*
 * Shows the certificate expiry as an "Exp:" label, or hides the label when no time is given.
 */
package com.server.auditor.ssh.client.navigation.sshkey

import android.view.View
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun UpdateCertificateTimeAction(timeValue: Long?, screen: SshKeyEditorScreen) {
    timeValue?.let {
        val dateFormat = SimpleDateFormat("dd MMM yyy, HH:mm", Locale.ENGLISH)
        // timeValue is in seconds, so it is multiplied by 1000 to get the milliseconds Date
        // expects; for example, 60 becomes 60000 ms.
        screen.binding.certificateItemTime.text =
            "Exp: " + dateFormat.format(Date(timeValue * 1000))
    }
    screen.binding.certificateItemTime.visibility = if (timeValue != null) View.VISIBLE else View.GONE
}
