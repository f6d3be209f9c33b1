/*
 * Maps numeric onboarding slide ids to fixed slide content and to the matching analytics screen.
 * loadOnboardingSlide builds an OnboardingSlide from a title string, a description string, an
 * image id, an analytics screen and a flag, while screenForSlide returns only the screen for the
 * same id. Both lookups cover the same eleven ids with the same screens, so an id added to one
 * belongs in the other as well. Neither method keeps state, and any id outside the table resolves
 * to the startup snippet content in both.
 */
package app.account

import analytics.AnalyticsEvents
import com.server.auditor.ssh.client.R
import fu.x0_2
import kotlinx.coroutines.withContext
import onboarding.OnboardingSlide

class OnboardingProvider {

    /**
     * Builds the onboarding slide for a screen id on a background dispatcher.
     * Unknown ids fall back to the startup snippet slide.
     */
    suspend fun loadOnboardingSlide(slide: Int): OnboardingSlide = withContext(x0_2.b()) {
        // The third argument mixes R.drawable ids and R.attr theme attribute ids; in every branch
        // here the last argument is true exactly when the image is an R.attr id, so keep that
        // pairing when adding a slide.
        when (slide) {
            103 -> OnboardingSlide(
                R.string.onboarding_dark_proxies_title,
                R.string.onboarding_dark_proxies_description,
                R.drawable.proxies,
                AnalyticsEvents.OnboardingScreen.PROXIES_SCREEN,
                false,
            )

            102 -> OnboardingSlide(
                R.string.onboarding_dark_host_chaining_title,
                R.string.onboarding_dark_host_chaining_description,
                R.attr.host_chain_onboarding_picture,
                AnalyticsEvents.OnboardingScreen.HOST_CHAINING_SCREEN,
                true,
            )

            101 -> OnboardingSlide(
                R.string.onboarding_dark_agent_forwarding_title,
                R.string.onboarding_dark_agent_forwarding_description,
                R.drawable.agent_forwarding,
                AnalyticsEvents.OnboardingScreen.AGENT_FORWARDING_SCREEN,
                false,
            )

            // Id 100 builds the same slide as the else branch below, so an unknown id such as 999
            // also yields the startup snippet slide.
            100 -> OnboardingSlide(
                R.string.onboarding_automation_title,
                R.string.onboarding_snippets_description,
                R.attr.onboarding_snippets_image,
                AnalyticsEvents.OnboardingScreen.STARTUP_SNIPPET,
                true,
            )

            // Ids 119 and 100 share the title and the image and differ only in description and
            // analytics screen.
            119 -> OnboardingSlide(
                R.string.onboarding_automation_title,
                R.string.onboarding_snippets_multi_exec_description,
                R.attr.onboarding_snippets_image,
                AnalyticsEvents.OnboardingScreen.SNIPPETS_MULTI_EXEC,
                true,
            )

            118 -> OnboardingSlide(
                R.string.onboarding_serial_connect_title,
                R.string.onboarding_serial_connect_description,
                R.attr.onboarding_serial_connect_image,
                AnalyticsEvents.OnboardingScreen.SERIAL,
                true,
            )

            // Id 124 is the only slide whose title and subtitle come from premium feature strings
            // rather than onboarding strings.
            124 -> OnboardingSlide(
                R.string.termius_premium_features_certificates_title,
                R.string.termius_premium_features_certificates_subtitle,
                R.attr.onboarding_certificates_image,
                AnalyticsEvents.OnboardingScreen.CERTIFICATE,
                true,
            )

            112 -> OnboardingSlide(
                R.string.onboarding_dark_pattern_lock_title,
                R.string.onboarding_dark_pattern_lock_description,
                R.drawable.pattern_lock,
                AnalyticsEvents.OnboardingScreen.PATTERN_LOCK_SCREEN,
                false,
            )

            // Id 111 pairs the full set strings with the TRY_PREMIUM_SCREEN analytics value.
            111 -> OnboardingSlide(
                R.string.onboarding_dark_full_set_title,
                R.string.onboarding_dark_full_set_description,
                R.drawable.terminal_tools,
                AnalyticsEvents.OnboardingScreen.TRY_PREMIUM_SCREEN,
                false,
            )

            107 -> OnboardingSlide(
                R.string.onboarding_dark_environment_variables_title,
                R.string.onboarding_dark_environment_variables_description,
                R.drawable.variables,
                AnalyticsEvents.OnboardingScreen.ENVIRONMENT_VARIABLES_SCREEN,
                false,
            )

            105 -> OnboardingSlide(
                R.string.onboarding_dark_sync_title,
                R.string.onboarding_dark_sync_description,
                R.drawable.sync,
                AnalyticsEvents.OnboardingScreen.SYNCHRONIZATION_SCREEN,
                false,
            )

            else -> OnboardingSlide(
                R.string.onboarding_automation_title,
                R.string.onboarding_snippets_description,
                R.attr.onboarding_snippets_image,
                AnalyticsEvents.OnboardingScreen.STARTUP_SNIPPET,
                true,
            )
        }
    }

    /** Analytics onboarding screen for a slide id; unknown ids map to STARTUP_SNIPPET. */
    fun screenForSlide(slide: Int): AnalyticsEvents.OnboardingScreen = when (slide) {
        // Each id returns the same screen as the fourth argument of its slide in
        // loadOnboardingSlide, e.g. 124 gives CERTIFICATE in both. This lookup does not suspend,
        // so it can be called outside a coroutine.
        100 -> AnalyticsEvents.OnboardingScreen.STARTUP_SNIPPET
        101 -> AnalyticsEvents.OnboardingScreen.AGENT_FORWARDING_SCREEN
        103 -> AnalyticsEvents.OnboardingScreen.PROXIES_SCREEN
        102 -> AnalyticsEvents.OnboardingScreen.HOST_CHAINING_SCREEN
        119 -> AnalyticsEvents.OnboardingScreen.SNIPPETS_MULTI_EXEC
        118 -> AnalyticsEvents.OnboardingScreen.SERIAL
        111 -> AnalyticsEvents.OnboardingScreen.TRY_PREMIUM_SCREEN
        112 -> AnalyticsEvents.OnboardingScreen.PATTERN_LOCK_SCREEN
        105 -> AnalyticsEvents.OnboardingScreen.SYNCHRONIZATION_SCREEN
        107 -> AnalyticsEvents.OnboardingScreen.ENVIRONMENT_VARIABLES_SCREEN
        124 -> AnalyticsEvents.OnboardingScreen.CERTIFICATE
        else -> AnalyticsEvents.OnboardingScreen.STARTUP_SNIPPET
    }
}
