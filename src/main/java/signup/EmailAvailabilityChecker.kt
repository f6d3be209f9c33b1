package signup

import java.io.IOException
import repositories.SyncEmailRepository

/**
 * Before an e-mail account is made the server asks for a security check: Failure carries the
 * check's site key for the screen to run it with; without an answer sign-up cannot go on.
 */
class EmailAvailabilityChecker(private val repository: SyncEmailRepository) {

    sealed class Result {
        data class Failure(val errorMessage: String) : Result()
        data object Unavailable : Result()
    }

    suspend fun checkEmailAvailability(): Result {
        val response = try {
            repository.getSecurityCheck()
        } catch (e: IOException) {
            return Result.Unavailable
        }
        val check = response.body()
        return if (response.isSuccessful && check != null) Result.Failure(check.siteKey) else Result.Unavailable
    }
}
