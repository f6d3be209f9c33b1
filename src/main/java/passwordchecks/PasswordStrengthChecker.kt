package passwordchecks

import kotlin.math.ln

/**
 * Scores a password 0-4 from its length and the kinds of characters used; a password that holds
 * the name part of one of the user's e-mails scores at most 1 and gets an e-mail warning.
 */
class PasswordStrengthChecker {

    class Result(private val score: Int, private val passwordErrors: List<String>, private val emailErrors: List<String>) {
        fun attempts() = score
        fun passwordErrors() = passwordErrors
        fun emailErrors() = emailErrors
    }

    fun checkStrength(password: ByteArray, userIds: List<String>): Result {
        val text = String(password, Charsets.UTF_8)
        var pool = 0
        if (text.any { it.isLowerCase() }) pool += 26
        if (text.any { it.isUpperCase() }) pool += 26
        if (text.any { it.isDigit() }) pool += 10
        if (text.any { !it.isLetterOrDigit() }) pool += 33
        val bits = if (pool == 0) 0.0 else text.length * ln(pool.toDouble()) / ln(2.0)
        val score = when {
            bits < 28 -> 0
            bits < 36 -> 1
            bits < 50 -> 2
            bits < 64 -> 3
            else -> 4
        }
        val hasEmail = userIds.map { it.substringBefore('@') }.any { it.length >= 3 && text.contains(it, ignoreCase = true) }
        val passwordErrors = if (text.isNotEmpty() && score < 3) listOf("This password is too weak") else emptyList()
        val emailErrors = if (hasEmail) listOf("Don't use your e-mail in the password") else emptyList()
        return Result(if (hasEmail) minOf(score, 1) else score, passwordErrors, emailErrors)
    }
}
