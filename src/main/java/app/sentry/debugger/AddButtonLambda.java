/*
 * Supplies the add button's content as a stateless composable lambda. invoke unboxes its generic
 * arguments and hands them to renderAddButton, which either passes the literal "Add" to TextKt.b
 * between optional trace markers or skips the group.
 */
package app.sentry.debugger;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

 final class AddButtonLambda implements Function3 {
  public final void renderAddButton(RowScope scope, Composer composer, int changed) {
    Intrinsics.checkNotNullParameter(scope, "$this$AppButton");
    // The body runs unless bit 16 is set with bit 1 clear while the composer is skipping. With
    // changed = 16, 16 & 17 = 16, so a skipping composer jumps to the group end. With changed = 17
    // the result is 17, so the body always runs.
    if ((changed & 17) != 16 || !composer.getSkipping()) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(1237624077, changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$AddSentryBreadcrumbDialogKt.lambda$1237624077.<anonymous> (AddSentryBreadcrumbDialog.kt:56)");
      }
      TextKt.b("Add", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
  }

  @Override
  public Object invoke(Object scope, Object composer, Object changed) {
    this.renderAddButton((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }

  public static final AddButtonLambda INSTANCE = new AddButtonLambda();
}
