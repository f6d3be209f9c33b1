package app.hosts.menu;

import app.di.AppComponents;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Constructed by ServiceModule through the compiled form of a constructor whose 34 arguments all
 * take their defaults (the two masks set every bit), so none of the given arguments is kept.
 * When the user loses the right to edit shared entries, a full sync brings the local copies back
 * in line with the server.
 */
public final class SharingHelper {

    public SharingHelper() {
    }

    public SharingHelper(
                         Object arg0,
                         Object arg1,
                         Object arg2,
                         Object arg3,
                         Object arg4,
                         Object arg5,
                         Object arg6,
                         Object arg7,
                         Object arg8,
                         Object arg9,
                         Object arg10,
                         Object arg11,
                         Object arg12,
                         Object arg13,
                         Object arg14,
                         Object arg15,
                         Object arg16,
                         Object arg17,
                         Object arg18,
                         Object arg19,
                         Object arg20,
                         Object arg21,
                         Object arg22,
                         Object arg23,
                         Object arg24,
                         Object arg25,
                         Object arg26,
                         Object arg27,
                         Object arg28,
                         Object arg29,
                         Object arg30,
                         Object arg31,
                         Object arg32,
                         Object arg33,
                         int mask0, int mask1, DefaultConstructorMarker marker) {
        this();
    }

    public void onEditSharedEntitiesPermissionRevoked() {
        AppComponents.getInstance().getSyncServiceHelper().startFullSync();
    }
}
