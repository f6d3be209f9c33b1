package icons;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import com.server.auditor.ssh.client.R;

import java.util.Locale;

/** The icon of a host's operating system, by the OS model type stored with hosts ("linux", "macos"...). */
public enum OsIcons {
    LINUX("linux", R.drawable.ic_linux),
    UBUNTU("ubuntu", R.drawable.ic_ubuntu),
    DEBIAN("debian", R.drawable.ic_debian),
    CENTOS("centos", R.drawable.ic_centos),
    FEDORA("fedora", R.drawable.os_fedora),
    FREEBSD("freebsd", R.drawable.ic_freebsd),
    MACOS("macos", R.drawable.ic_macosx),
    ANDROID("android", R.drawable.ic_new_circled_android_active),
    /** A local terminal session on the device. */
    LOCAL("local", R.drawable.ic_hosts_new_local),
    NONE("none", R.drawable.ic_os_none);

    private final String modelType;
    private final int iconRes;

    OsIcons(String modelType, int iconRes) {
        this.modelType = modelType;
        this.iconRes = iconRes;
    }

    /** The icon for the OS model type; unknown or missing types get the generic icon. */
    public static OsIcons forModelType(String modelType) {
        if (modelType != null) {
            String type = modelType.toLowerCase(Locale.ENGLISH);
            for (OsIcons icon : values()) {
                if (icon.modelType.equals(type)) {
                    return icon;
                }
            }
        }
        return NONE;
    }

    public int getIconRes() {
        return iconRes;
    }

    public Drawable getIcon(Context context) {
        return AppCompatResources.getDrawable(context, iconRes);
    }
}
