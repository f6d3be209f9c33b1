// Stand-in: Compose semantics. The UI tree takes a node's content description, role and test tag from here; other
// properties are kept and ignored.
package androidx.compose.ui.semantics

import androidx.compose.ui.DescriptionModifier
import androidx.compose.ui.FlagModifier
import androidx.compose.ui.Modifier

@JvmInline
value class Role(val value: Int) {
    override fun toString() = when (value) { 0 -> "Button"; 1 -> "Checkbox"; 2 -> "Switch"; 3 -> "RadioButton"; 4 -> "Tab"; 5 -> "Image"; 6 -> "DropdownList"; else -> "Role" }
    companion object {
        val Button = Role(0); val Checkbox = Role(1); val Switch = Role(2); val RadioButton = Role(3)
        val Tab = Role(4); val Image = Role(5); val DropdownList = Role(6)
    }
}

/** The receiver of a semantics block: it keeps what the UI tree shows. */
class SemanticsPropertyReceiver {
    @JvmField var description: String? = null
    @JvmField val flags = ArrayList<String>()
}

var SemanticsPropertyReceiver.contentDescription: String
    get() = description ?: ""
    set(value) { description = value }

var SemanticsPropertyReceiver.stateDescription: String
    get() = ""
    set(value) { flags.add("state=$value") }

var SemanticsPropertyReceiver.role: Role
    get() = Role.Button
    set(value) { flags.add("role=$value") }

var SemanticsPropertyReceiver.testTag: String
    get() = ""
    set(value) { flags.add("tag=$value") }

var SemanticsPropertyReceiver.contentType: androidx.compose.ui.autofill.ContentType?
    get() = null
    set(value) {}

var SemanticsPropertyReceiver.selected: Boolean
    get() = false
    set(value) { if (value) flags.add("selected") }

fun SemanticsPropertyReceiver.heading() { flags.add("heading") }
/**
 * The label and the action are dropped in this stub, so a node shows no click action, unlike
 * Compose, which records them on the node.
 */
fun SemanticsPropertyReceiver.onClick(label: String? = null, action: (() -> Boolean)?) {}

fun i1.l_2.semantics(mergeDescendants: Boolean = false, properties: SemanticsPropertyReceiver.() -> Unit): Modifier {
    val r = SemanticsPropertyReceiver().apply(properties)
    var m = this as Modifier
    r.description?.let { m = m.then(DescriptionModifier(it)) }
    r.flags.forEach { m = m.then(FlagModifier(it)) }
    return m
}

/**
 * Descendants' semantics are not cleared in this stub, unlike Compose: this only applies the
 * properties, the same as semantics.
 */
fun i1.l_2.clearAndSetSemantics(properties: SemanticsPropertyReceiver.() -> Unit): Modifier = semantics(false, properties)
