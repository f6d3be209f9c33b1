package brivero

import androidx.compose.runtime.Composable

/**
 * Hands a code copied to the clipboard to onClipboardCodeDetected (see BriveRo): not while a check
 * is in progress, nor the clip last handed over, nor the code already in the field.
 */
@Composable
fun BriveRoEffect(
    isProgress: Boolean,
    lastClip: String?,
    codeText: String,
    onClipboardCodeDetected: (String) -> Unit,
) = BriveRo(
    isDisabled = isProgress,
    currentCode = codeText,
    defaultCode = lastClip,
    onCodeChange = onClipboardCodeDetected,
)
