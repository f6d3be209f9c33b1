/*
 * Stand-in (no Compose library): ComposableLambdaKt (androidx.compose.runtime.internal) under the made-up package
 * composable that some of the app's compiled Java imports it from; it hands on to d1.ComposableLambdaKt.
 */
package composable

import d1.ComposableLambda

object ComposableLambdaKt {
    @JvmStatic fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): ComposableLambda =
        d1.ComposableLambdaKt.composableLambdaInstance(key, tracked, block)
}
