/*
 * Wraps the action_confirmLogoutScreen_to_keep_biometric_keys_on_logout_flow id in a new
 * navigation action on each call.
 */
package app.auth.logout;

import androidx.navigation.a_2;
import androidx.navigation.k1_2;

import com.server.auditor.ssh.client.R;

public abstract class LogoutNavigation {
    public static k1_2 keepBiometricKeysAction() {
        return new a_2(R.id.action_confirmLogoutScreen_to_keep_biometric_keys_on_logout_flow);
    }
}
