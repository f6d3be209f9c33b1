/*
 * Renders a preview of the add-breadcrumb dialog. It remembers two no-op callbacks once per group
 * and passes them, with true as the first argument, to
 * AddSentryBreadcrumbDialogKt.AddSentryBreadcrumbDialog. invoke unboxes the generic arguments into
 * renderPreview, and a skipping composer with unchanged flags skips everything.
 */
package app.sentry.debugger;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

final class PreviewLambda implements Function2 {
  /**
   * A no-op add handler that still rejects null arguments: it throws if either string is null and
   * otherwise returns Unit.
   */
  private static final Unit noopWithStrings(String first, String second) {
    Intrinsics.checkNotNullParameter(first, "<unused var>");
    Intrinsics.checkNotNullParameter(second, "<unused var>");
    return Unit.INSTANCE;
  }

  private static final Unit noop() {
    return Unit.INSTANCE;
  }

  public final void renderPreview(Composer composer, int changed) {
    if ((changed & 3) != 2 || !composer.getSkipping()) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(370993000, changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$AddSentryBreadcrumbDialogKt.lambda$370993000.<anonymous> (AddSentryBreadcrumbDialog.kt:136)");
      }
      // Each callback is stored in the slot table the first time and read back afterwards. The
      // dialog therefore receives the same instances on every recomposition and can treat them as
      // unchanged.
      composer.startReplaceGroup(1849434622);
      Object onAddValue = composer.rememberedValue();
      Composer.Companion companion = Composer.Companion;
      if (onAddValue == companion.getEmpty()){
        onAddValue = (Function2) ((Object first, Object second) -> noopWithStrings((String) first, (String) second));
      composer.updateRememberedValue(onAddValue);
    }
      final Function2<String, String, Unit> onAdd = (Function2<String, String, Unit>) onAddValue;
      composer.endReplaceGroup();
      composer.startReplaceGroup(1849434622);
      Object onDismissValue = composer.rememberedValue();
      if(onDismissValue == companion.getEmpty())
    {
      onDismissValue = (Function0) PreviewLambda::noop;
      composer.updateRememberedValue(onDismissValue);
    }
      Function0<Unit> onDismiss = (Function0) onDismissValue;
      composer.endReplaceGroup();
    AddSentryBreadcrumbDialogKt.AddSentryBreadcrumbDialog(true, onAdd, onDismiss, composer, 438);
      if(ComposerKt.isTraceInProgress())
    {
      ComposerKt.traceEventEnd();
    }
  }
    else
  {
    composer.skipToGroupEnd();
  }
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    this.renderPreview((Composer) composer, ((Number) changed).intValue());
    return Unit.INSTANCE;
  }

  public static final PreviewLambda INSTANCE = new PreviewLambda();
}
