package app.usecases

import app.teamaccess.TeamAccessStatus
import com.server.auditor.ssh.client.app.TermiusStorage

/** A team account whose plan gives no premium features any more has restricted access to its team vaults. */
class GetTeamAccessStatusUseCase(private val termiusStorage: TermiusStorage = TermiusStorage.getInstance()) {
    fun execute(): TeamAccessStatus =
        if (termiusStorage.isTeamAccount() && !termiusStorage.hasPremiumFeatures()) TeamAccessStatus.Restricted
        else TeamAccessStatus.Active
}
