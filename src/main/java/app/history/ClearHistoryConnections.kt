/*
 * Clears history connections on the server and reports the outcome as a local result type. It
 * first reads the last deleted item id, then passes it to the API call, so the read must come
 * first. It then turns each repository ApiResult into one ClearHistoryResult case. The
 * unavailable, unknown and canceled outcomes all become Failed, so callers cannot tell them apart.
 */
package app.history

import app.account.ClearHistoryConnectionsApiRepository
import app.account.ClearHistoryConnectionsApiRepository.ApiResult
import kotlinx.coroutines.coroutineScope

/**
 * Interactor to clear history.
 */
class ClearHistoryConnections(
    private val clearHistoryConnectionsApiRepository: ClearHistoryConnectionsApiRepository,
    private val historyDeletedItemLastIdInteractor: HistoryDeletedItemLastIdInteractor
) {

    /**
     * Clears history connections.
     *
     * @return a [ClearHistoryResult] indicating the result of the operation.
     */
    suspend fun clearHistoryConnections(): ClearHistoryResult = coroutineScope {
        val deletedItemLastId = historyDeletedItemLastIdInteractor.getDeletedItemLastId()
        val clearHistoryConnectionsApiResult =
            clearHistoryConnectionsApiRepository.clearHistoryConnections(deletedItemLastId)

        // This when is the value of the coroutineScope block and has no else branch, so a new
        // ApiResult case will not compile until a branch is added here.
        when (clearHistoryConnectionsApiResult) {
            is ApiResult.ApiSuccessResult ->
                ClearHistoryResult.Success(
                    clearHistoryConnectionsApiResult.deleteHistoryConnectionIds,
                    clearHistoryConnectionsApiResult.deletedItemLastId
                )
            is ApiResult.ApiNotPermittedResult ->
                ClearHistoryResult.NotPermitted(
                    clearHistoryConnectionsApiResult.errorMessage
                )
            is ApiResult.ApiThrottledResult ->
                ClearHistoryResult.Throttled(clearHistoryConnectionsApiResult.seconds)
            is ApiResult.ApiUnauthenticatedResult ->
                ClearHistoryResult.Unauthenticated(clearHistoryConnectionsApiResult.errorMessage)
            is ApiResult.ApiErrorResult ->
                ClearHistoryResult.Error(clearHistoryConnectionsApiResult.exception)
            is ApiResult.ApiUnavailableResult,
            ApiResult.ApiUnknownResult,
            ApiResult.ApiCanceledResult ->
                ClearHistoryResult.Failed
        }
    }

    sealed class ClearHistoryResult {
        /**
         * Holds the ids the server removed and the last id it returned, which may be null.
         */
        data class Success(val deleteHistoryConnectionIds: List<Long>, val deletedItemLastId: Long?) :
            ClearHistoryResult()
        data class NotPermitted(val errorMessage: String?) : ClearHistoryResult()
        /**
         * Holds the seconds value from the throttled API result, unchanged.
         */
        data class Throttled(val seconds: Int) : ClearHistoryResult()
        data class Unauthenticated(val errorMessage: String?) : ClearHistoryResult()
        /**
         * Passes on the exception from the error result instead of throwing it.
         */
        data class Error(val exception: Exception) : ClearHistoryResult()
        /**
         * A single shared object, since these outcomes carry no data.
         */
        data object Failed : ClearHistoryResult()
    }
}
