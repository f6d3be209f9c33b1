/*
 * Fetches the user profile and condenses the outcome into a result code, message and exception,
 * notifying a callback as it goes. syncUserProfile wraps the suspending fetch in runBlocking, so
 * it blocks the calling thread until the fetch and any sync finish. A successful profile is handed
 * to the account sync handler with a ProfileSyncCallbackAdapter, and the handler's return value
 * becomes the result code.
 */
package app.auth2

import account.AccountSyncHandler
import account.UserProfileApiRepository
import account.UserProfileApiRepository.UserProfileResult
import kotlinx.coroutines.runBlocking

class UserProfileApiInteractor(
    private val userProfileApiRepository: UserProfileApiRepository,
    private val userProfileResponseHandler: AccountSyncHandler,
    private val appSettingsApiInteractor: AppSettingsApiInteractor
) {

    /**
     * message is set only for Outdated, and originalException only for Failure.
     */
    data class UserProfileApiInteractorResult(
        val resultCode: Int,
        val message: String,
        val originalException: Exception?
    )

    fun syncUserProfile(callback: UserProfileCallback): UserProfileApiInteractorResult {
        return runBlocking {
            // Results that match no branch keep code 0 with an empty message and no exception.
            var resultCode = 0
            var message = ""
            var originalException: Exception? = null

            when (val result = userProfileApiRepository.fetchUserProfile()) {
                is UserProfileResult.Success -> {
                    val bulkAccountResponse = result.response
                    resultCode = userProfileResponseHandler.syncAccount(
                        bulkAccountResponse,
                        ProfileSyncCallbackAdapter(appSettingsApiInteractor, callback)
                    )

                    // Any handler code other than 200 ends the sync here; on 200 this method
                    // leaves finishSync uncalled.
                    if (resultCode != 200)
                        userProfileResponseHandler.finishSync()
                }

                is UserProfileResult.Failure -> {
                    // Failure notifies no callback, so the caller sees only code 400 and the
                    // exception.
                    originalException = result.exception
                    resultCode = 400
                    userProfileResponseHandler.finishSync()
                }

                is UserProfileResult.Outdated -> {
                    message = result.message
                    resultCode = 490
                    callback.sendResponseCodeOutdated(message)
                    userProfileResponseHandler.finishSync()
                }

                UserProfileResult.Unauthorized -> {
                    resultCode = 401
                    callback.sendResponseCodeUnauthorized()
                    userProfileResponseHandler.finishSync()
                }

                UserProfileResult.NetworkError -> {
                    // -1 marks a network error, outside the HTTP-style values used by the other
                    // branches.
                    resultCode = -1
                    callback.sendResponseCodeNetworkError()
                    userProfileResponseHandler.finishSync()
                }

                else -> {
                    callback.sendResponseCodeUnexpectedError()
                    userProfileResponseHandler.finishSync()
                }
            }

            return@runBlocking UserProfileApiInteractorResult(
                resultCode = resultCode,
                message = message,
                originalException = originalException
            )
        }
    }

    /**
     * The first four methods report failed fetches; requestFirstSync and
     * requestUpdateHomeScreenWidget are called via the adapter that the sync handler receives.
     */
    interface UserProfileCallback {
        fun sendResponseCodeOutdated(message: String)
        fun sendResponseCodeUnauthorized()
        fun sendResponseCodeNetworkError()
        fun sendResponseCodeUnexpectedError()
        fun requestFirstSync()
        fun requestUpdateHomeScreenWidget()
    }

}
