/*
 * Draws the dropdown's trailing icon by passing the current value of the shared menuExpanded state
 * to ExposedDropdownMenuDefaults.TrailingIcon. The state is read inside invoke, so a change made
 * by toggleMenu, selectTag or dismissMenu updates the icon on the next recomposition.
 */
package app.sentry.debugger;

import androidx.compose.material3.ExposedDropdownMenuDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class TrailingIconContent implements Function2 {
    /**
     * The same MutableState object AddSentryTagDialog remembered; this class only reads it.
     */
    final MutableState menuExpanded;

    TrailingIconContent(MutableState menuExpanded) {
        this.menuExpanded = menuExpanded;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(600085398, changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryTagDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AddSentryTagDialog.kt:91)");
        }
        // The expanded argument follows menuExpanded, and the second argument is left null.
        ExposedDropdownMenuDefaults.INSTANCE.TrailingIcon(AddSentryTagDialogKt.isMenuExpanded(this.menuExpanded), null, composer, ExposedDropdownMenuDefaults.$stable << 6, 2);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
