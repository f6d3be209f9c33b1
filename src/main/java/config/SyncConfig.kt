package config

import com.server.auditor.ssh.client.app.TermiusStorage
import keyvalue.RemoteKeyValueRepository
import teams.TeamPendingActionInteractor
import tj.SessionDependencies

/** What a new signed-in session starts from, under the names the MVP sign-up step passes them by. */
class SyncConfig(
    termiusStorage: TermiusStorage,
    teamPendingActionInteractor: TeamPendingActionInteractor,
    remoteKeyValueRepository: RemoteKeyValueRepository,
) : SessionDependencies(termiusStorage, teamPendingActionInteractor, remoteKeyValueRepository)
