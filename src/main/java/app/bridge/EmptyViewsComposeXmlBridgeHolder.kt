package app.bridge

import app.emptyviews.ComposeEmptyViewHolder

/**
 * The empty views that a list screen placed in its layout, by key ("DEFAULT_EMPTY_VIEW_KEY",
 * "NO_ACCESS_TO_TEAM_VAULT_EMPTY_VIEW_KEY"), in the order they were registered, so the screen's
 * vault state can show the one that fits and hide the others.
 */
open class EmptyViewsComposeXmlBridgeHolder {
    val viewsByKey: MutableMap<String, ComposeEmptyViewHolder> = LinkedHashMap()

    fun register(key: String, holder: ComposeEmptyViewHolder) {
        viewsByKey[key] = holder
    }
}
