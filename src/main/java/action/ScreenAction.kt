package action

/** Where the processing-purchase screen goes once the server has answered. */
sealed class ScreenAction {
    /** The server acknowledged the purchase. */
    data object Subscription : ScreenAction()

    /** The server did not acknowledge it. */
    data object EndOfTrial : ScreenAction()
}
