/*
 * Used as the collector of a flow of progress-and-stage pairs. Each emission looks only one stage
 * ahead, so stages can advance at most one step per emission.
 */
package app.welcome.compose

import com.server.auditor.ssh.client.ui.auth.welcome.data.WelcomeIntroStages
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.max
import kotlin.math.min

/**
 * Переводит прогресс Lottie в стадии вступления.
 * Запускает переключение стадии, затем передаёт прогресс, ограниченный диапазоном [0,1].
 */
internal class IntroStageCollector(
    private val onProgressUpdate: (Float) -> Unit,
    private val onStageChanged: (WelcomeIntroStages) -> Unit,
) : FlowCollector<Pair<Float, WelcomeIntroStages>> {

    override suspend fun emit(value: Pair<Float, WelcomeIntroStages>) {
        // Example: progress 0.6 with a next stage whose since is 0.5 calls onStageChanged on every
        // emission while the emitted stage stays the same. Progress 1.2 is then reported as 1.
        value.first.let { progress ->
            value.second.next?.let { stage ->
                if (progress >= stage.since) onStageChanged(stage)
            }
            onProgressUpdate(min(max(progress, 0f), 1f))

        }
    }

}
