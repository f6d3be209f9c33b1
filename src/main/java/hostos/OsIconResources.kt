package hostos

import icons.OsIcons

/** The drawable of a host's operating system icon, by the OS model type stored with the host. */
class OsIconResources {
    companion object {
        fun getIconRes(osModelType: String?): Int = OsIcons.forModelType(osModelType).iconRes
    }
}
