/*
 * Stand-in (no Compose library): the shortened package d1 of androidx.compose.runtime.internal, as the app's compiled
 * Java names it: ComposableLambda and b_2 (the lambda type), ComposableLambdaKt and d_2 (its functions).
 */
package d1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda as realComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance as realComposableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambdaForJava

/** Stand-in: shortened name of the composable lambda type. */
interface b_2 : lambdas.ComposableLambda

/** Stand-in: the composable lambda type under the shortened package. */
interface ComposableLambda : b_2

/** Stand-in: ComposableLambdaKt under the shortened package. */
object ComposableLambdaKt {
    @JvmStatic fun composableLambda(composer: Composer, key: Int, tracked: Boolean, block: Any): ComposableLambda =
        realComposableLambda(composer, key, tracked, block) as ComposableLambda
    /** The name some compiled Java calls for rememberComposableLambda (same arguments). */
    @JvmStatic fun composableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer, changed: Int): ComposableLambda =
        rememberComposableLambdaForJava(key, tracked, block, composer, changed)
    @JvmStatic fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): ComposableLambda =
        realComposableLambdaInstance(key, tracked, block) as ComposableLambda
    @JvmStatic fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer, changed: Int): ComposableLambda =
        rememberComposableLambdaForJava(key, tracked, block, composer, changed)
    @JvmStatic fun b(key: Int, tracked: Boolean, block: Any): ComposableLambda = composableLambdaInstance(key, tracked, block)
    @JvmStatic fun d(key: Int, tracked: Boolean, block: Any, composer: Composer, changed: Int): ComposableLambda =
        rememberComposableLambda(key, tracked, block, composer, changed)
}

/** Stand-in: shortened name of ComposableLambdaKt. */
object d_2 {
    @JvmStatic fun b(key: Int, tracked: Boolean, block: Any): ComposableLambda = ComposableLambdaKt.b(key, tracked, block)
    @JvmStatic fun d(key: Int, tracked: Boolean, block: Any, composer: Composer, changed: Int): ComposableLambda =
        ComposableLambdaKt.d(key, tracked, block, composer, changed)
}
