/*
 * Composable top bar for the profile screen. It builds bar colors from two values read from
 * f1_2.a, then passes the profile empty slot, a padding of 15 through h_2.k and those colors to
 * e_2.e. ProfileScreenComposables exposes it as getBarSlot(). It reads getEmptySlot() while
 * rendering, which works because both slots are static fields set when ProfileScreenComposables
 * loads.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import c3.h_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o0.TopAppBarColors;
import o0.TopAppBarDefaults;
import o0.e_2;
import o0.f1_2;

final class ProfileBarSlot implements Function2 {
   public static final ProfileBarSlot INSTANCE = new ProfileBarSlot();

   ProfileBarSlot() {
   }

   public final void renderBar(Composer $composer, int $changed) {
      if (($changed & 3) != 2 || !$composer.h()) {
         if (ComposerKt.J()) {
            ComposerKt.R(1512416888, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$ProfileScreenKt.lambda$1512416888.<anonymous> (ProfileScreen.kt:71)");
         }

         TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.a_5;
         f1_2 theme = f1_2.a;
         int themeStability = f1_2.b;
         // theme.a is read twice, once for M() and once for I(); those two values are the first
         // two color arguments, and the other three are passed as 0L.
         TopAppBarColors topAppBarColors = topAppBarDefaults.g(theme.a($composer, themeStability).M(), theme.a($composer, themeStability).I(), 0L, 0L, 0L, $composer, TopAppBarDefaults.g << 15, 28);
         float contentPadding = h_2.k((float)15);
         e_2.e(ProfileScreenComposables.INSTANCE.getEmptySlot(), null, null, null, contentPadding, null, topAppBarColors, null, $composer, 24582, 174);
         if (ComposerKt.J()) {
            ComposerKt.Q();
         }

      } else {
         $composer.K();
      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.renderBar((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
