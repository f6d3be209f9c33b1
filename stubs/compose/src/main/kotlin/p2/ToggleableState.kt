// Stand-in: Compose's ToggleableState (androidx.compose.ui.state.ToggleableState) under the shortened name that the
// app's compiled Java uses: the state of a tri-state checkbox.
package p2

enum class ToggleableState { On, Off, Indeterminate }
