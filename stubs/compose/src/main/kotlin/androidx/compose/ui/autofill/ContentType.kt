// Stand-in: Compose's autofill content types; kept and ignored (there is no autofill service here).
package androidx.compose.ui.autofill

class ContentType(val hints: Set<String>) {
    operator fun plus(other: ContentType) = ContentType(hints + other.hints)
    companion object {
        val Username = ContentType(setOf("username")); val Password = ContentType(setOf("password"))
        val EmailAddress = ContentType(setOf("emailAddress")); val NewUsername = ContentType(setOf("newUsername"))
        val NewPassword = ContentType(setOf("newPassword")); val SmsOtpCode = ContentType(setOf("smsOTPCode"))
        val PersonFullName = ContentType(setOf("personName"))
    }
}
