/*
 * Stand-in (no Compose library): ComposableLambdaKt (androidx.compose.runtime.internal) under the made-up package
 * runtime that some of the app's compiled Java imports it from (b: composableLambdaInstance); it hands on to
 * d1.ComposableLambdaKt.
 */
package runtime

import d1.ComposableLambda

object ComposableLambdaKt {
    @JvmStatic fun b(key: Int, tracked: Boolean, block: Any): ComposableLambda = d1.ComposableLambdaKt.b(key, tracked, block)
}
