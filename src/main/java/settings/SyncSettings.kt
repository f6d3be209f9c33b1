package settings

import com.server.auditor.ssh.client.app.TermiusStorage
import keys.KeyRepository
import team.TeamPendingActionInteractor
import tj.SessionDependencies

/** What a new signed-in session starts from, under the names the 2FA sign-in step passes them by. */
class SyncSettings(
    termiusStorage: TermiusStorage,
    teamPendingActionInteractor: TeamPendingActionInteractor,
    keyRepository: KeyRepository,
) : SessionDependencies(termiusStorage, teamPendingActionInteractor, keyRepository)
