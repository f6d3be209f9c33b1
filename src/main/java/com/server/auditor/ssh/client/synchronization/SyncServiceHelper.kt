package com.server.auditor.ssh.client.synchronization

import android.content.ContentValues
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.DatabaseHelper
import com.server.auditor.ssh.client.synchronization.api.models.MobileDeviceHelper
import com.server.auditor.ssh.client.synchronization.api.models.bulk.BulkBadRequest
import com.server.auditor.ssh.client.synchronization.retrofit.DeviceRequest
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClient
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.synchronization.retrofit.VaultRestApiClient
import app.lorrerex.VaultRepository
import app.vault.filter.VaultSyncer
import core.AppServices
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.io.IOException
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import org.greenrobot.eventbus.EventBus
import storage.EncryptedKeyValueStorage

/**
 * The sync engine: sends the vault rows changed here (status 1) and deleted here (status 2) to the
 * API's bulk endpoint, then writes what changed on the server since the last sync into the local
 * tables. References between rows (group_id, identity_id..., a chain's hosts) travel as server ids. Each request
 * runs on one background thread, in the order asked. A refused object is posted on the event bus
 * as a [BulkBadRequest] and left out of this sync (the rest goes on); a refused API key posts the
 * unauthorized event (see the client factory). A row's vault (encrypted_with: none for the personal
 * vault, else the local vault id) travels as the server's vault id ("vault"). In the personal vault, a key's
 * private part and passphrase travel encrypted with the account's keys (the crypto engine of [AppServices]);
 * a team vault's travel as they are, since no team key is fetched in this build.
 */
class SyncServiceHelper @JvmOverloads constructor(
    private val restApiClientFactory: SyncRestApiClientFactory,
    private val preferences: SharedPreferences,
    private val keyValueStorage: EncryptedKeyValueStorage,
    /** Fetches and stores the account profile; run by [startProfileAndBulkSync] before the bulk sync. */
    private val profileSync: Runnable? = null,
    private val database: () -> SQLiteDatabase = { DatabaseHelper.getInstance().writableDatabase },
) {

    /**
     * A synced table, its set name on the server, its reference columns (column to (field, table)), the
     * columns that travel encrypted with the account's keys, and its columns of comma-separated ids (column to table).
     */
    private class SyncedTable(val set: String, val table: String, val refs: Map<String, Pair<String, String>> = emptyMap(), val secret: Set<String> = emptySet(), val idLists: Map<String, String> = emptyMap())

    /** The account's crypto engine, made anew for each sync (the keys are the signed-in account's). */
    private var crypto = AppServices.provideEncryptor()

    private val executor = Executors.newSingleThreadExecutor()

    /**
     * The app's sync-in-progress state is true from the request (so a screen opened after it waits)
     * until this sync has run.
     */
    fun startFullSync() {
        val syncInProgress = TermiusStorage.getInstance().syncInProgress
        syncInProgress.postValue(true)
        executor.execute {
            try {
                runSync()
            } finally {
                syncInProgress.postValue(false)
            }
        }
    }

    fun startProfileAndBulkSync() {
        executor.execute {
            profileSync?.run()
            runSync()
        }
    }

    /**
     * Forgets the last sync time so the next sync fetches everything; with clearLocal the rows the
     * server already has are dropped here first and come back from it.
     */
    fun reloadAllData(clearLocal: Boolean) {
        executor.execute {
            preferences.edit().remove(LAST_SYNCED_KEY).apply()
            if (clearLocal) {
                TABLES.forEach { t ->
                    // Rows that a row changed or deleted here refers to stay, so its references keep pointing at them.
                    val kept = referencedByLocalChanges(database(), t.table).joinToString(",")
                    database().delete(t.table, "status = ?" + if (kept.isEmpty()) "" else " AND _id NOT IN ($kept)", arrayOf(STATUS_SYNCED.toString()))
                }
            }
            runSync()
        }
    }

    /** Registers this device (and its push token) with the account. */
    fun activateDevice() {
        executor.execute {
            val client = restApiClientFactory.createAuthenticatedRestApiClient() ?: return@execute
            val token = keyValueStorage.getValue(PUSH_TOKEN_KEY, ByteArray(0))
            val device = MobileDeviceHelper()
            call { client.activateDevice(DeviceRequest(device.getDeviceName(), device.getOsName(), token.takeIf { it.isNotEmpty() }?.let { String(it) })) }
        }
    }

    /** Fetches the team's members and invites and keeps them (as JSON) in preferences. */
    fun requestTeamMembersList(force: Boolean, onLoaded: (JsonArray) -> Unit = {}) {
        executor.execute {
            if (!force && preferences.contains(TEAM_MEMBERS_KEY)) return@execute
            val client = restApiClientFactory.createAuthenticatedRestApiClient() ?: return@execute
            val response = call { client.getTeamMembers() } ?: return@execute
            response.body()?.let { preferences.edit().putString(TEAM_MEMBERS_KEY, it.toString()).apply(); onLoaded(it) }
        }
    }

    /** The account's vaults on the server: the personal one's id, and each team vault's id. */
    private class ServerVaults(val personal: Long?, val team: List<Long>)

    private var serverVaults = ServerVaults(null, emptyList())

    private fun runSync() {
        crypto = AppServices.provideEncryptor()
        val client = restApiClientFactory.createAuthenticatedRestApiClient() ?: return
        restApiClientFactory.createAuthenticated(VaultRestApiClient::class.java)?.let { vaultClient ->
            call { vaultClient.getVaults() }?.body()?.let { list ->
                // The vaults' rows first (as the main screen keeps them), so that each object of a team vault is stored under its row.
                runBlocking { VaultSyncer(VaultRepository.getInstance()).syncVaults(list) }
                serverVaults = ServerVaults(list.firstOrNull { it.originalKey == null }?.id, list.filter { it.originalKey != null }.map { it.id })
            }
        }
        if (!sendLocalChanges(client)) return
        val lastSynced = preferences.getString(LAST_SYNCED_KEY, "").takeUnless { it.isNullOrEmpty() }
        val response = call { client.getBulk(lastSynced) } ?: return
        val body = response.body() ?: return
        val db = database()
        db.beginTransaction()
        try {
            for (t in TABLES) {
                body[t.set]?.jsonArray?.let { set ->
                    set.forEach { saveRemote(db, t, it.jsonObject) }
                    // Rows of the set that refer to each other are saved again, now that all of them are stored.
                    if (t.refs.values.any { it.second == t.table }) set.forEach { saveRemote(db, t, it.jsonObject) }
                }
                body["deleted_sets"]?.jsonObject?.get(t.set)?.jsonArray?.forEach {
                    // A row changed here that the server refused waits for the user's answer (the merge dialog).
                    db.delete(t.table, "id_on_server = ? AND status != ?", arrayOf(it.jsonPrimitive.content, STATUS_CHANGED.toString()))
                }
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        body["now"]?.jsonPrimitive?.contentOrNull?.let { preferences.edit().putString(LAST_SYNCED_KEY, it).apply() }
        refreshScreens(body)
    }

    /** Keys or hosts and rules that came from the server: the main screen refreshes their lists (ConnectionRefreshReceiverRegistrar). */
    private fun refreshScreens(body: JsonObject) {
        fun changed(vararg sets: String) = sets.any {
            body[it]?.jsonArray?.isNotEmpty() == true || body["deleted_sets"]?.jsonObject?.get(it)?.jsonArray?.isNotEmpty() == true
        }
        val broadcasts = LocalBroadcastManager.getInstance(TermiusApplication.getAppContext())
        if (changed("sshkeycrypt_set", "identity_set")) broadcasts.sendBroadcast(Intent("com.valmenex.gloria.SA_REFRESH_SSH_KEYS"))
        if (changed("host_set", "pfrule_set")) broadcasts.sendBroadcast(Intent("com.valmenex.gloria.SA_REFRESH_CONNECTIONS"))
    }

    /** Posts each table's changed and deleted rows, referenced tables first; false when the server refused. */
    private fun sendLocalChanges(client: SyncRestApiClient): Boolean {
        val db = database()
        for (t in TABLES) {
            var deleted = db.query(t.table, arrayOf("id_on_server"), "status = ?", arrayOf(STATUS_DELETED.toString()), null, null, null)
                .use { c -> buildList { while (c.moveToNext()) add(c.getLong(0)) } }
            // A team vault's rows wait until the account's team vaults are known.
            var pending = rows(db, t.table, "status = ?", STATUS_CHANGED.toString())
                .filter { it["encrypted_with"] == null || serverVaults.team.isNotEmpty() }
            // Rows that refer to rows of the same table not yet on the server wait for a later round.
            while (pending.isNotEmpty() || deleted.isNotEmpty()) {
                val ready = pending.filter { row -> t.refs.none { (col, ref) -> ref.second == t.table && pending.any { it["_id"] == row[col] && it !== row } } }
                    .ifEmpty { pending }
                val body = buildJsonObject {
                    put(t.set, buildJsonArray { ready.forEach { add(toRemote(db, t, it)) } })
                    if (deleted.isNotEmpty()) put("delete_sets", buildJsonObject { put(t.set, buildJsonArray { deleted.forEach { add(JsonPrimitive(it)) } }) })
                }
                val response = call { client.postBulk(body) } ?: return false
                if (!response.isSuccessful) {
                    val refused = if (response.code() == 400 || response.code() == 403) {
                        response.errorBody()?.string()?.let { runCatching { json.decodeFromString<BulkBadRequest>(it) }.getOrNull() }
                    } else null
                    refused?.let { EventBus.getDefault().post(it) }
                    // The refused row waits for the user (the merge dialog) and the others go on without it.
                    val row = pending.firstOrNull { refused != null && refused.objectType == t.set && it["_id"] == refused.localId } ?: return false
                    pending = pending - row
                    continue
                }
                response.body()?.get(t.set)?.jsonArray?.forEach {
                    val o = it.jsonObject
                    val values = ContentValues()
                    values.put("id_on_server", o["id"]!!.jsonPrimitive.longOrNull)
                    values.put("status", STATUS_SYNCED)
                    values.put("updated_at", o["updated_at"]?.jsonPrimitive?.contentOrNull)
                    db.update(t.table, values, "_id = ?", arrayOf(o["local_id"]!!.jsonPrimitive.content))
                }
                if (deleted.isNotEmpty()) {
                    deleted.forEach { db.delete(t.table, "status = ? AND IFNULL(id_on_server, 0) = ?", arrayOf(STATUS_DELETED.toString(), it.toString())) }
                    deleted = emptyList()
                }
                pending = pending - ready.toSet()
                if (pending.isEmpty()) break
            }
        }
        return true
    }

    /** A row as the server takes it: its data columns, local id, server id, references as server ids. */
    private fun toRemote(db: SQLiteDatabase, t: SyncedTable, row: Map<String, Any?>): JsonObject = buildJsonObject {
        put("local_id", row["_id"] as Long)
        (row["id_on_server"] as Long?)?.takeIf { it != -1L }?.let { put("id", it) }
        val vault = (row["encrypted_with"] as Long?)?.let { remoteVaultOf(db, it) } ?: serverVaults.personal
        vault?.let { put("vault", it) }
        for ((column, value) in row) {
            if (column in BOOKKEEPING) continue
            val ref = t.refs[column]
            if (ref != null) {
                val remote = (value as Long?)?.let { remoteIdOf(db, ref.second, it) }
                put(ref.first, remote?.let { JsonPrimitive(it) } ?: JsonNull)
            } else if (column in t.idLists) {
                put(column, toJson(mapIds(value as String?) { remoteIdOf(db, t.idLists.getValue(column), it) }))
            } else {
                put(column, toJson(if (column in t.secret && value is String && value.isNotEmpty() && row["encrypted_with"] == null) crypto.value.encrypt(value) else value))
            }
        }
    }

    /** Inserts or updates the row of a server object, its references turned into local ids. */
    private fun saveRemote(db: SQLiteDatabase, t: SyncedTable, o: JsonObject) {
        val remoteId = o["id"]?.jsonPrimitive?.longOrNull ?: return
        val columns = columnsOf(db, t.table)
        val values = ContentValues()
        val vault = o["vault"]?.jsonPrimitive?.longOrNull
        val personal = vault == null || vault == serverVaults.personal
        for ((column, ref) in t.refs) {
            val remoteRef = o[ref.first]?.jsonPrimitive?.longOrNull
            values.put(column, remoteRef?.let { localIdOf(db, ref.second, it) })
        }
        for ((field, value) in o) {
            if (field in BOOKKEEPING || field in t.refs.keys || field !in columns) continue
            val p = value as? JsonPrimitive
            when {
                p == null || p is JsonNull -> values.putNull(field)
                field in t.idLists -> values.put(field, mapIds(p.content) { localIdOf(db, t.idLists.getValue(field), it) })
                p.isString -> values.put(field, if (field in t.secret && p.content.isNotEmpty() && personal) crypto.value.decrypt(p.content) else p.content)
                p.booleanOrNull != null -> values.put(field, p.booleanOrNull)
                p.longOrNull != null -> values.put(field, p.longOrNull)
                else -> values.put(field, p.content.toDouble())
            }
        }
        values.put("id_on_server", remoteId)
        values.put("status", STATUS_SYNCED)
        values.put("updated_at", o["updated_at"]?.jsonPrimitive?.contentOrNull)
        if (personal) values.putNull("encrypted_with") else values.put("encrypted_with", localVaultOf(db, vault!!))
        if (db.update(t.table, values, "id_on_server = ? AND status != ?", arrayOf(remoteId.toString(), STATUS_CHANGED.toString())) == 0 && localIdOf(db, t.table, remoteId) == null) {
            db.insert(t.table, null, values)
        }
    }

    /** The ids of a table's rows that rows changed or deleted here refer to. */
    private fun referencedByLocalChanges(db: SQLiteDatabase, table: String): Set<Long> = buildSet {
        for (u in TABLES) for (row in rows(db, u.table, "status != ?", STATUS_SYNCED.toString())) {
            u.refs.filterValues { it.second == table }.keys.forEach { column -> (row[column] as Long?)?.let { add(it) } }
            u.idLists.filterValues { it == table }.keys.forEach { column -> (row[column] as String?)?.split(",")?.forEach { id -> id.trim().toLongOrNull()?.let { add(it) } } }
        }
    }

    /** A list of comma-separated row ids with each id mapped (one that maps to none is left out). */
    private fun mapIds(ids: String?, map: (Long) -> Long?): String? =
        ids?.split(",")?.mapNotNull { it.trim().toLongOrNull()?.let(map) }?.joinToString(",")

    private fun rows(db: SQLiteDatabase, table: String, selection: String, vararg args: String): List<Map<String, Any?>> =
        db.query(table, null, selection, args, null, null, "_id").use { c ->
            buildList { while (c.moveToNext()) add((0 until c.columnCount).associate { c.getColumnName(it) to valueOf(c, it) }) }
        }

    private fun valueOf(c: Cursor, i: Int): Any? = when (c.getType(i)) {
        Cursor.FIELD_TYPE_NULL -> null
        Cursor.FIELD_TYPE_INTEGER -> c.getLong(i)
        Cursor.FIELD_TYPE_FLOAT -> c.getDouble(i)
        Cursor.FIELD_TYPE_BLOB -> java.util.Base64.getEncoder().encodeToString(c.getBlob(i))
        else -> c.getString(i)
    }

    private fun toJson(value: Any?): JsonElement = when (value) {
        null -> JsonNull
        is Number -> JsonPrimitive(value)
        else -> JsonPrimitive(value.toString())
    }

    private fun columnsOf(db: SQLiteDatabase, table: String): Set<String> =
        db.rawQuery("PRAGMA table_info($table)", null).use { c -> buildSet { while (c.moveToNext()) add(c.getString(1)) } }

    private fun remoteIdOf(db: SQLiteDatabase, table: String, localId: Long): Long? =
        db.rawQuery("SELECT id_on_server FROM $table WHERE _id = ?", arrayOf(localId.toString())).use { c ->
            if (c.moveToFirst()) c.getLong(0).takeIf { it != -1L } else null
        }

    /**
     * A local vault id as the server's: the vault row's remote id when it is one of the account's server
     * vaults, else (the fixed team vault row) the account's first team vault.
     */
    private fun remoteVaultOf(db: SQLiteDatabase, localVaultId: Long): Long? =
        db.rawQuery("SELECT remote_id FROM vaults WHERE local_id = ?", arrayOf(localVaultId.toString())).use { c ->
            if (c.moveToFirst()) c.getLong(0) else null
        }?.takeIf { it in serverVaults.team } ?: serverVaults.team.firstOrNull()

    /** The local vault id of a server team vault: its vault row's local id (stored by [runSync] first), else the fixed team vault (-2048). */
    private fun localVaultOf(db: SQLiteDatabase, remoteVaultId: Long): Long =
        db.rawQuery("SELECT local_id FROM vaults WHERE remote_id = ?", arrayOf(remoteVaultId.toString())).use { c ->
            if (c.moveToFirst()) c.getLong(0) else null
        } ?: TEAM_VAULT_ID

    private fun localIdOf(db: SQLiteDatabase, table: String, remoteId: Long): Long? =
        db.rawQuery("SELECT _id FROM $table WHERE id_on_server = ?", arrayOf(remoteId.toString())).use { c ->
            if (c.moveToFirst()) c.getLong(0) else null
        }

    /** Runs one API call; null when the server could not be reached. */
    private fun <T> call(block: suspend () -> T): T? = try {
        runBlocking { block() }
    } catch (e: IOException) {
        null
    }

    private companion object {
        const val STATUS_SYNCED = 0
        const val STATUS_CHANGED = 1
        const val STATUS_DELETED = 2
        const val LAST_SYNCED_KEY = "Last Synced Time for bulk"
        const val TEAM_MEMBERS_KEY = "team_members"
        /** "fcm_push_token", the name the push token is stored under. */
        const val PUSH_TOKEN_KEY = "66636D5F707573685F746F6B656E"
        val BOOKKEEPING = setOf("_id", "id", "local_id", "id_on_server", "status", "updated_at", "vault", "encrypted_with")
        /** The fixed local id of the team vault (VaultRepository). */
        const val TEAM_VAULT_ID = -2048L
        val json = Json { ignoreUnknownKeys = true }

        private fun refs(vararg pairs: Pair<String, Pair<String, String>>) = mapOf(*pairs)
        private val GROUP = "group" to "host_groups"
        private val SSH_CONFIG = "sshconfig" to "ssh_configs"
        private val TELNET_CONFIG = "telnetconfig" to "telnet_configs"
        private val IDENTITY = "identity" to "identities"
        private val HOST = "host" to "hosts"
        private val SSH_KEY = "sshkeycrypt" to "ssh_keys"

        /** In the order they are sent: every table after the tables it refers to. */
        val TABLES = listOf(
            SyncedTable("snippetpackage_set", "snippet_packages"),
            SyncedTable("snippet_set", "snippets", refs("package_id" to ("package" to "snippet_packages"))),
            SyncedTable("sshkeycrypt_set", "ssh_keys", secret = setOf("private_key", "passphrase")),
            SyncedTable("identity_set", "identities", refs("ssh_key_id" to SSH_KEY)),
            SyncedTable("proxycommand_set", "proxies", refs("identity_id" to IDENTITY)),
            SyncedTable("sshconfig_set", "ssh_configs", refs("identity_id" to IDENTITY, "proxy_id" to ("proxycommand" to "proxies"), "startup_snippet_id" to ("startup_snippet" to "snippets"))),
            SyncedTable("telnetconfig_set", "telnet_configs", refs("identity_id" to IDENTITY)),
            SyncedTable("group_set", "host_groups", refs("parent_group_id" to ("parent_group" to "host_groups"), "ssh_config_id" to SSH_CONFIG, "telnet_config_id" to TELNET_CONFIG)),
            SyncedTable("host_set", "hosts", refs("group_id" to GROUP, "ssh_config_id" to SSH_CONFIG, "telnet_config_id" to TELNET_CONFIG)),
            SyncedTable("tag_set", "tags"),
            SyncedTable("taghost_set", "tag_hosts", refs("tag_id" to ("tag" to "tags"), "host_id" to HOST)),
            SyncedTable("pfrule_set", "port_forwarding_rules", refs("host_id" to HOST)),
            SyncedTable("knownhost_set", "known_hosts"),
            SyncedTable("hostchain_set", "chain_hosts", refs("ssh_config_id" to SSH_CONFIG), idLists = mapOf("hosts" to "hosts")),
            SyncedTable("hostsnippet_set", "snippet_hosts", refs("snippet_id" to ("snippet" to "snippets"), "host_id" to HOST)),
            SyncedTable("sshcertificate_set", "ssh_certificates", refs("ssh_key_id" to SSH_KEY)),
            SyncedTable("sshconfigidentity_set", "ssh_config_identities", refs("ssh_config_id" to SSH_CONFIG, "identity_id" to IDENTITY)),
            SyncedTable("telnetconfigidentity_set", "telnet_config_identities", refs("telnet_config_id" to TELNET_CONFIG, "identity_id" to IDENTITY)),
        )
    }
}
