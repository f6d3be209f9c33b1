// Stand-in: Compose's clickable, combinedClickable, toggleable and selectable modifiers: they give the node that the
// modifier is given to its onClick (the UI tree's click). Letters are the shortened names the app's compiled Java
// calls (d the form with an interaction source, f the plain one; both "$default").
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.ClickModifier
import androidx.compose.ui.FlagModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

fun i1.l_2.clickable(enabled: Boolean = true, onClickLabel: String? = null, role: Role? = null, onClick: () -> Unit): Modifier =
    (this as Modifier).then(ClickModifier(enabled, onClick))

fun i1.l_2.clickable(interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean = true,
                     onClickLabel: String? = null, role: Role? = null, onClick: () -> Unit): Modifier =
    (this as Modifier).then(ClickModifier(enabled, onClick))

fun i1.l_2.combinedClickable(enabled: Boolean = true, onClickLabel: String? = null, role: Role? = null, onLongClickLabel: String? = null,
                             onLongClick: (() -> Unit)? = null, onDoubleClick: (() -> Unit)? = null, hapticFeedbackEnabled: Boolean = true,
                             onClick: () -> Unit): Modifier =
    (this as Modifier).then(ClickModifier(enabled, onClick, onLongClick))

fun i1.l_2.combinedClickable(interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean = true,
                             onClickLabel: String? = null, role: Role? = null, onLongClickLabel: String? = null,
                             onLongClick: (() -> Unit)? = null, onDoubleClick: (() -> Unit)? = null, hapticFeedbackEnabled: Boolean = true,
                             onClick: () -> Unit): Modifier =
    (this as Modifier).then(ClickModifier(enabled, onClick, onLongClick))

@Suppress("UNCHECKED_CAST")
private fun click(f: Any?): () -> Unit = { (f as Function0<Any?>).invoke() }

@JvmName("d") fun clickableD(modifier: i1.l_2, interactionSource: Any?, indication: Any?, enabled: Boolean, onClickLabel: String?, role: Any?,
                             onClick: Function0<*>, mask: Int, marker: Any?): Modifier =
    (modifier as Modifier).then(ClickModifier(if (mask and 4 != 0) true else enabled, click(onClick)))
@JvmName("f") fun clickableF(modifier: i1.l_2, enabled: Boolean, onClickLabel: String?, role: Any?, onClick: Function0<*>, mask: Int, marker: Any?): Modifier =
    (modifier as Modifier).then(ClickModifier(if (mask and 1 != 0) true else enabled, click(onClick)))

/** Nothing is drawn: an indication is only carried. */
interface Indication

fun i1.l_2.indication(interactionSource: Any?, indication: Indication?): Modifier = this as Modifier
fun i1.l_2.focusable(enabled: Boolean = true, interactionSource: MutableInteractionSource? = null): Modifier = this as Modifier
fun i1.l_2.hoverable(interactionSource: MutableInteractionSource, enabled: Boolean = true): Modifier = this as Modifier

/** clickable's compiled "$default" form under its real name. */
@JvmName("clickable\$default") fun clickableDefault(modifier: i1.l_2, enabled: Boolean, onClickLabel: String?, role: Any?, onClick: Function0<*>, mask: Int, marker: Any?): Modifier =
    clickableF(modifier, enabled, onClickLabel, role, onClick, mask, marker)
