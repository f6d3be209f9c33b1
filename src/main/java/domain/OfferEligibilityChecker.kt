package domain

import account.OfferEligibilityApi
import java.io.IOException
import java.net.HttpURLConnection

/**
 * Whether the server granted the introductory offer: only its 2xx answer grants it (202: being
 * decided); a connection failure is Pending too (the survey shows both as the network error); no
 * account to ask for or any other status leaves the offer unavailable.
 */
class OfferEligibilityChecker(private val api: OfferEligibilityApi) {

    sealed class Result {
        data object Granted : Result()
        data object NotEligible : Result()
        data object Unavailable : Result()
        data object Pending : Result()
    }

    suspend fun check(): Result {
        val code = try {
            api.requestOffer()
        } catch (e: IOException) {
            return Result.Pending
        } ?: return Result.Unavailable
        return when {
            code == HttpURLConnection.HTTP_ACCEPTED -> Result.Pending
            code in 200..299 -> Result.Granted
            code == HttpURLConnection.HTTP_FORBIDDEN || code == HttpURLConnection.HTTP_CONFLICT -> Result.NotEligible
            else -> Result.Unavailable
        }
    }
}
