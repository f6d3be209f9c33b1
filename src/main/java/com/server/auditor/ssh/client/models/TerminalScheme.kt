package com.server.auditor.ssh.client.models

import kotlinx.serialization.Serializable

/**
 * A terminal colour theme as its bundled JSON file describes it: the 16 palette colours and the
 * background, foreground, bold, selection and cursor colours, each as "#RRGGBB".
 */
@Serializable
data class TerminalScheme(
    val name: String,
    val colors: List<String>,
    val backgroundColor: String,
    val foregroundColor: String,
    val boldColor: String,
    val selectionColor: String,
    val cursorColor: CursorColor? = null,
) {
    /** The key that the settings store the scheme under: its name. */
    val key: String get() = name
}

/** The cursor colour of a theme, which may carry an alpha part ("#RRGGBBAA"). */
@Serializable
data class CursorColor(val color: String?)
