/*
 * Supplies the dialog title as a stateless composable lambda. invoke unboxes its arguments into
 * renderTitle, which passes the literal "Add Sentry breadcrumb" to TextKt.b or skips the group.
 */
package app.sentry.debugger;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class TitleLambda implements Function2 {
  public final void renderTitle(Composer composer, int changed) {
    if ((changed & 3) != 2 || !composer.getSkipping()) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(913560090, changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$AddSentryBreadcrumbDialogKt.lambda$913560090.<anonymous> (AddSentryBreadcrumbDialog.kt:66)");
      }
      TextKt.b("Add Sentry breadcrumb", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    // The arguments are cast directly, so a non-Composer first argument or a non-Number second
    // argument throws ClassCastException. The result is always Unit.
    this.renderTitle((Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }

  public static final TitleLambda INSTANCE = new TitleLambda();
}
