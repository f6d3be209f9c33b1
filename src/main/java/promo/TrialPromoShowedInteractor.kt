package promo

/** Whether the user has been through the trial/premium promo (an expired account then shows as Starter). */
interface TrialPromoShowedInteractor {
    fun isTrialPromoShowed(): Boolean
}
