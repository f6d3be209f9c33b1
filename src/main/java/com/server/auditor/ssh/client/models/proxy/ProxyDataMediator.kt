package com.server.auditor.ssh.client.models.proxy

import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * A proxy being edited, carried between the host or group editor and the proxy editor: the
 * proxy's fields and those of the identity that signs in to it.
 */
@Serializable
data class ProxyDataMediator(
    val id: Long?,
    val type: String,
    val host: String,
    val port: Int?,
    val selectedKeyChainId: Long?,
    val username: String?,
    val password: String?,
    val isValueSaved: Boolean,
    val encryptedWith: Long?,
) : java.io.Serializable {

    companion object {

        /** The navigation argument type of a route that carries a mediator (or none), for its type map. */
        fun typePair(): Pair<KType, NavType<ProxyDataMediator?>> = typeOf<ProxyDataMediator?>() to NavigationType

        private object NavigationType : NavType<ProxyDataMediator?>(isNullableAllowed = true) {

            override fun get(bundle: Bundle, key: String): ProxyDataMediator? =
                bundle.getString(key)?.let { parseValue(it) }

            override fun put(bundle: Bundle, key: String, value: ProxyDataMediator?) {
                bundle.putString(key, value?.let { serializeAsValue(it) })
            }

            override fun parseValue(value: String): ProxyDataMediator? =
                if (value == "null") null else Json.decodeFromString(ProxyDataMediator.serializer(), value)

            override fun serializeAsValue(value: ProxyDataMediator?): String =
                if (value == null) "null" else Json.encodeToString(ProxyDataMediator.serializer(), value)
        }
    }
}
