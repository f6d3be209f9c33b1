/*
 * Each public call builds a fresh REST client, runs the request on networkDispatcher and turns the
 * outcome into a sealed result, so callers branch on types for these outcomes. login and signUp
 * share call, which maps HTTP status codes and error bodies to LoginResult cases; the other calls
 * map their own responses the same way in smaller form. Only IOException is caught, so other
 * exceptions reach the caller. No state is kept between calls.
 */
package api

import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.api.models.CommonApiErrorResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.AuthyTokenErrorModel
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.MinimalVersionErrorModel
import com.server.auditor.ssh.client.synchronization.retrofit.EmailCodeRequest
import com.server.auditor.ssh.client.synchronization.retrofit.EmailRequest
import com.server.auditor.ssh.client.synchronization.retrofit.LoginRequest
import com.server.auditor.ssh.client.synchronization.retrofit.SignUpRequest
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import retrofit2.Response

/** The account calls of the API that need no login: e-mail check, sign-up, login, password reset. */
class UserApiClient(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val networkDispatcher: CoroutineDispatcher,
    private val json: Json,
) {

    /**
     * Every login and signUp outcome is one of these; the message fields carry the server's
     * errorMessage or, failing that, the HTTP status message.
     */
    sealed class LoginResult {
        data class Success(val apiKey: ApiKey) : LoginResult()
        data class InvalidCredentials(val message: String) : LoginResult()
        /** The account has two-factor authentication: a code is missing or wrong. */
        data class OtpRequired(val error: AuthyTokenErrorModel) : LoginResult()
        data class MinimalVersion(val error: MinimalVersionErrorModel) : LoginResult()
        /**
         * seconds comes from the Retry-After header and is null when that header is missing or not
         * a whole number.
         */
        data class Blocked(val seconds: Int?, val message: String) : LoginResult()
        data class Error(val message: String) : LoginResult()
        /** The sign-in waits until the link e-mailed for it is opened. */
        data class ApprovalRequired(val message: String) : LoginResult()
        /**
         * Returned only when the request throws IOException, so there is no server message to
         * carry.
         */
        data object NetworkError : LoginResult()
    }

    /** password is the hash from LoginHelper.authPassword, never the typed password. */
    suspend fun login(email: String, password: String, otpToken: String?): LoginResult =
        call { createClient().login(LoginRequest(email, password, otpToken)) }

    suspend fun signUp(email: String, password: String): LoginResult =
        call { createClient().signUp(SignUpRequest(email, password)) }

    /** Whether an account has this e-mail; null when the server could not be asked. */
    suspend fun isEmailRegistered(email: String): Boolean? = try {
        // Retrofit's body() is null for a non-success response, so a refusal gives null just as a
        // network failure does.
        withContext(networkDispatcher) { createClient().checkEmail(EmailRequest(email)) }.body()?.exists
    } catch (e: IOException) {
        null
    }

    /** E-mails a sign-up code; false when the server could not be asked or refused. */
    suspend fun sendEmailCode(email: String): Boolean = try {
        withContext(networkDispatcher) { createClient().sendEmailCode(EmailRequest(email)) }.isSuccessful
    } catch (e: IOException) {
        false
    }

    sealed class CodeResult {
        data class Verified(val token: String) : CodeResult()
        data class Refused(val message: String) : CodeResult()
        data object NetworkError : CodeResult()
    }

    /** Checks the e-mailed sign-up code. */
    suspend fun verifyEmailCode(email: String, code: String): CodeResult {
        // A network failure returns from inside the try, so the code below always has a response.
        val response = try {
            withContext(networkDispatcher) { createClient().verifyEmailCode(EmailCodeRequest(email, code)) }
        } catch (e: IOException) {
            return CodeResult.NetworkError
        }
        val body = response.body()
        if (response.isSuccessful && body != null) return CodeResult.Verified(body.token)
        val text = response.errorBody()?.string().orEmpty()
        // The server's errorMessage is preferred; if the body does not decode, the HTTP reason
        // phrase from response.message() is used.
        return CodeResult.Refused(decode<CommonApiErrorResponse>(text)?.errorMessage ?: response.message())
    }

    sealed class ResetResult {
        data object Sent : ResetResult()
        data class Refused(val message: String) : ResetResult()
        data object NetworkError : ResetResult()
    }

    /** Asks the server to e-mail password reset instructions. */
    suspend fun resetPassword(email: String): ResetResult {
        val response = try {
            withContext(networkDispatcher) { createClient().resetPassword(EmailRequest(email)) }
        } catch (e: IOException) {
            return ResetResult.NetworkError
        }
        // Any 2xx counts as sent; the body is not read.
        if (response.isSuccessful) return ResetResult.Sent
        val text = response.errorBody()?.string().orEmpty()
        return ResetResult.Refused(decode<CommonApiErrorResponse>(text)?.errorMessage ?: response.message())
    }

    private fun createClient() = restApiClientFactory.createRestApiClient()

    private suspend fun call(request: suspend () -> Response<ApiKey>): LoginResult {
        val response = try {
            withContext(networkDispatcher) { request() }
        } catch (e: IOException) {
            return LoginResult.NetworkError
        }
        val body = response.body()
        // A 2xx with an empty body is not success; it falls through to the status mapping and,
        // with a 2xx code, ends as Error.
        if (response.isSuccessful && body != null) return LoginResult.Success(body)
        // The error body is read into text once because an OkHttp response body can be consumed
        // only once, and text is decoded up to twice below.
        val text = response.errorBody()?.string().orEmpty()
        val detail = decode<CommonApiErrorResponse>(text)?.errorMessage ?: response.message()
        return when (response.code()) {
            // A 400 becomes OtpRequired only when the body decodes as AuthyTokenErrorModel with
            // authyErrors present; any other 400 becomes Error with detail.
            400 -> decode<AuthyTokenErrorModel>(text)?.takeIf { it.authyErrors != null }
                ?.let { LoginResult.OtpRequired(it) } ?: LoginResult.Error(detail)
            401 -> LoginResult.InvalidCredentials(detail)
            // A 403 body is searched for the text login_approval_required; any other 403 is a
            // plain Error.
            403 -> if ("login_approval_required" in text) LoginResult.ApprovalRequired(detail) else LoginResult.Error(detail)
            429 -> LoginResult.Blocked(response.headers()["Retry-After"]?.toIntOrNull(), detail)
            // A 490 becomes MinimalVersion only when its body decodes as MinimalVersionErrorModel;
            // otherwise Error.
            490 -> decode<MinimalVersionErrorModel>(text)?.let { LoginResult.MinimalVersion(it) } ?: LoginResult.Error(detail)
            else -> LoginResult.Error(detail)
        }
    }

    /**
     * kotlinx.serialization's SerializationException is an IllegalArgumentException, so malformed
     * or mismatched JSON gives null here and the caller falls back to its own default.
     */
    private inline fun <reified T> decode(text: String): T? = try {
        json.decodeFromString<T>(text)
    } catch (e: IllegalArgumentException) {
        null
    }
}
