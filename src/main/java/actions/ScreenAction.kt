package actions

import java.util.Calendar

/** What the end-of-trial and team deactivation screens do next. */
sealed class ScreenAction {
    data class NavigateToTrialStarted(val calendar: Calendar) : ScreenAction()
    data object NavigateToOops : ScreenAction()
    data object Finish : ScreenAction()
    data object Close : ScreenAction()
}
