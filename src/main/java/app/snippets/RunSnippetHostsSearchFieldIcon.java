/*
 * Draws a search icon, i_2 applied to a_2.a.a() with the string "Search". The drawing is the same
 * as RunSnippetHostsSearchIcon's, but this body is registered in RunSnippetHostsSingletons under
 * its own key, 594438899, which it also traces under.
 */
package app.snippets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import o0.IconKt;

import m0.i_2;

import k0.a_2;

import kotlin.jvm.functions.Function2;

final class RunSnippetHostsSearchFieldIcon implements Function2 {
   public static final RunSnippetHostsSearchFieldIcon INSTANCE = new RunSnippetHostsSearchFieldIcon();

   public final void invoke(Composer composer, int changed) {
      // Skipped only for changed & 3 == 2 with a skipping composer; any set bit 0 forces drawing.
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(594438899, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeRunSnippetHostsSelectScreenKt.lambda$594438899.<anonymous> (ComposeRunSnippetHostsSelectScreen.kt:453)");
         }

         IconKt.b(i_2.a(a_2.a.a()), "Search", null, 0L, composer, 48, 12);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      } else {
         composer.skipToGroupEnd();
      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      invoke((Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }
}
