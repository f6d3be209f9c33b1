/*
 * Stand-in (no Compose library): ComposableLambdaKt (androidx.compose.runtime.internal) under the made-up package
 * composition that some of the app's compiled Java imports it from; it hands on to d1.ComposableLambdaKt.
 */
package composition

import androidx.compose.runtime.Composer
import d1.ComposableLambda

object ComposableLambdaKt {
    @JvmStatic fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): ComposableLambda =
        d1.ComposableLambdaKt.composableLambdaInstance(key, tracked, block)
    @JvmStatic fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer, changed: Int): ComposableLambda =
        d1.ComposableLambdaKt.rememberComposableLambda(key, tracked, block, composer, changed)
}
