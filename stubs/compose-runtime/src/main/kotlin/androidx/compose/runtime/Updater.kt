/*
 * Stand-in (no Compose library): Updater, which compiled layouts use to set their node's measure policy, modifier
 * and locals, under its JVM names (constructor-impl, set-impl) and shortened ones; e4_2 is its shortened class name.
 * Every pass builds its tree anew, so every set reaches the node.
 */
package androidx.compose.runtime

object Updater {
    @JvmStatic fun constructorImpl(composer: Composer): l_2 = composer as l_2
    @JvmStatic fun m3185constructorimpl(composer: Composer): l_2 = composer as l_2
    @JvmStatic fun a(composer: Composer): l_2 = composer as l_2
    @JvmStatic fun setImpl(composer: Composer, value: Any?, block: Function2<*, *, *>) = composer.apply(value, block)
    @JvmStatic fun m3192setimpl(composer: Composer, value: Any?, block: Function2<*, *, *>) = composer.apply(value, block)
    @JvmStatic fun c(composer: Composer, value: Any?, block: Function2<*, *, *>) = composer.apply(value, block)
}

/** Stand-in: the shortened name of Updater. */
object e4_2 {
    @JvmStatic fun a(composer: Composer): l_2 = composer as l_2
    @JvmStatic fun c(composer: Composer, value: Any?, block: Function2<*, *, *>) = composer.apply(value, block)
}
