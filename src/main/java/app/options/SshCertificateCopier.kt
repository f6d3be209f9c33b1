/*
 * Each property reads, and each var one also writes, a single TerminalOptions field directly, with
 * no conversion or check. On the JVM each becomes a static method of this class that takes the
 * options first, so changes land on that object and reset() undoes them.
 */
@file:JvmName("SshCertificateCopier")

package app.options

// The TerminalOptions accessors under the file name that TerminalSettingsFacade calls (static, options first).

val TerminalOptions.lineHeight: Int get() = lineHeightValue
val TerminalOptions.tabWidth: Int? get() = tabWidthValue
val TerminalOptions.ascent: Int get() = ascentValue
val TerminalOptions.descent: Int? get() = descentValue
var TerminalOptions.cursorWidth: Int
    get() = cursorWidthValue
    set(value) { cursorWidthValue = value }
var TerminalOptions.lineSpacing: Int?
    get() = lineSpacingValue
    set(value) { lineSpacingValue = value }
/**
 * Because the name starts with "is", from Java the getter is isBlinking(options) and the setter is
 * setBlinking(options, value).
 */
var TerminalOptions.isBlinking: Boolean
    get() = blinkingValue
    set(value) { blinkingValue = value }
var TerminalOptions.scrollOffset: Int
    get() = scrollOffsetValue
    set(value) { scrollOffsetValue = value }
var TerminalOptions.selectionColor: Int?
    get() = selectionColorValue
    set(value) { selectionColorValue = value }
var TerminalOptions.isBold: Boolean
    get() = boldValue
    set(value) { boldValue = value }
var TerminalOptions.isItalic: Boolean
    get() = italicValue
    set(value) { italicValue = value }
var TerminalOptions.isAntiAlias: Boolean
    get() = antiAliasValue
    set(value) { antiAliasValue = value }
val TerminalOptions.isWrapEnabled: Boolean get() = wrapValue
