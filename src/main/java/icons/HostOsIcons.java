package icons;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** The OS icon of a host (see OsIcons), as the file panes ask for it. */
public final class HostOsIcons {
    private final OsIcons icon;

    private HostOsIcons(OsIcons icon) {
        this.icon = icon;
    }

    public static HostOsIcons forOsType(String osModelType) {
        return new HostOsIcons(OsIcons.forModelType(osModelType));
    }

    public Drawable getDrawable(Context context) {
        return icon.getIcon(context);
    }
}
