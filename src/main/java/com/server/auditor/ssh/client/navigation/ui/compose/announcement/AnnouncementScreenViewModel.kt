package com.server.auditor.ssh.client.navigation.ui.compose.announcement

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * State of the "what's new" announcement: the intro animation stage (0 to 3) and the page the
 * pager last settled on, which every dismissal reports.
 */
class AnnouncementScreenViewModel : ViewModel() {

    private val _animationStage = MutableStateFlow(0)
    val animationStage: StateFlow<Int> = _animationStage.asStateFlow()

    var currentPage: Int = 0
        private set

    fun updateCurrentPage(page: Int) {
        currentPage = page
    }

    /**
     * Stage 1 shows the logo and pulses it, stage 2 clears the tint and lights the logo, stage 3
     * raises it and shows the headline and buttons. Runs once: a stage already at 3 is kept.
     */
    suspend fun runIntroAnimation(
        scale: Animatable<Float, *>,
        currentStage: () -> Int,
        onTintChange: (Color) -> Unit,
    ) {
        if (currentStage() >= 3) return
        delay(300)
        _animationStage.value = 1
        scale.animateTo(1.2f, tween(durationMillis = 300))
        scale.animateTo(1f, spring())
        onTintChange(Color.White.copy(alpha = 0.9f))
        _animationStage.value = 2
        delay(600)
        _animationStage.value = 3
    }
}
