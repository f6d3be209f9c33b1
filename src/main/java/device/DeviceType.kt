package device

/** The kind of device a screen lays itself out for. */
enum class DeviceType { Phone, Tablet }
