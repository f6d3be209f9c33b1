/*
 * Creates a ProcessingPurchaseViewModel for a ViewModelProvider from the subscription info given
 * to the factory, and refuses every other view model class.
 */
package trial.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.server.auditor.ssh.client.billing.AcknowledgeSubscriptionInfo;
import com.server.auditor.ssh.client.ui.chooseplan.domain.ProcessingPurchaseViewModel;

public final class ProcessingPurchaseFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * Held as given and passed unchanged to each created view model.
     */
    private final AcknowledgeSubscriptionInfo purchasedSubscriptionInfo;

    public ProcessingPurchaseFactory(AcknowledgeSubscriptionInfo purchasedSubscriptionInfo) {
        this.purchasedSubscriptionInfo = purchasedSubscriptionInfo;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The check passes for ProcessingPurchaseViewModel or any of its supertypes. Anything else
        // throws, with the class name in the message.
        if (!modelClass.isAssignableFrom(ProcessingPurchaseViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class: modelClass: " + modelClass.getName());
        }
        //noinspection unchecked
        return (T) new ProcessingPurchaseViewModel(purchasedSubscriptionInfo);
    }
}
