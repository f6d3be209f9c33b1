/*
 * Returns an ActionOnlyNavDirections for the promo-to-request-sent action id, so the navigation
 * carries no arguments.
 */
package app.vault.selector;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;

public abstract class PromoNavigation {
    public static NavDirections createRequestSentAction() {
        return new ActionOnlyNavDirections(R.id.action_business_vaults_promo_to_business_vaults_request_sent_info);
    }
}
