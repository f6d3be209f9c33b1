package com.server.auditor.ssh.client.navigation.portforwardingwizard

import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * A port-forwarding rule being made or edited, carried from step to step of the wizard: its type
 * (0 local, 1 remote, 2 dynamic), intermediate host, ports and addresses, label and vault. -1
 * marks a host or port not chosen yet.
 */
@Serializable
class PortForwardingWizardData(
    var portForwardingType: Int = 0,
    var intermediateHostId: Long = -1,
    var localPortNumber: Int = -1,
    var bindAddress: String = "",
    var destinationAddress: String = "",
    var destinationPortNumber: Int = -1,
    var ruleLabel: String = "",
    var idOfExistRule: Long = -1,
    var isOpenToEditExistRule: Boolean = false,
    var initialEncryptedWith: Long? = null,
    var targetEncryptedWith: Long? = null,
) : java.io.Serializable {

    companion object {

        /** The navigation argument type of a route that carries the wizard's data, for its type map. */
        fun typePair(): Pair<KType, NavType<PortForwardingWizardData>> = typeOf<PortForwardingWizardData>() to NavigationType

        fun typeMapEntry() = typePair()

        fun defaultPair() = typePair()

        fun defaultArgument() = typePair()

        fun empty() = typePair()

        val navTypeEntry get() = typePair()

        val navTypeMapping get() = typePair()

        private object NavigationType : NavType<PortForwardingWizardData>(isNullableAllowed = false) {

            override fun get(bundle: Bundle, key: String): PortForwardingWizardData? =
                bundle.getString(key)?.let { parseValue(it) }

            override fun put(bundle: Bundle, key: String, value: PortForwardingWizardData) {
                bundle.putString(key, serializeAsValue(value))
            }

            override fun parseValue(value: String): PortForwardingWizardData = Json.decodeFromString(PortForwardingWizardData.serializer(), value)

            override fun serializeAsValue(value: PortForwardingWizardData): String = Json.encodeToString(PortForwardingWizardData.serializer(), value)
        }
    }
}
