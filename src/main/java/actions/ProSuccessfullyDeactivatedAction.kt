package actions

/** What the Pro-deactivated screen does next. */
sealed class ProSuccessfullyDeactivatedAction {
    data object CloseScreen : ProSuccessfullyDeactivatedAction()
}
