package app.util

/** The empty string, as the key picker's screens spell it. */
fun emptyString(): String = ""
