/*
 * Supplies the cancel button's content as a stateless composable lambda. invoke unboxes its
 * generic arguments into renderCancelButton, which passes the literal "Cancel" to TextKt.b between
 * optional trace markers, or skips the group when the flags and composer allow it.
 */
package app.sentry.debugger;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

final class CancelButtonLambda implements Function3 {
  public final void renderCancelButton(RowScope scope, Composer composer, int changed) {
    // Throws before anything is emitted if the row scope is null. The string is only the parameter
    // name reported in that error.
    Intrinsics.checkNotNullParameter(scope, "$this$AppButton");
    if ((changed & 17) != 16 || !composer.getSkipping()) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-130836533, changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$AddSentryBreadcrumbDialogKt.lambda$-130836533.<anonymous> (AddSentryBreadcrumbDialog.kt:62)");
      }
      TextKt.b("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
  }

  @Override
  public Object invoke(Object scope, Object composer, Object changed) {
    this.renderCancelButton((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }
  /**
   * Shared stateless instance; the singletons holder wraps this single object.
   */
  public static final CancelButtonLambda INSTANCE = new CancelButtonLambda();
}
