// Stand-in: Compose UI's composition locals (density, focus manager, keyboard controller, clipboard, URI handler...).
// There is no window here: the density is 1, focus and the soft keyboard do nothing; the clipboard and URI handler use
// the host's Context (LocalContext). Letters are the getters' shortened names that the app's compiled Java calls.
@file:JvmName("CompositionLocalsKt")
package androidx.compose.ui.platform

import android.content.ClipData
import android.content.ClipboardManager as AndroidClipboard
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

interface SoftwareKeyboardController : y3_2 {
    fun show()
    fun hide()
    /** hide and show under their shortened names. */
    override fun a() = hide()
    override fun b() = show()
}

object NoKeyboard : SoftwareKeyboardController {
    override fun show() {}
    override fun hide() {}
}

interface ClipboardManager {
    fun setText(annotatedString: AnnotatedString)
    fun getText(): AnnotatedString?
    fun hasText(): Boolean = getText()?.text?.isNotEmpty() == true
}

class AndroidClipboardManager(private val context: Context) : ClipboardManager {
    private val clipboard get() = context.getSystemService(Context.CLIPBOARD_SERVICE) as AndroidClipboard
    override fun setText(annotatedString: AnnotatedString) = clipboard.setPrimaryClip(ClipData.newPlainText("plain text", annotatedString.text))
    override fun getText(): AnnotatedString? = clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.let { AnnotatedString(it.toString()) }
}

interface UriHandler {
    fun openUri(uri: String)
}

class AndroidUriHandler(private val context: Context) : UriHandler {
    override fun openUri(uri: String) = context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

interface HapticFeedback {
    fun performHapticFeedback(hapticFeedbackType: Any?)
}

/**
 * Without a provider, LocalDensity gives a density of 1, LocalFocusManager gives FocusManager.None
 * and LocalLayoutDirection gives Ltr in this stub, unlike Compose, where reading any of these with
 * no provider throws.
 */
val LocalDensity: ProvidableCompositionLocal<Density> = staticCompositionLocalOf { Density(1f) }
val LocalFocusManager: ProvidableCompositionLocal<FocusManager> = staticCompositionLocalOf { FocusManager.None }
/**
 * The default here is NoKeyboard, whose show and hide do nothing, unlike Compose, whose default
 * for this local is null.
 */
val LocalSoftwareKeyboardController: ProvidableCompositionLocal<SoftwareKeyboardController?> = staticCompositionLocalOf { NoKeyboard }
val LocalLayoutDirection: ProvidableCompositionLocal<LayoutDirection> = staticCompositionLocalOf { LayoutDirection.Ltr }
val LocalClipboardManager: ProvidableCompositionLocal<ClipboardManager> = staticCompositionLocalOf { error("CompositionLocal LocalClipboardManager not present") }
val LocalUriHandler: ProvidableCompositionLocal<UriHandler> = staticCompositionLocalOf { error("CompositionLocal LocalUriHandler not present") }
val LocalHapticFeedback: ProvidableCompositionLocal<HapticFeedback> = staticCompositionLocalOf { object : HapticFeedback { override fun performHapticFeedback(hapticFeedbackType: Any?) {} } }
val LocalInspectionMode: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }
val LocalAutofillManager: ProvidableCompositionLocal<androidx.compose.ui.autofill.AutofillManager?> = staticCompositionLocalOf { null }

@JvmName("f") fun localDensityF(): ProvidableCompositionLocal<Density> = LocalDensity
@JvmName("g") fun localFocusManagerG(): ProvidableCompositionLocal<FocusManager> = LocalFocusManager
@JvmName("p") fun localKeyboardP(): ProvidableCompositionLocal<SoftwareKeyboardController?> = LocalSoftwareKeyboardController
@JvmName("e") fun localClipboardE(): ProvidableCompositionLocal<ClipboardManager> = LocalClipboardManager
@JvmName("l") fun localLayoutDirectionL(): ProvidableCompositionLocal<LayoutDirection> = LocalLayoutDirection
