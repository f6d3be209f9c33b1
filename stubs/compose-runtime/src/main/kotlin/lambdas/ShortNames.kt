/*
 * Stand-in (no Compose library): the composable lambda type and ComposableLambdaKt (androidx.compose.runtime.internal)
 * under the made-up package lambdas that some of the app's compiled Java imports them from, and ComposableLambdas, the
 * made-up name under which other files call composableLambdaInstance (createLambda) and rememberComposableLambda
 * (rememberLambda). Each hands on to d1.ComposableLambdaKt, whose lambdas are of this type too.
 */
package lambdas

import androidx.compose.runtime.Composer

interface ComposableLambda : androidx.compose.runtime.internal.ComposableLambda

object ComposableLambdaKt {
    @JvmStatic fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): d1.ComposableLambda =
        d1.ComposableLambdaKt.composableLambdaInstance(key, tracked, block)
    @JvmStatic fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer, changed: Int): d1.ComposableLambda =
        d1.ComposableLambdaKt.rememberComposableLambda(key, tracked, block, composer, changed)
    @JvmStatic fun b(key: Int, tracked: Boolean, block: Any): d1.ComposableLambda = d1.ComposableLambdaKt.b(key, tracked, block)
    @JvmStatic fun d(key: Int, tracked: Boolean, block: Any, composer: Composer, changed: Int): d1.ComposableLambda =
        d1.ComposableLambdaKt.d(key, tracked, block, composer, changed)
}

object ComposableLambdas {
    @JvmStatic fun createLambda(key: Int, tracked: Boolean, block: Any): d1.ComposableLambda =
        d1.ComposableLambdaKt.composableLambdaInstance(key, tracked, block)
    @JvmStatic fun rememberLambda(key: Int, tracked: Boolean, block: Any, composer: Composer, changed: Int): d1.ComposableLambda =
        d1.ComposableLambdaKt.rememberComposableLambda(key, tracked, block, composer, changed)
}
