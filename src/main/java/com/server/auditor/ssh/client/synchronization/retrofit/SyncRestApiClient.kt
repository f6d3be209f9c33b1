package com.server.auditor.ssh.client.synchronization.retrofit

import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.api.models.ProTrialExtensionResponse
import com.server.auditor.ssh.client.synchronization.api.models.TeamTrialExtensionResponse
import com.server.auditor.ssh.client.synchronization.api.models.TerminalShellAssistRequest
import com.server.auditor.ssh.client.synchronization.api.models.TerminalShellAssistResponse
import com.server.auditor.ssh.client.synchronization.api.models.user.BulkAccountResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The app's REST API (Retrofit), relative to the base address that [SyncRestApiClientFactory] sets. */
interface SyncRestApiClient {

    @POST("api/v4/account/email/check/")
    suspend fun checkEmail(@Body body: EmailRequest): Response<EmailCheckResponse>

    @POST("api/v4/account/signup/")
    suspend fun signUp(@Body body: SignUpRequest): Response<ApiKey>

    /** E-mails a sign-up code to the address. */
    @POST("api/v4/account/email/code/")
    suspend fun sendEmailCode(@Body body: EmailRequest): Response<Unit>

    /** Checks the e-mailed sign-up code; the answer's token stands for the checked address. */
    @POST("api/v4/account/email/code/verify/")
    suspend fun verifyEmailCode(@Body body: EmailCodeRequest): Response<EmailCodeResponse>

    @POST("api/v4/account/login/")
    suspend fun login(@Body body: LoginRequest): Response<ApiKey>

    @POST("api/v4/account/password/reset/")
    suspend fun resetPassword(@Body body: EmailRequest): Response<Unit>

    @GET("api/v4/account/bulk/")
    suspend fun getBulkAccount(): Response<BulkAccountResponse>

    /** The signed-in account's in-app messages (the notification list). */
    @GET("api/v4/account/messages/")
    suspend fun getInAppMessages(): Response<List<InAppMessageResponse>>

    @DELETE("api/v4/account/messages/{id}/")
    suspend fun dismissInAppMessage(@Path("id") id: Int): Response<Unit>

    @POST("api/v4/account/2fa/totp/")
    suspend fun registerTotp(): Response<TotpRegisterResponse>

    @POST("api/v4/account/2fa/authy/")
    suspend fun registerAuthy(@Body body: AuthyRegisterRequest): Response<AuthyRegisterResponse>

    /** Turns two-factor authentication on with a code of the method just registered ("totp" or "authy"). */
    @POST("api/v4/account/2fa/{method}/confirm/")
    suspend fun confirmTwoFactor(@Path("method") method: String, @Body body: TwoFactorConfirmRequest): Response<Unit>

    /** Upgrades the account for a store purchase, which the server checks with the store. */
    @POST("api/v4/account/subscription/upgrade/")
    suspend fun requestSubscriptionUpgrade(@Body body: SubscriptionUpgradeRequest): Response<Unit>

    /** Ends the account's Pro subscription: the account goes on with Starter. */
    @POST("api/v4/account/subscription/deactivate/")
    suspend fun deactivateProSubscription(): Response<Unit>

    @POST("api/v4/account/trial/extend/")
    suspend fun requestProTrialExtension(): Response<ProTrialExtensionResponse>

    @POST("api/v4/teams/trial/extend/")
    suspend fun requestTeamTrialExtension(): Response<TeamTrialExtensionResponse>

    @POST("api/v4/account/devices/activate/")
    suspend fun activateDevice(@Body body: DeviceRequest): Response<Unit>

    @GET("api/v4/sync/bulk/")
    suspend fun getBulk(@Query("last_synced") lastSynced: String?): Response<JsonObject>

    @POST("api/v4/sync/bulk/")
    suspend fun postBulk(@Body body: JsonObject): Response<JsonObject>

    @GET("api/v4/teams/members/")
    suspend fun getTeamMembers(): Response<JsonArray>

    @POST("api/v4/terminal/shell-assist/")
    suspend fun requestTerminalShellAssist(@Body body: TerminalShellAssistRequest): Response<TerminalShellAssistResponse>

    /** E-mails the desktop app's download link to the signed-in account. */
    @POST("api/v4/account/desktop-link/")
    suspend fun sendDesktopLink(): Response<Unit>
}

@Serializable
data class EmailRequest(@SerialName("email") val email: String)

@Serializable
data class SubscriptionUpgradeRequest(
    @SerialName("product_id") val productId: String,
    @SerialName("purchase_token") val purchaseToken: String,
)

@Serializable
data class EmailCheckResponse(
    @SerialName("exists") val exists: Boolean,
    @SerialName("has_sso") val hasSso: Boolean = false,
)

@Serializable
data class EmailCodeRequest(@SerialName("email") val email: String, @SerialName("code") val code: String)

@Serializable
data class EmailCodeResponse(@SerialName("token") val token: String)

/** password is the client-side hash of the user's password, never the password itself. */
@Serializable
data class SignUpRequest(
    @SerialName("email") val email: String,
    @SerialName("password") val password: String,
)

/** otpToken is the TOTP or e-mailed code, sent on the second try when the server asks for it. */
@Serializable
data class LoginRequest(
    @SerialName("username") val username: String,
    @SerialName("password") val password: String,
    @SerialName("otp_token") val otpToken: String? = null,
)

/** url names the message's kind (a link of the app's message scheme); attributes: the user it is about, if any. */
@Serializable
data class InAppMessageResponse(
    @SerialName("id") val id: Int,
    @SerialName("title") val title: String,
    @SerialName("message") val message: String,
    @SerialName("url") val url: String,
    @SerialName("date") val date: String,
    @SerialName("icon") val icon: Boolean = false,
    @SerialName("need_ed") val needED: Boolean = false,
    @SerialName("attributes") val attributes: InAppMessageAttributesResponse? = null,
)

@Serializable
data class InAppMessageAttributesResponse(
    @SerialName("id") val id: Int,
    @SerialName("username") val username: String,
    @SerialName("user_full_name") val userFullName: String = "",
)

@Serializable
data class TotpRegisterResponse(
    @SerialName("secret") val secret: String,
    @SerialName("qr_code_url") val qrCodeUrl: String,
    @SerialName("uri") val uri: String? = null,
)

@Serializable
data class AuthyRegisterRequest(
    @SerialName("country_code") val countryCode: String,
    @SerialName("phone_number") val phoneNumber: String,
)

@Serializable
data class AuthyRegisterResponse(@SerialName("message") val message: String)

@Serializable
data class TwoFactorConfirmRequest(@SerialName("token") val token: String)

@Serializable
data class DeviceRequest(
    @SerialName("name") val name: String,
    @SerialName("os") val os: String,
    @SerialName("token") val token: String? = null,
)
