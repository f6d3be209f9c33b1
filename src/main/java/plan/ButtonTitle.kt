/*
 * Hands out the Done label as a composable lambda that takes a RowScope, a Composer and an int.
 */
package plan

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import chooseplan.presentation.ProTrialSuccessfullyExtendedSingletons

/** Button labels of the Pro-trial-extended screen. */
class ButtonTitle {
    /**
     * Only the Function3 shape is checked at run time; a lambda with other parameter types would
     * fail when it is invoked.
     */
    companion object {
        /** The "Done" label. */
        @Suppress("UNCHECKED_CAST")
        fun done(): Function3<RowScope, Composer, Int, Unit> =
            ProTrialSuccessfullyExtendedSingletons.INSTANCE.composable as Function3<RowScope, Composer, Int, Unit>
    }
}
