package app.options

/**
 * The terminal renderer's options, read and written through the SshCertificateCopier accessors. reset() puts back
 * the defaults: no metrics or colours of its own (0 or null), plain anti-aliased text that wraps, no blinking cursor.
 */
data class TerminalOptions(
    var lineHeightValue: Int = 0,
    var tabWidthValue: Int? = null,
    var ascentValue: Int = 0,
    var descentValue: Int? = null,
    var cursorWidthValue: Int = 0,
    var lineSpacingValue: Int? = null,
    var blinkingValue: Boolean = false,
    var scrollOffsetValue: Int = 0,
    var selectionColorValue: Int? = null,
    var boldValue: Boolean = false,
    var italicValue: Boolean = false,
    var antiAliasValue: Boolean = true,
    var wrapValue: Boolean = true,
) {
    fun reset() {
        val defaults = TerminalOptions()
        lineHeightValue = defaults.lineHeightValue
        tabWidthValue = defaults.tabWidthValue
        ascentValue = defaults.ascentValue
        descentValue = defaults.descentValue
        cursorWidthValue = defaults.cursorWidthValue
        lineSpacingValue = defaults.lineSpacingValue
        blinkingValue = defaults.blinkingValue
        scrollOffsetValue = defaults.scrollOffsetValue
        selectionColorValue = defaults.selectionColorValue
        boldValue = defaults.boldValue
        italicValue = defaults.italicValue
        antiAliasValue = defaults.antiAliasValue
        wrapValue = defaults.wrapValue
    }
}
