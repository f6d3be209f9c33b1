package strength

/**
 * What the password step shows under the field: the score (0-4, -1 for none), a message (empty for
 * none), the breach check's state and whether Continue is enabled.
 */
data class PasswordStrengthState(
    val strength: Int = -1,
    val label: String = "",
    val isChecking: Boolean = false,
    val isBreached: Boolean = false,
    val breachCount: Int = 0,
    val showCheckButton: Boolean = false,
    val showHowDoWeKnow: Boolean = false,
    val isContinueEnabled: Boolean = false,
)
