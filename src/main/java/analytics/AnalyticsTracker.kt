package analytics

/** The analytics client under the name the keychain screen reaches it by: the same instance as Analytics. */
object AnalyticsTracker {
    @JvmStatic
    fun getInstance(): Analytics = Analytics.instance
}
