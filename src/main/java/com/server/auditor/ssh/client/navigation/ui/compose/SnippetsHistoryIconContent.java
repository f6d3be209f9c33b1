/*
 * Supplies the content behind the snippets holder's history icon wrapper, built like the add icon
 * content but from R.drawable.menu_history and R.string.history_title.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import com.server.auditor.ssh.client.R;

import dt.Unit;

import o0.y0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

final class SnippetsHistoryIconContent implements Function2 {
   public static final SnippetsHistoryIconContent instance = new SnippetsHistoryIconContent();

   public final void render(Composer $composer, int $changed) {
      // The else branch, reached only when $changed & 3 equals 2 and $composer.h() is true, calls
      // $composer.K() and passes nothing to y0_2.a.
      if (($changed & 3) != 2 || !$composer.h()) {
         if (ComposerKt.J()) {
            // The key 2019376599 matches historyIconLambda in the snippets holder.
            ComposerKt.R(2019376599, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$ComposeTerminalSnippetsDialogKt.lambda$2019376599.<anonymous> (ComposeTerminalSnippetsDialog.kt:392)");
         }

         y0_2.a(l2.d_2.c(R.drawable.menu_history, $composer, 6), l2.i_2.b(R.string.history_title, $composer, 6), null, 0L, $composer, 0, 12);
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
