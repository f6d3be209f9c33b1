package app.auth.model

/** Whether the e-mailed code can be sent again: now (Idle), not while sending, or after a countdown. */
sealed interface ResendState {
    data object Idle : ResendState
    data object Sending : ResendState
    data class Countdown(val seconds: Int) : ResendState
}
