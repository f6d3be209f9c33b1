package interactors

import account.FreeTrialRemoteSource
import java.io.IOException

/** The account's free-for-students status, as the offer screen shows it. */
class FreeTrialInteractor(private val remoteSource: FreeTrialRemoteSource) {

    sealed class Status {
        /** The student plan is already on the account. */
        data class Confirmed(val githubLinked: Boolean) : Status()
        /** GitHub is linked: the plan can be asked for. */
        data object LinkRequired : Status()
        data object NeedsGitHubLink : Status()
        data object Failed : Status()
        data class NetworkFailure(val error: IOException) : Status()
    }

    suspend fun fetchStatus(): Status {
        val response = try {
            remoteSource.fetchStatus()
        } catch (e: IOException) {
            return Status.NetworkFailure(e)
        } ?: return Status.Failed
        val status = response.body()
        return when {
            !response.isSuccessful || status == null -> Status.Failed
            status.confirmed -> Status.Confirmed(status.githubLinked)
            status.githubLinked -> Status.LinkRequired
            else -> Status.NeedsGitHubLink
        }
    }
}
