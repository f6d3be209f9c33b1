// Stand-in: alias of androidx.localbroadcastmanager.content.LocalBroadcastManager under the shortened name and
// short member names (b = getInstance, c = registerReceiver, f = unregisterReceiver) that the app's compiled Java
// calls; the real class is final, so this hands each call on to the instance it holds.
package s4;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class a_2 {
    private final LocalBroadcastManager manager;

    private a_2(LocalBroadcastManager manager) {
        this.manager = manager;
    }

    /** getInstance */
    public static a_2 b(Context context) {
        return new a_2(LocalBroadcastManager.getInstance(context));
    }

    /** registerReceiver */
    public void c(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    /** unregisterReceiver */
    public void f(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }
}
