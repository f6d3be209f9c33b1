package com.server.auditor.ssh.client.ui.auth.welcome.domain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.ui.auth.welcome.data.WelcomeIntroStages
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import shine.ShineParams

/**
 * The welcome intro: which animation stage shows, where the Lottie clip starts when the screen
 * comes back (it does not replay what was already seen), and the one-shot move on to the sign-up
 * chooser when "Get started" is tapped.
 */
class WelcomeIntroViewModel : ViewModel() {

    class NavigateToSignUpChooser(val shineParams: ShineParams)

    private val _animationStage = MutableStateFlow<WelcomeIntroStages>(WelcomeIntroStages.Initial)
    val animationStage = _animationStage.asStateFlow()

    private val _lottieAnimationMinProgress = MutableStateFlow(0f)
    val lottieAnimationMinProgress = _lottieAnimationMinProgress.asStateFlow()

    private val _navigateToSignUpChooserScreenEvent = Channel<NavigateToSignUpChooser>(Channel.BUFFERED)
    val navigateToSignUpChooserScreenEvent = _navigateToSignUpChooserScreenEvent.receiveAsFlow()

    /** Stages only move forward, and none follows Exiting. */
    fun updateAnimationStage(stage: WelcomeIntroStages) {
        val current = _animationStage.value
        if (current != WelcomeIntroStages.Exiting && current.next == stage) _animationStage.value = stage
    }

    /** The progress the clip has reached, kept as the start of a later replay. */
    fun onLottieAnimationFinished(frame: Float) {
        if (frame > _lottieAnimationMinProgress.value) _lottieAnimationMinProgress.value = frame
    }

    fun onGetStartedClicked() {
        if (_animationStage.value == WelcomeIntroStages.Exiting) return
        _animationStage.value = WelcomeIntroStages.Exiting
        val stage = WelcomeIntroStages.Exiting
        viewModelScope.launch {
            _navigateToSignUpChooserScreenEvent.send(
                NavigateToSignUpChooser(ShineParams(stage.shineRadius.toFloat(), 0, stage.shineXScale))
            )
        }
    }
}
