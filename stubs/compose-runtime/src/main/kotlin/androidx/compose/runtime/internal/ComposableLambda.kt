/*
 * Stand-in (no Compose library): composable lambdas. The compose compiler plugin wraps a composable lambda in
 * composableLambda/composableLambdaInstance; compiled Java also calls rememberComposableLambda (kept under that JVM
 * name only, so that the plugin, which looks it up by its Kotlin name, keeps to composableLambda) and the shortened
 * names b (composableLambdaInstance) and d (rememberComposableLambda). A composable lambda is also each shortened
 * function type (st.p_2, st.q_2, st.r_2) that compiled Java declares such a value as.
 */
@file:JvmName("ComposableLambdaKt")
@file:Suppress("UNCHECKED_CAST")
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache

interface ComposableLambda :
    st.p_2<Composer, Int, Unit>,
    st.q_2<Any?, Composer, Int, Unit>,
    st.r_2<Any?, Any?, Composer, Int, Unit>,
    Function2<Composer, Int, Unit>,
    Function3<Any?, Composer, Int, Unit>,
    Function4<Any?, Any?, Composer, Int, Unit>,
    Function5<Any?, Any?, Any?, Composer, Int, Unit>,
    Function6<Any?, Any?, Any?, Any?, Composer, Int, Unit>,
    Function7<Any?, Any?, Any?, Any?, Any?, Composer, Int, Unit>,
    Function8<Any?, Any?, Any?, Any?, Any?, Any?, Composer, Int, Unit>,
    Function9<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Composer, Int, Unit>,
    Function10<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Composer, Int, Unit>,
    Function11<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Composer, Int, Unit>,
    Function12<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Composer, Int, Unit>

/**
 * The one composable lambda: each call runs the block in a group of its own. Its arity is the block's, so that a cast
 * of it to a function type (Kotlin checks the arity of a FunctionBase) takes it as the composable it wraps.
 */
class ComposableLambdaImpl(val key: Int, val tracked: Boolean, private var block: Any?) : d1.ComposableLambda,
    kotlin.jvm.internal.FunctionBase<Unit> {
    fun update(block: Any) { this.block = block }

    override val arity: Int get() = when (val b = block) {
        is kotlin.jvm.internal.FunctionBase<*> -> b.arity
        is Function0<*> -> 0
        is Function1<*, *> -> 1
        is Function2<*, *, *> -> 2
        is Function3<*, *, *, *> -> 3
        is Function4<*, *, *, *, *> -> 4
        is Function5<*, *, *, *, *, *> -> 5
        is Function6<*, *, *, *, *, *, *> -> 6
        else -> 2
    }

    override fun invoke(c: Composer, changed: Int) {
        c.startRestartGroup(key)
        (block as Function2<Composer, Int, Any?>).invoke(c, changed)
        c.endRestartGroup()
    }

    override fun invoke(p1: Any?, c: Composer, changed: Int) {
        c.startRestartGroup(key)
        (block as Function3<Any?, Composer, Int, Any?>).invoke(p1, c, changed)
        c.endRestartGroup()
    }

    override fun invoke(p1: Any?, p2: Any?, c: Composer, changed: Int) {
        c.startRestartGroup(key)
        (block as Function4<Any?, Any?, Composer, Int, Any?>).invoke(p1, p2, c, changed)
        c.endRestartGroup()
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, c: Composer, changed: Int) {
        c.startRestartGroup(key)
        (block as Function5<Any?, Any?, Any?, Composer, Int, Any?>).invoke(p1, p2, p3, c, changed)
        c.endRestartGroup()
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, c: Composer, changed: Int) {
        c.startRestartGroup(key)
        (block as Function6<Any?, Any?, Any?, Any?, Composer, Int, Any?>).invoke(p1, p2, p3, p4, c, changed)
        c.endRestartGroup()
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, c: Composer, changed: Int) {
        c.startRestartGroup(key)
        (block as Function7<Any?, Any?, Any?, Any?, Any?, Composer, Int, Any?>).invoke(p1, p2, p3, p4, p5, c, changed)
        c.endRestartGroup()
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, c: Composer, changed: Int) {
        c.startRestartGroup(key)
        (block as Function8<Any?, Any?, Any?, Any?, Any?, Any?, Composer, Int, Any?>).invoke(p1, p2, p3, p4, p5, p6, c, changed)
        c.endRestartGroup()
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?, c: Composer, changed: Int) {
        c.startRestartGroup(key)
        (block as Function9<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Composer, Int, Any?>).invoke(p1, p2, p3, p4, p5, p6, p7, c, changed)
        c.endRestartGroup()
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?, p8: Any?, c: Composer, changed: Int) {
        c.startRestartGroup(key)
        (block as Function10<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Composer, Int, Any?>).invoke(p1, p2, p3, p4, p5, p6, p7, p8, c, changed)
        c.endRestartGroup()
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?, p8: Any?, p9: Any?, c: Composer, changed: Int) {
        c.startRestartGroup(key)
        (block as Function11<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Composer, Int, Any?>).invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, c, changed)
        c.endRestartGroup()
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?, p8: Any?, p9: Any?, p10: Any?, c: Composer, changed: Int) {
        c.startRestartGroup(key)
        (block as Function12<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Composer, Int, Any?>).invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, c, changed)
        c.endRestartGroup()
    }
}

fun composableLambda(composer: Composer, key: Int, tracked: Boolean, block: Any): ComposableLambda {
    composer.startReplaceableGroup(key)
    val lambda = composer.cache(false) { ComposableLambdaImpl(key, tracked, block) }
    lambda.update(block)
    composer.endReplaceableGroup()
    return lambda
}

/** The name some compiled Java calls for rememberComposableLambda (same arguments). */
@JvmName("composableLambda")
fun composableLambdaForJava(key: Int, tracked: Boolean, block: Any, composer: Composer, changed: Int): d1.ComposableLambda =
    rememberComposableLambdaForJava(key, tracked, block, composer, changed)

fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): ComposableLambda = ComposableLambdaImpl(key, tracked, block)

@JvmName("rememberComposableLambda")
fun rememberComposableLambdaForJava(key: Int, tracked: Boolean, block: Any, composer: Composer, changed: Int): d1.ComposableLambda {
    val lambda = composer.cache(false) { ComposableLambdaImpl(key, tracked, block) }
    lambda.update(block)
    return lambda
}

/** Shortened name of composableLambdaInstance. */
fun b(key: Int, tracked: Boolean, block: Any): d1.ComposableLambda = ComposableLambdaImpl(key, tracked, block)

/** Shortened name of rememberComposableLambda. */
fun d(key: Int, tracked: Boolean, block: Any, composer: Composer, changed: Int): d1.ComposableLambda =
    rememberComposableLambdaForJava(key, tracked, block, composer, changed)
