package utils

/** Checks on what the user types into credential fields. */
object ValidationHelper {
    /** A user name without whitespace or control characters inside it. */
    fun isValidFormat(value: String?): Boolean = value == null || value.trim().none { it <= ' ' }
}
