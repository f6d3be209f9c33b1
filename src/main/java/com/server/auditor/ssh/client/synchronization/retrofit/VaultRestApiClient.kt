package com.server.auditor.ssh.client.synchronization.retrofit

import com.server.auditor.ssh.client.synchronization.api.models.VaultApiModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The team and vault part of the API. */
interface VaultRestApiClient {
    @GET("api/v4/vaults/")
    suspend fun getVaults(): Response<List<VaultApiModel>>

    @POST("api/v4/vaults/")
    suspend fun createVault(@Body body: NameRequest): Response<VaultApiModel>

    /** Creates a team owned by the user, with its first shared vault (returned). */
    @POST("api/v4/teams/")
    suspend fun createTeam(@Body body: NameRequest): Response<VaultApiModel>

    @POST("api/v4/teams/invites/")
    suspend fun inviteMember(@Body body: InviteRequest): Response<Unit>

    @POST("api/v4/teams/invites/accept/")
    suspend fun acceptInvite(): Response<Unit>

    /** Ends the user's team; the user goes on with the plan named ("Starter" or "Pro"). */
    @POST("api/v4/teams/deactivate/")
    suspend fun deactivateTeam(@Body body: TeamDeactivationRequest): Response<Unit>
}

@Serializable
data class TeamDeactivationRequest(@SerialName("plan") val plan: String)

@Serializable
data class NameRequest(@SerialName("name") val name: String)

/** role is "Member" (read-only) or "Editor". */
@Serializable
data class InviteRequest(
    @SerialName("email") val email: String,
    @SerialName("role") val role: String,
)
