/*
 * Supplies the message hint as a stateless composable lambda. invoke unboxes the composer and
 * flags into renderMessageHint, which passes the literal "Enter breadcrumb message" to TextKt.b or
 * skips the group.
 */
package app.sentry.debugger;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class MessageHintLambda implements Function2 {

  public final void renderMessageHint(Composer composer, int changed) {
    if ((changed & 3) != 2 || !composer.getSkipping()) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(1757608295, changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$AddSentryBreadcrumbDialogKt.lambda$1757608295.<anonymous> (AddSentryBreadcrumbDialog.kt:79)");
      }
      // TextKt.b receives only the literal, the composer and fixed trailing arguments, so what is
      // emitted never depends on changed.
      TextKt.b("Enter breadcrumb message", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    this.renderMessageHint((Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }

  public static final MessageHintLambda INSTANCE = new MessageHintLambda();
}
