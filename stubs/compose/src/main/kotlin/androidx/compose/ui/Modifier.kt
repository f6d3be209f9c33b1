// Stand-in: Compose's Modifier, kept as a plain list of elements. Only the elements that the UI tree shows mean
// anything (clicks, toggles, content descriptions, test tags); the rest (sizes, paddings, colours) are carried and ignored.
// The real interface also implements the shortened names that the app's compiled Java uses for it (i1.l_2, i1.Modifier, ui.Modifier).
package androidx.compose.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.UiNode

interface Modifier : i1.Modifier, ui.Modifier, modifier.Modifier {
    infix fun then(other: Modifier): Modifier =
        if (other === Modifier) this else if (this === Modifier) other else CombinedModifier(this, other)

    /** then under its shortened name (i1.l_2.f). */
    override fun f(other: i1.l_2): Modifier = then(other as Modifier)

    fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = initial
    fun any(predicate: (Element) -> Boolean): Boolean = false
    fun all(predicate: (Element) -> Boolean): Boolean = true

    interface Element : Modifier {
        override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = operation(initial, this)
        override fun any(predicate: (Element) -> Boolean): Boolean = predicate(this)
        override fun all(predicate: (Element) -> Boolean): Boolean = predicate(this)
    }

    /** The empty modifier; under its shortened names too. */
    companion object : Modifier, ui.Modifier.ModifierCompanion, modifier.Modifier.Companion {
        override infix fun then(other: Modifier): Modifier = other
        override fun toString() = "Modifier"
    }
}

class CombinedModifier(val outer: Modifier, val inner: Modifier) : Modifier {
    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R =
        inner.foldIn(outer.foldIn(initial, operation), operation)
    override fun any(predicate: (Modifier.Element) -> Boolean) = outer.any(predicate) || inner.any(predicate)
    override fun all(predicate: (Modifier.Element) -> Boolean) = outer.all(predicate) && inner.all(predicate)
}

/** A modifier element that means nothing to the stand-in (a size, padding, colour...). */
class InertModifier(val name: String) : Modifier.Element {
    override fun toString() = name
}

/** A modifier element that the UI tree shows: it is applied to the node that the modifier is given to. */
abstract class RecordedModifier : Modifier.Element {
    abstract fun applyTo(node: UiNode)
}

class ClickModifier(val enabled: Boolean, val onClick: () -> Unit, val onLongClick: (() -> Unit)? = null) : RecordedModifier() {
    override fun applyTo(node: UiNode) {
        if (enabled) node.onClick = { onClick() } else node.flags.add("disabled")
        if (onLongClick != null) { node.flags.add("long-click"); node.onLongClick = { onLongClick.invoke() } }
    }
}

class FlagModifier(val flag: String) : RecordedModifier() {
    override fun applyTo(node: UiNode) { if (!node.flags.contains(flag)) node.flags.add(flag) }
}

class DescriptionModifier(val description: String) : RecordedModifier() {
    override fun applyTo(node: UiNode) { if (node.description == null) node.description = description }
}

/** Applies what [modifier] shows (clicks, flags, descriptions) to [node]. */
fun applyModifier(node: UiNode?, modifier: Any?) {
    if (node == null || modifier !is Modifier) return
    modifier.foldIn(Unit) { _, e -> if (e is RecordedModifier) e.applyTo(node) }
}

/** Applies [modifier] to the node open now in the UI tree. */
fun applyModifierToCurrent(modifier: Any?) = applyModifier(androidx.compose.runtime.UiTree.current(), modifier)

fun i1.l_2.testTag(tag: String): Modifier = this as Modifier
fun i1.l_2.zIndex(zIndex: Float): Modifier = this as Modifier
