package com.server.auditor.ssh.client.ui.auth.welcome.data

/**
 * The stages of the welcome intro animation and how each one shows: the shine's radius (dp) and
 * horizontal stretch, the title's alpha and y offset (dp), the grid's alpha and whether the
 * "Get started" button is shown. The Lottie animation's progress moves the intro on to the next
 * stage once it reaches that stage's since; Exiting comes only from the button.
 */
sealed class WelcomeIntroStages(
    val shineRadius: Int,
    val shineXScale: Float,
    val textAlpha: Float,
    val textYOffset: Int,
    val gridAlpha: Float,
    val isButtonVisible: Boolean,
    val since: Float,
) {
    /** The stage that the animation's progress leads to after this one, null for the last. */
    abstract val next: WelcomeIntroStages?

    data object Initial : WelcomeIntroStages(0, 1f, 0f, 40, 0f, false, 0f) {
        override val next get() = Shine
    }

    data object Shine : WelcomeIntroStages(160, 1f, 0f, 40, 0f, false, 0.3f) {
        override val next get() = Title
    }

    data object Title : WelcomeIntroStages(160, 1f, 1f, 0, 1f, false, 0.6f) {
        override val next get() = Final
    }

    data object Final : WelcomeIntroStages(200, 1.5f, 1f, 0, 1f, true, 0.9f) {
        override val next: WelcomeIntroStages? get() = null
    }

    data object Exiting : WelcomeIntroStages(400, 3f, 0f, 0, 1f, false, 1f) {
        override val next: WelcomeIntroStages? get() = null
    }
}
