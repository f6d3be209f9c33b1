package auth

import com.server.auditor.ssh.client.synchronization.api.models.CommonApiErrorResponse
import kotlinx.serialization.json.Json
import retrofit2.Response

/** The message of a refused API call: the server's "detail", else the HTTP status text. */
class ErrorMessageMapper {

    private val json = Json { ignoreUnknownKeys = true }

    fun message(response: Response<*>): String {
        val text = response.errorBody()?.string().orEmpty()
        val detail = try {
            json.decodeFromString(CommonApiErrorResponse.serializer(), text).errorMessage
        } catch (e: IllegalArgumentException) {
            null
        }
        return detail ?: response.message()
    }
}
