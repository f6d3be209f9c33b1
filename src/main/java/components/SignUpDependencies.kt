package components

import com.server.auditor.ssh.client.app.TermiusStorage
import storage.EncryptedKeyValueStore
import team.TeamPendingActionInteractor
import tj.SessionDependencies
import zo.KeyValueStorage

/** What a new signed-in session starts from, under the names the password sign-in screen passes them by. */
class SignUpDependencies(
    termiusStorage: TermiusStorage,
    teamPendingActionInteractor: TeamPendingActionInteractor,
    val encryptedKeyValueStore: EncryptedKeyValueStore,
) : SessionDependencies(
    termiusStorage,
    teamPendingActionInteractor,
    KeyValueStorage(encryptedKeyValueStore.json, termiusStorage.insensitiveKeyValueRepository),
)
