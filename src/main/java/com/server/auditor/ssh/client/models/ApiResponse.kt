package com.server.auditor.ssh.client.models

import com.server.auditor.ssh.client.synchronization.api.models.CommonApiErrorResponse
import kotlinx.serialization.json.Json
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * What an API call answered, by kind of HTTP status. Not-found, unexpected and connection
 * failures count as server errors; unauthorized counts as forbidden.
 */
sealed class ApiResponse(
    /** The body the server sent with an error status, when there is one. */
    open val errorBody: ResponseBody? = null,
)

/** A 2xx answer that the caller could still not use (for example one without a body). */
class SuccessResponse(val message: String?) : ApiResponse()

/** A 400 answer, with its error body decoded where it has the common error form. */
class BadRequestResponse(
    override val errorBody: ResponseBody?,
    val response: CommonApiErrorResponse?,
) : ApiResponse(errorBody)

/** A 403 answer. */
open class ForbiddenResponse(override val errorBody: ResponseBody?) : ApiResponse(errorBody)

/** A 401 answer. */
class UnauthorizedResponse(errorBody: ResponseBody?) : ForbiddenResponse(errorBody)

/** A 5xx answer, or any other failure that is not the client's. */
open class ServerErrorResponse(val responseBody: ResponseBody?) : ApiResponse(responseBody)

/** A 404 answer. */
class NotFoundResponse(responseBody: ResponseBody?) : ServerErrorResponse(responseBody)

/** An answer with a status no other kind covers. */
class UnexpectedResponse(val code: Int, responseBody: ResponseBody?) : ServerErrorResponse(responseBody)

/** No answer: the request did not reach the server. */
class ConnectionErrorResponse(val throwable: Throwable?) : ServerErrorResponse(null)

/** Sorts retrofit responses into the kinds of [ApiResponse]. */
object ApiResponseMapper {

    private val json = Json { ignoreUnknownKeys = true }

    @JvmStatic
    fun map(response: Response<*>): ApiResponse {
        val errorBody = response.errorBody()
        return when (val code = response.code()) {
            in 200..299 -> SuccessResponse(response.message().takeIf { it.isNotEmpty() })
            400 -> {
                // The body is read once here, so it is kept as text for both fields.
                val text = errorBody?.string()
                val decoded = try {
                    text?.let { json.decodeFromString<CommonApiErrorResponse>(it) }
                } catch (e: IllegalArgumentException) {
                    null
                }
                BadRequestResponse(text?.let { ResponseBody.create(errorBody?.contentType(), it) }, decoded)
            }
            401 -> UnauthorizedResponse(errorBody)
            403 -> ForbiddenResponse(errorBody)
            404 -> NotFoundResponse(errorBody)
            in 500..599 -> ServerErrorResponse(errorBody)
            else -> UnexpectedResponse(code, errorBody)
        }
    }
}

fun toApiResponse(response: Response<*>): ApiResponse = ApiResponseMapper.map(response)
