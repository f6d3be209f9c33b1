package app.hosts.menu

/** The sort preference stored when the user has picked none (read back as the default order). */
enum class HostsMenuType { DEFAULT }
