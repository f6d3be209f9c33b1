/*
 * Supplies a run-snippet button label as a Function3 composable with an i0_2 receiver. The
 * run_snippet string resource is drawn by TextKt.b in the button style of the extended typography.
 * The Object overload casts all three arguments and unboxes the flags.
 */
package app.snippets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import l2.StringResources_androidKt;

import o0.TextKt;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import x.i0_2;

import app.theme.ExtendedThemeAccessor;

final class RunSnippetButton implements Function3 {
   public static final RunSnippetButton INSTANCE = new RunSnippetButton();

   public final void invoke(i0_2 scope, Composer composer, int changed) {
      // A null scope throws here, before the composer is touched.
      Intrinsics.checkNotNullParameter(scope, "$this$AccentTermiusButton");
      // Mask 17 looks only at bits 0 and 4. With changed = 16 and a skipping composer the label is
      // skipped, while changed = 17 or changed = 0 draws it.
      if ((changed & 17) != 16 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-24759874, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeRunSnippetHostsSelectScreenKt.lambda$-24759874.<anonymous> (ComposeRunSnippetHostsSelectScreen.kt:303)");
         }

         TextKt.b(StringResources_androidKt.stringResource(R.string.run_snippet, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedThemeAccessor.INSTANCE.getExtendedTypography(composer, 6).getButtonStyle(), composer, 0, 0, 65534);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      } else {
         composer.skipToGroupEnd();
      }
   }

   @Override
   public Object invoke(Object scope, Object composer, Object changed) {
      invoke((i0_2) scope, (Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }
}
