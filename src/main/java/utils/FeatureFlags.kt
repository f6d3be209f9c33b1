package utils

/** Switches for features this build has or lacks. */
object FeatureFlags {
    /** New identities don't go to a default vault by this switch: off. */
    fun isPasswordGeneratorEnabled(): Boolean = false
}
