/*
 * Holds the shared enter and exit animations of navigation destinations, all timed by one 200 ms
 * tween. ScaleTransitions pairs a scale with a fade; NavigationTransitions only fades. Each
 * transition is built once, and every getter returns the stored instance.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut

private const val TRANSITION_MILLIS = 200

/** Transitions of picker screens that open over an editor: they grow in and shrink out. */
object ScaleTransitions {
    /**
     * Grows from 90% to full size while fading in; the exit mirrors it, shrinking back to 90% as
     * it fades out.
     */
    val enterTransition: EnterTransition =
        scaleIn(tween(TRANSITION_MILLIS), initialScale = 0.9f) + fadeIn(tween(TRANSITION_MILLIS))
    val exitTransition: ExitTransition =
        scaleOut(tween(TRANSITION_MILLIS), targetScale = 0.9f) + fadeOut(tween(TRANSITION_MILLIS))

    fun enterTransition(): EnterTransition = enterTransition

    fun exitTransition(): ExitTransition = exitTransition

    fun enter(): EnterTransition = enterTransition

    fun exit(): ExitTransition = exitTransition
}

/** Transitions between the steps of a wizard: a fade. */
object NavigationTransitions {
    private val enter: EnterTransition = fadeIn(tween(TRANSITION_MILLIS))
    private val exit: ExitTransition = fadeOut(tween(TRANSITION_MILLIS))

    fun enterTransition(): EnterTransition = enter

    fun exitTransition(): ExitTransition = exit
}
