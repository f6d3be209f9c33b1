// Stand-in: Compose's composed modifiers and their materializing: a composed element keeps its factory, which runs
// (with the composer) when the modifier is given to a node. Letters are the shortened names the app's compiled Java
// calls (c composed, e materializeModifier).
@file:JvmName("ComposedModifierKt")
package androidx.compose.ui

import androidx.compose.runtime.Composer

/** Modifier.composed: its factory runs when the modifier is given to a node (materialized). */
class ComposedModifier(val factory: Any) : Modifier.Element

fun i1.l_2.composed(inspectorInfo: Any? = null, factory: @androidx.compose.runtime.Composable Modifier.() -> Modifier): Modifier =
    (this as Modifier).then(ComposedModifier(factory))

/** Expands composed elements with [composer] (the compiled form of materializeModifier). */
@JvmName("materializeModifier")
fun Composer.materialize(modifierOrAlias: i1.l_2): Modifier {
    val modifier = modifierOrAlias as Modifier
    if (!modifier.any { it is ComposedModifier }) return modifier
    return modifier.foldIn(Modifier as Modifier) { acc, element ->
        if (element is ComposedModifier) {
            @Suppress("UNCHECKED_CAST")
            val f = element.factory as Function3<Modifier, Composer, Int, Modifier>
            acc.then(materialize(f.invoke(Modifier, this, 0)))
        } else acc.then(element)
    }
}


@JvmName("materialize") fun materializeAlias(composer: Composer, modifier: i1.l_2): Modifier = composer.materialize(modifier)
@JvmName("e") fun materializeE(composer: Composer, modifier: i1.l_2): Modifier = composer.materialize(modifier)
@JvmName("c") fun composedC(modifier: i1.l_2, inspectorInfo: Any?, factory: Function3<*, *, *, *>): Modifier = (modifier as Modifier).then(ComposedModifier(factory))
@JvmName("d") fun composedD(modifier: i1.l_2, inspectorInfo: Any?, factory: Function3<*, *, *, *>, mask: Int, marker: Any?): Modifier =
    (modifier as Modifier).then(ComposedModifier(factory))
