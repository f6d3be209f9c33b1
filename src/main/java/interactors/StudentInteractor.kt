package interactors

import education.StudentRemoteSource
import java.io.IOException
import java.net.HttpURLConnection

/** Claims free Pro for a student: granted only on the server's 2xx answer. */
class StudentInteractor(private val remoteSource: StudentRemoteSource) {

    sealed class LinkResult {
        data object Linked : LinkResult()
        /** GitHub does not vouch for the account as a student's. */
        data object Rejected : LinkResult()
        data object NeedsGitHubLink : LinkResult()
        data object Failed : LinkResult()
    }

    suspend fun linkAccount(): LinkResult {
        val code = try {
            remoteSource.claim()
        } catch (e: IOException) {
            return LinkResult.Failed
        } ?: return LinkResult.Failed
        return when {
            code in 200..299 -> LinkResult.Linked
            code == HttpURLConnection.HTTP_CONFLICT -> LinkResult.NeedsGitHubLink
            code == HttpURLConnection.HTTP_FORBIDDEN -> LinkResult.Rejected
            else -> LinkResult.Failed
        }
    }
}
