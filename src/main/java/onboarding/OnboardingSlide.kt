package onboarding

import analytics.AnalyticsEvents

/**
 * One onboarding slide: title and description strings, the image (a theme attribute when
 * imageIsAttr, else a drawable) and the analytics screen it stands for.
 */
data class OnboardingSlide(
    val title: Int,
    val description: Int,
    val image: Int,
    val screen: AnalyticsEvents.OnboardingScreen,
    val imageIsAttr: Boolean,
)
