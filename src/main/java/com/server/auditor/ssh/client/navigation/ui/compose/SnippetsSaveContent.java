/*
 * Supplies the content behind the snippets holder's save wrapper, handing y0_2.b an m0.c_2 icon
 * value and the literal text "Save" instead of a string resource.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import dt.Unit;

import o0.y0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

final class SnippetsSaveContent implements Function2 {
   public static final SnippetsSaveContent instance = new SnippetsSaveContent();

   public final void render(Composer $composer, int $changed) {
      if (($changed & 3) != 2 || !$composer.h()) {
         if (ComposerKt.J()) {
            ComposerKt.R(458753770, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$ComposeTerminalSnippetsDialogKt.lambda$458753770.<anonymous> (ComposeTerminalSnippetsDialog.kt:493)");
         }

         // The flags argument is 48 here, where the icon contents that build their text from a
         // string resource pass 0; the icon value also comes from k0.a_2.b_2.a rather than
         // k0.a_2.a.a().
         y0_2.b(m0.c_2.a(k0.a_2.b_2.a), "Save", null, 0L, $composer, 48, 12);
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
