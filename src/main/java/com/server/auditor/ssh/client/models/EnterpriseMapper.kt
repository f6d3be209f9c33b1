package com.server.auditor.ssh.client.models

import com.server.auditor.ssh.client.synchronization.api.models.user.EnterpriseResponse
import kotlinx.serialization.Serializable

/** The enterprise plan the account belongs to, as it is kept on the device. */
@Serializable
data class EnterprisePlanInfo(val name: String)

object EnterpriseMapper {

    @JvmStatic
    fun toEnterprisePlanInfo(response: EnterpriseResponse): EnterprisePlanInfo = EnterprisePlanInfo(response.name)
}
