package tj

import com.server.auditor.ssh.client.app.TermiusStorage
import lo.TeamPendingActionInteractor
import zo.KeyValueStorage

/** What a new signed-in session starts from: the app storage, team actions pending and the preferences. */
open class SessionDependencies(
    val termiusStorage: TermiusStorage,
    val pendingActionInteractor: TeamPendingActionInteractor,
    val storage: KeyValueStorage,
)
