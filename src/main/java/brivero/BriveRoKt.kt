package brivero

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Fills the code from the clipboard on resume and on clipboard changes; onCodeChange fires only
 * for text unlike both defaultCode and currentCode, never while isDisabled.
 */
@Composable
fun BriveRo(
    isDisabled: Boolean,
    currentCode: String,
    defaultCode: String?,
    onCodeChange: (String) -> Unit,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // This scope is cancelled when BriveRo leaves composition, dropping any pending delayed
    // read.
    val coroutineScope = rememberCoroutineScope()
    val clipboardManager =
        remember { context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager }
    val latestIsDisabled = rememberUpdatedState(isDisabled)
    val latestCurrentCode = rememberUpdatedState(currentCode)
    val latestDefaultCode = rememberUpdatedState(defaultCode)
    val latestOnCodeChange = rememberUpdatedState(onCodeChange)

    // Handle when app is resumed from background (e.g., returning from other apps)
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // Wait a second before reading the clipboard
                coroutineScope.launch {
                    delay(1000)
                    // Only the first clip item is read; with no clip nothing happens, and
                    // coerceToText turns URI or intent items into text.
                    clipboardManager.primaryClip?.getItemAt(0)?.coerceToText(context)?.toString()
                        ?.let { copiedText ->
                            if (!latestIsDisabled.value && latestDefaultCode.value != copiedText && latestCurrentCode.value != copiedText) {
                                latestOnCodeChange.value(copiedText)
                            }
                        }
                }
            }
        }
        // Keyed on lifecycleOwner, so a new owner gets a fresh observer and onDispose removes the
        // old one, avoiding duplicate reads.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Handle real-time copies while app is open (when user copies while in the app)
    DisposableEffect(clipboardManager) {
        val clipboardListener = ClipboardManager.OnPrimaryClipChangedListener {
            // Process the clipboard content
            clipboardManager.primaryClip?.getItemAt(0)?.coerceToText(context)?.toString()
                ?.let { copiedText ->
                    // Only update if it's not the default code and not already pasted
                    if (!latestIsDisabled.value && latestDefaultCode.value != copiedText && latestCurrentCode.value != copiedText) {
                        latestOnCodeChange.value(copiedText)
                    }
                }
        }
        // Removed on dispose so no listener outlives the composable.
        clipboardManager.addPrimaryClipChangedListener(clipboardListener)
        onDispose {
            clipboardManager.removePrimaryClipChangedListener(clipboardListener)
        }
    }
}
