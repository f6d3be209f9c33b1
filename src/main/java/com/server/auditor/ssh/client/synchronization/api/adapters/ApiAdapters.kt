package com.server.auditor.ssh.client.synchronization.api.adapters

import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter
import com.server.auditor.ssh.client.database.adapters.KnownHostsDBAdapter
import com.server.auditor.ssh.client.database.adapters.PFRulesDBAdapter
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.database.models.RuleDBModel
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper

/** Identities: local change, then sync. */
class IdentityApiAdapter(dbAdapter: IdentityDBAdapter, syncServiceHelper: SyncServiceHelper) :
    ApiAdapterAbstract<IdentityDBModel>(dbAdapter, syncServiceHelper)

/** Known hosts: local change, then sync. */
class KnownHostsApiAdapter(dbAdapter: KnownHostsDBAdapter, syncServiceHelper: SyncServiceHelper) :
    ApiAdapterAbstract<KnownHostsDBModel>(dbAdapter, syncServiceHelper)

/** Port forwarding rules: local change, then sync. */
class PFApiAdapter(dbAdapter: PFRulesDBAdapter, syncServiceHelper: SyncServiceHelper) :
    ApiAdapterAbstract<RuleDBModel>(dbAdapter, syncServiceHelper)
