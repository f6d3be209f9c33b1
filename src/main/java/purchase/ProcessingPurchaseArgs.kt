/*
 * Carries the acknowledged subscription info to the processing-purchase screen. toBundle writes it
 * as a Serializable under KEY, and fromBundle reads it back from that same key.
 */
package purchase

import android.os.Bundle
import androidx.navigation.NavArgs
import com.server.auditor.ssh.client.billing.AcknowledgeSubscriptionInfo

/** Navigation arguments of the processing-purchase screen. */
data class ProcessingPurchaseArgs(val purchasedSubscriptionInfo: AcknowledgeSubscriptionInfo) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putSerializable(KEY, purchasedSubscriptionInfo) }

    companion object {
        private const val KEY = "purchasedSubscriptionInfo"

        @JvmStatic
        fun fromBundle(bundle: Bundle): ProcessingPurchaseArgs {
            // Sets the bundle's class loader to the app's, so that the subscription info class can
            // be resolved when it is deserialized.
            bundle.classLoader = ProcessingPurchaseArgs::class.java.classLoader
            // An absent value, or a value of another type, fails the as? cast and ends in the
            // exception.
            val info = bundle.getSerializable(KEY) as? AcknowledgeSubscriptionInfo
                ?: throw IllegalArgumentException("Required argument \"$KEY\" is missing or null")
            return ProcessingPurchaseArgs(info)
        }
    }
}
