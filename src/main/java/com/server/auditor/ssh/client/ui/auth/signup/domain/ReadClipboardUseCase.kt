/*
 * Gets the clipboard service through the help center's context and sorts the trimmed text of the
 * primary clip with ValidateCodeByRegexUseCase. read does all of this in one synchronous call.
 */
package com.server.auditor.ssh.client.ui.auth.signup.domain

import android.content.ClipboardManager
import android.content.Context
import com.server.auditor.ssh.client.help.HelpCenter
import validation.ValidateCodeByRegexUseCase

/** Reads the clipboard's first item for the "paste code" button: empty, not a code, or the code. */
class ReadClipboardUseCase(
    private val helpCenter: HelpCenter,
    private val validateCodeByRegexUseCase: ValidateCodeByRegexUseCase,
) {

    sealed class Result {
        data object Empty : Result()
        data object Unrecognized : Result()
        data class ValidCode(val code: String) : Result()
    }

    fun read(): Result {
        val context = helpCenter.context
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Any missing step (no clip, no items, no text) gives null. coerceToText also turns
        // non-text items into text. After trimming, a clip of only whitespace counts as Empty.
        val text = clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(context)?.toString()?.trim()
        return when {
            text.isNullOrEmpty() -> Result.Empty
            validateCodeByRegexUseCase.isValid(text) -> Result.ValidCode(text)
            else -> Result.Unrecognized
        }
    }
}
