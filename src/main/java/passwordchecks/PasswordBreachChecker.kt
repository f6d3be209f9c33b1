/*
 * Asks the repository for a password's breach count and maps the answer to a Result; a failure of
 * the call is logged and returned as Failed instead of being thrown.
 */
package passwordchecks

import analytics.Analytics
import java.io.IOException
import repositories.PasswordBreachRepository

/** Whether a password is in known breaches. */
class PasswordBreachChecker(
    private val repository: PasswordBreachRepository,
    private val analytics: Analytics,
) {
    sealed class Result {
        data class Breached(val count: Int) : Result()
        data object NotBreached : Result()
        /** The service answered without a list. */
        data object Unknown : Result()
        data object Failed : Result()
    }

    suspend fun checkPassword(password: ByteArray): Result {
        val count = try {
            repository.breachCount(password)
        } catch (e: IOException) {
            analytics.logError("Password breach check failed")
            return Result.Failed
        }
        // A null count gives Unknown; 3 gives Breached(3); 0 or a negative count gives
        // NotBreached.
        return when {
            count == null -> Result.Unknown
            count > 0 -> Result.Breached(count)
            else -> Result.NotBreached
        }
    }
}
