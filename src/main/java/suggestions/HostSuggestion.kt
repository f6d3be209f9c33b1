package suggestions

/**
 * A host found nearby (DNS-SD) for the host editor's "search nearby": the service's name, the
 * address it resolved to, its port and its type (such as "_ssh._tcp").
 */
data class HostSuggestion(
    val title: String,
    val address: String,
    val port: Int,
    val serviceType: String,
) {
    /** Telnet services are offered as Telnet hosts, every other type as SSH. */
    val isTelnet: Boolean
        get() = serviceType.contains("_telnet.")
}
