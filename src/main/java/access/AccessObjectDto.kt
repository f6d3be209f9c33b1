package access

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An access object as the app stores it in preferences (JSON). */
@Serializable
data class AccessObjectDto(
    @SerialName("title") val title: String,
    @SerialName("period") val period: AccessObjectPeriodDto? = null,
) {
    /** The account that grants the access: the title is its name. */
    val username: String get() = title
}

@Serializable
data class AccessObjectPeriodDto(
    @SerialName("start") val start: String? = null,
    @SerialName("end") val end: String? = null,
)
