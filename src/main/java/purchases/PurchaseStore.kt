package purchases

import android.content.SharedPreferences
import com.server.auditor.ssh.client.billing.AcknowledgeSubscriptionInfo

/** Keeps the store purchase that the server has not acknowledged yet, so that it can be sent again. */
class PurchaseStore(private val preferences: SharedPreferences) {

    fun setPendingPurchase(info: AcknowledgeSubscriptionInfo?) {
        val editor = preferences.edit()
        if (info == null) {
            editor.remove(KEY_PRODUCT).remove(KEY_TOKEN)
        } else {
            editor.putString(KEY_PRODUCT, info.productId).putString(KEY_TOKEN, info.purchaseToken)
        }
        editor.apply()
    }

    private companion object {
        const val KEY_PRODUCT = "pending_purchase_product_id"
        const val KEY_TOKEN = "pending_purchase_token"
    }
}
