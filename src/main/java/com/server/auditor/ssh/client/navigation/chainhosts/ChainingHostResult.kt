package com.server.auditor.ssh.client.navigation.chainhosts

import com.server.auditor.ssh.client.models.ChainingHost
import java.io.Serializable

/**
 * What the chain editor hands back to the host or group editor under "edit_chain_host_result":
 * the jump hosts chosen, in order, for the SSH config they belong to.
 */
data class ChainingHostResult(val chainingHost: ChainingHost) : Serializable
