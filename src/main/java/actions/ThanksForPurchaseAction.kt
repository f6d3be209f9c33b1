package actions

/** What the thanks-for-purchase screen does next. */
sealed class ThanksForPurchaseAction {
    data object Close : ThanksForPurchaseAction()
    data class OpenLogin(val registrationFlag: Boolean) : ThanksForPurchaseAction()
}
