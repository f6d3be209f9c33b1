// Stand-in: Compose foundation text values (KeyboardOptions, KeyboardActions, InlineTextContent, selection colours).
package androidx.compose.foundation.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

class KeyboardOptions(
    val capitalization: KeyboardCapitalization = KeyboardCapitalization.Unspecified,
    val autoCorrectEnabled: Boolean? = null,
    val keyboardType: KeyboardType = KeyboardType.Unspecified,
    val imeAction: ImeAction = ImeAction.Unspecified,
    val platformImeOptions: Any? = null,
    val showKeyboardOnFocus: Boolean? = null,
    val hintLocales: Any? = null,
) : e0.b0_2 {
    constructor(capitalization: KeyboardCapitalization = KeyboardCapitalization.Unspecified, autoCorrect: Boolean,
                keyboardType: KeyboardType = KeyboardType.Unspecified, imeAction: ImeAction = ImeAction.Unspecified) :
        this(capitalization, autoCorrect, keyboardType, imeAction, null, null, null)

    companion object : e0.b0_2.a_2 {
        @JvmStatic val Default: KeyboardOptions = KeyboardOptions()
    }
}

interface KeyboardActionScope {
    fun defaultKeyboardAction(imeAction: ImeAction)
}

class KeyboardActions(
    val onDone: (KeyboardActionScope.() -> Unit)? = null,
    val onGo: (KeyboardActionScope.() -> Unit)? = null,
    val onNext: (KeyboardActionScope.() -> Unit)? = null,
    val onPrevious: (KeyboardActionScope.() -> Unit)? = null,
    val onSearch: (KeyboardActionScope.() -> Unit)? = null,
    val onSend: (KeyboardActionScope.() -> Unit)? = null,
) : e0.a0_2 {
    /** Runs the action for [imeAction], as the keyboard's action key would. */
    fun perform(imeAction: ImeAction) {
        // defaultKeyboardAction does nothing in this stub, where Compose runs the platform's
        // default action for that key, such as moving focus on Next.
        val scope = object : KeyboardActionScope { override fun defaultKeyboardAction(imeAction: ImeAction) {} }
        val action = when (imeAction) {
            ImeAction.Done -> onDone; ImeAction.Go -> onGo; ImeAction.Next -> onNext; ImeAction.Previous -> onPrevious
            ImeAction.Search -> onSearch; ImeAction.Send -> onSend; else -> null
        }
        action?.invoke(scope)
    }

    companion object : e0.a0_2.a_2 {
        @JvmStatic val Default: KeyboardActions = KeyboardActions()
    }
}

fun KeyboardActions(onAny: KeyboardActionScope.() -> Unit): KeyboardActions =
    KeyboardActions(onAny, onAny, onAny, onAny, onAny, onAny)

open class InlineTextContent(val placeholder: Placeholder, val children: @Composable (String) -> Unit)

/**
 * Appends only the alternate text, with no annotation carrying the id, so inline content is never
 * placed, unlike Compose.
 */
fun AnnotatedString.Builder.appendInlineContent(id: String, alternateText: String = "\uFFFD") { append(alternateText) }

val LocalAutofillHighlightColor: ProvidableCompositionLocal<Color> = staticCompositionLocalOf { Color(0x4dffeb3b) }
