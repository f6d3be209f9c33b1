package welcome

import com.server.auditor.ssh.client.app.TermiusStorage

/**
 * Whether the welcome screens still have to be shown before anything else.
 */
class IsShowWelcomeNeeded(private val termiusStorage: TermiusStorage) {

    fun isNeeded(): Boolean = termiusStorage.isWelcomeRequired()
}
