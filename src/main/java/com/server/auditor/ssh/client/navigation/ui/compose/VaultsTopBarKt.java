/*
 * Draws a top app bar whose content comes from VaultsTopBarContent, fed with the vaults selector
 * state and a navigation click callback. VaultsTopBar resolves the optional callback and modifier,
 * takes the bar colours from the theme and hands a content lambda to the bar. recompose re-enters
 * it with the captured values when Compose restarts the scope.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import ui.compose.components.VaultsTopBarContent;

import dt.m0_2;

import o0.e_2;
import o0.f1_2;
import o0.g3_2;
import o0.h3_2;

import st.p_2;

import tt.t_2;

import vaults.VaultsSelectorState;

public abstract class VaultsTopBarKt {
   /**
    * vaultsSelectorState is required. onNavigationClick and modifier are optional through $default
    * bits 2 and 4.
    */
   public static final void VaultsTopBar(VaultsSelectorState vaultsSelectorState, st.a_2 onNavigationClick, i1.l_2 modifier, Composer $composer, final int $changed, final int $default) {
      t_2.f(vaultsSelectorState, "vaultsSelectorState");
      Composer $composer3 = $composer.startRestartGroup(-588178089);
      int $dirty = $changed;
      if (($default & 1) != 0) {
         $dirty = $changed | 6;
      } else if (($changed & 6) == 0) {
         $dirty |= $composer3.changedInstance(vaultsSelectorState) ? 4 : 2;
      }

      if (($default & 2) != 0) {
         $dirty |= 48;
      } else if (($changed & 48) == 0) {
         $dirty |= $composer3.changedInstance(onNavigationClick) ? 32 : 16;
      }

      if (($default & 4) != 0) {
         $dirty |= 384;
      } else if (($changed & 384) == 0) {
         $dirty |= $composer3.changed(modifier) ? 256 : 128;
      }

      // 147 masks the force bit and all three slots. 146 = 2 + 16 + 128 marks every slot
      // unchanged, so the body is skipped only when nothing changed and the run is not forced.
      if (($dirty & 147) == 146 && $composer3.getSkipping()) {
         $composer3.skipToGroupEnd();
      } else {
         // The default click handler is remembered with no key, so one no-op instance is kept at
         // this call site and stays equal across runs.
         if (($default & 2) != 0) {
            $composer3.startReplaceGroup(1849434622);
            Object value$iv = $composer3.rememberedValue();
            if (value$iv == Composer.Companion.getEmpty()) {
               value$iv = (st.a_2) () -> emptyAction();
               $composer3.updateRememberedValue(value$iv);
            }

            onNavigationClick = (st.a_2)value$iv;
            $composer3.endReplaceGroup();
         }

         if (($default & 4) != 0) {
            modifier = i1.l_2.a_5;
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-588178089, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.VaultsTopBar (VaultsTopBar.kt:23)");
         }

         h3_2 topAppBarDefaults = h3_2.a_5;
         f1_2 materialTheme = f1_2.a;
         int $stable = f1_2.b;
         // Two theme colours are passed as the first two colours. Mask 28 (bits 2 to 4) leaves the
         // next three 0L colours at their defaults.
         g3_2 topAppBarColors = topAppBarDefaults.g(materialTheme.a($composer3, $stable).M(), materialTheme.a($composer3, $stable).I(), 0L, 0L, 0L, $composer3, h3_2.g << 15, 28);
         st.a_2 navigationClick = onNavigationClick;
         // $dirty >> 3 & 112 moves modifier's slot from bits 7 to 9 into the second slot, bits 4
         // to 6, matching modifier's place as the second argument, and 6 marks the content lambda.
         // Mask 188 leaves arguments 3 to 6 and 8 at their defaults, the colours being the seventh
         // argument.
         e_2.a(
            d1.d_2.d(1131213308, true, new p_2() {
               public final void content(Composer $composer, int $changed) {
                  if (($changed & 3) == 2 && $composer.getSkipping()) {
                     $composer.skipToGroupEnd();
                  } else {
                     if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1131213308, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.VaultsTopBar.<anonymous> (VaultsTopBar.kt:27)");
                     }

                     VaultsTopBarContent.drawContent(vaultsSelectorState, navigationClick, $composer, 0);
                     if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                     }
                  }
               }

               @Override
               public Object invoke(Object o, Object o1) {
                  this.content((Composer)o, ((Number)o1).intValue());
                  return m0_2.a;
               }
            }, $composer3, 54),
            modifier,
            null,
            null,
            (float)0.0,
            null,
            topAppBarColors,
            null,
            $composer3,
            $dirty >> 3 & 112 | 6,
            188
         );
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      ScopeUpdateScope scope = $composer3.endRestartGroup();
      if (scope != null) {
         // The resolved handler and modifier are captured for the restart lambda. With the same
         // $default bits a restart still replaces them with the defaults, and the remembered no-op
         // keeps that replacement identical.
         st.a_2 finalNavigationClick = onNavigationClick;
         i1.l_2 finalModifier = modifier;
         scope.updateScope((composer, force) -> recompose(vaultsSelectorState, finalNavigationClick, finalModifier, $changed, $default, (Composer)composer, (Integer)force));
      }

   }

   /**
    * The no-op used as the default navigation click.
    */
   private static final m0_2 emptyAction() {
      return m0_2.a;
   }

   /**
    * This is the restart entry point. It sets the force bit in $changed before calling
    * VaultsTopBar again with the captured values.
    */
   private static final m0_2 recompose(VaultsSelectorState vaultsSelectorState, st.a_2 onNavigationClick, i1.l_2 modifier, int $changed, int $default, Composer $composer, int changedFlags) {
      VaultsTopBar(vaultsSelectorState, onNavigationClick, modifier, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
      return m0_2.a;
   }
}
