package trial

import android.content.SharedPreferences
import promo.TrialPromoShowedInteractor

/** Reads the premium-promo-completed flag that the premium features screen sets. */
class TrialPromoInteractor(private val keyValueRepository: SharedPreferences) : TrialPromoShowedInteractor {
    override fun isTrialPromoShowed(): Boolean = keyValueRepository.getBoolean("premium_promo_completed", false)
}
