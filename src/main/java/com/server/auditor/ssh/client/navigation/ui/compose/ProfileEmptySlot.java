/*
 * Composable that emits no UI: renderEmpty only pairs ComposerKt.R with ComposerKt.Q when
 * ComposerKt.J() returns true, or calls K() in the skip branch. ProfileBarSlot passes it as the
 * first argument of e_2.e.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ProfileEmptySlot implements Function2 {
   public static final ProfileEmptySlot INSTANCE = new ProfileEmptySlot();

   ProfileEmptySlot() {
   }

   public final void renderEmpty(Composer $composer, int $changed) {
      // The skip branch is taken only when $changed & 3 is 2 and $composer.h() returns true.
      // Either way, nothing is emitted.
      if (($changed & 3) != 2 || !$composer.h()) {
         if (ComposerKt.J()) {
            ComposerKt.R(193417524, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$ProfileScreenKt.lambda$193417524.<anonymous> (ProfileScreen.kt:72)");
         }

         if (ComposerKt.J()) {
            ComposerKt.Q();
         }

      } else {
         $composer.K();
      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.renderEmpty((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
