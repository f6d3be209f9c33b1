/*
 * Renders the title of the run-snippet hosts screen: the choose_target string resource is drawn by
 * TextKt.b in the title style of the extended typography. RunSnippetHostsSingletons wraps INSTANCE
 * under key -13956327, the key traced here. The Object overload adapts the body to Function2.
 */
package app.snippets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import l2.StringResources_androidKt;

import o0.TextKt;

import kotlin.jvm.functions.Function2;

import app.theme.ExtendedThemeAccessor;

final class RunSnippetHostsTitle implements Function2 {
   public static final RunSnippetHostsTitle INSTANCE = new RunSnippetHostsTitle();

   public final void invoke(Composer composer, int changed) {
      // The skip test is written positively: only changed & 3 == 2 with a skipping composer skips.
      // For example, changed = 2 skips, while changed = 1 redraws.
      if ((changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-13956327, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeRunSnippetHostsSelectScreenKt.lambda$-13956327.<anonymous> (ComposeRunSnippetHostsSelectScreen.kt:346)");
         }

         TextKt.b(StringResources_androidKt.stringResource(R.string.choose_target, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedThemeAccessor.INSTANCE.getExtendedTypography(composer, 6).getTitleStyle(), composer, 0, 0, 65534);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      invoke((Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }
}
