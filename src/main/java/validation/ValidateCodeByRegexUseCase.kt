package validation

/** Whether a text is a second-factor code: six digits. */
class ValidateCodeByRegexUseCase {

    private val code = Regex("^\\d{6}$")

    fun isValid(text: String): Boolean = code.matches(text)
}
