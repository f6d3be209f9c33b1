package common

/** The action-mode menu state of the list screens (ui.compose.components.ContextActionsState). */
typealias ContextActionsState = ui.compose.components.ContextActionsState
