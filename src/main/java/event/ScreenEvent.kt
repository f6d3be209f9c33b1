package event

/** What the Pro-trial-extended screen does next. */
sealed class ScreenEvent {
    data object Finish : ScreenEvent()
}
