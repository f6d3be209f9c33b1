package strength

/**
 * A password's rating as the sign-up password form's previews give it: the score (0-4), the warning,
 * the suggestion and the length hint, which of the three are shown, and whether the password is known
 * from a breach.
 */
class PasswordStrength(
    val score: Int,
    val warning: String,
    val suggestion: String,
    val hint: String,
    val showWarning: Boolean,
    val showSuggestion: Boolean,
    val showHint: Boolean,
    val isBreached: Boolean,
) {
    /** What the form shows under the field for this rating. */
    fun toState() = PasswordStrengthState(
        strength = score,
        label = listOfNotNull(
            warning.takeIf { showWarning }, suggestion.takeIf { showSuggestion }, hint.takeIf { showHint },
        ).joinToString(" ").trim(),
        isBreached = isBreached,
        isContinueEnabled = score >= 3 && !isBreached,
    )
}
