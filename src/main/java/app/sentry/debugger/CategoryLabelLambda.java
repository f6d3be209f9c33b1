/*
 * Supplies the category label as a stateless composable lambda. invoke unboxes the composer and
 * flags into renderCategoryLabel, which passes the literal "Set breadcrumb category" to TextKt.b
 * or skips the group.
 */
package app.sentry.debugger;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class CategoryLabelLambda implements Function2 {

  public final void renderCategoryLabel(Composer composer, int changed) {
    // With changed = 2, 2 & 3 = 2, so a skipping composer jumps past this group. Any other low
    // bits, such as 3, force the label to be emitted again.
    if ((changed & 3) != 2 || !composer.getSkipping()) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-1052743919, changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$AddSentryBreadcrumbDialogKt.lambda$-1052743919.<anonymous> (AddSentryBreadcrumbDialog.kt:98)");
      }
      TextKt.b("Set breadcrumb category", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    this.renderCategoryLabel((Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }
    public static final CategoryLabelLambda INSTANCE = new CategoryLabelLambda();
}
