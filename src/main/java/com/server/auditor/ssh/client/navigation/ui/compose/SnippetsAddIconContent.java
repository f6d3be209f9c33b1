/*
 * Supplies the content behind the snippets holder's add icon wrapper. Unlike the SFTP icons it
 * calls y0_2.a, whose first argument comes from l2.d_2.c with the R.drawable.ic_snippets_new
 * resource rather than from an m0 icon value.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import com.server.auditor.ssh.client.R;

import dt.Unit;

import o0.y0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

final class SnippetsAddIconContent implements Function2 {
   public static final SnippetsAddIconContent instance = new SnippetsAddIconContent();

   public final void render(Composer $composer, int $changed) {
      if (($changed & 3) != 2 || !$composer.h()) {
         if (ComposerKt.J()) {
            ComposerKt.R(-326862527, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$ComposeTerminalSnippetsDialogKt.lambda$-326862527.<anonymous> (ComposeTerminalSnippetsDialog.kt:504)");
         }

         // The text argument comes from l2.i_2.b with R.string.history_commands_add_to_snippets,
         // and the composer is passed to each of these calls.
         y0_2.a(l2.d_2.c(R.drawable.ic_snippets_new, $composer, 6), l2.i_2.b(R.string.history_commands_add_to_snippets, $composer, 6), null, 0L, $composer, 0, 12);
         if (ComposerKt.J()) {
            ComposerKt.Q();
         }
      } else {
         $composer.K();
      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.render((Composer)composer, ((Number)changed).intValue());
      return Unit.a;
   }
}
