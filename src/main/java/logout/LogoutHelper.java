package logout;

import android.content.Context;
import android.content.SharedPreferences;

import com.server.auditor.ssh.client.app.TermiusStorage;

/**
 * Logs the account out on this device: the secrets (API key, encryption keys) are wiped and the
 * account flags of the settings store removed; the hosts and the other settings stay.
 */
public final class LogoutHelper {

    private LogoutHelper() {
    }

    public static void logout(Context context) {
        context.getApplicationContext()
                .getSharedPreferences("encrypted_storage", Context.MODE_PRIVATE)
                .edit().clear().commit();
        SharedPreferences settings = TermiusStorage.getInstance().getPreferences();
        SharedPreferences.Editor editor = settings.edit();
        for (String key : settings.getAll().keySet()) {
            if (key.startsWith("key_account_") || key.startsWith("key_team_subscription_")
                    || key.startsWith("key_personal_subscription_") || key.equals("key_is_team_owner")
                    || key.equals("api_key_saved") || key.equals("has_edit_shared_entities_permission")) {
                editor.remove(key);
            }
        }
        editor.commit();
        // Loading the (now missing) key also forgets the one the API clients hold in memory.
        TermiusStorage.getInstance().getApiKey();
        // The sign-in screen finishes on a "success" result: the one of the signed-out account goes.
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            TermiusStorage.getInstance().getLoginResult().setValue(null);
        } else {
            TermiusStorage.getInstance().getLoginResult().postValue(null);
        }
    }
}
