/*
 * Supplies the padded content behind the snippets holder's fragment wrapper, following the same
 * flow as SftpFragmentContent: it folds the innerPaddings check into $changed, sets up a node
 * padded by innerPaddings, then passes SnippetsFragment.class, Bundle.EMPTY and
 * SnippetsFragmentInitializer.instance to i4.a_2.a. It has no U/O callback caching block, because
 * the initializer singleton is passed directly.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.y_2;

import app.history.snippets.SnippetsFragment;

import dt.Unit;

import e2.l0_2;

import i1.e_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import tt.Intrinsics;

import x.PaddingValues;

final class SnippetsFragmentContent implements Function3 {
   public static final SnippetsFragmentContent instance = new SnippetsFragmentContent();

   public final void render(PaddingValues innerPaddings, Composer $composer, int $changed) {
      Intrinsics.f(innerPaddings, "innerPaddings");
      // Example: $changed = 0 with $composer.T(innerPaddings) true becomes 4, and 4 & 19 = 4 is
      // not 18, so the body runs.
      if (($changed & 6) == 0) {
         $changed |= ($composer.T(innerPaddings) ? 4 : 2);
      }

      if (($changed & 19) != 18 || !$composer.h()) {
         if (ComposerKt.J()) {
            ComposerKt.R(-1564390124, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$ComposeTerminalSnippetsDialogKt.lambda$-1564390124.<anonymous> (ComposeTerminalSnippetsDialog.kt:419)");
         }

         // Box layout padded by the scaffold's inner paddings
         i1.l_2.a_2 modifierCompanion = i1.l_2.a_5;
         i1.l_2 paddedModifier = androidx.compose.foundation.layout.m_2.h(modifierCompanion, innerPaddings);
         l0_2 measurePolicy = androidx.compose.foundation.layout.d_2.g(e_2.a.o(), false);
         // The key hash, the locals from $composer.q() and the materialized modifier are all
         // gathered before $composer.H() opens the node block.
         int compositeKeyHash = androidx.compose.runtime.h_2.a($composer, 0);
         y_2 localMap = $composer.q();
         i1.l_2 materializedModifier = i1.k_2.e($composer, paddedModifier);
         androidx.compose.ui.node.c_2.a_2 nodeCompanion = androidx.compose.ui.node.c_2.i;
         Function0 nodeFactory = nodeCompanion.a();
         if ($composer.i() == null) {
            androidx.compose.runtime.h_2.c();
         }

         $composer.H();
         if ($composer.e()) {
            $composer.w(nodeFactory);
         } else {
            $composer.r();
         }

         Composer updater = e4_2.a($composer);
         e4_2.c(updater, measurePolicy, nodeCompanion.c());
         e4_2.c(updater, localMap, nodeCompanion.e());
         Function2 setCompositeKeyHash = nodeCompanion.b();
         // The write is left out only when the updater's e() is false and
         // Intrinsics.b(updater.C(), compositeKeyHash) is true.
         if (updater.e() || !Intrinsics.b(updater.C(), compositeKeyHash)) {
            updater.s(compositeKeyHash);
            updater.x(compositeKeyHash, setCompositeKeyHash);
         }

         e4_2.c(updater, materializedModifier, nodeCompanion.d());
         androidx.compose.foundation.layout.f_2 boxScope = androidx.compose.foundation.layout.f_2.a;
         // B(1765406104) and S() wrap the fragment call inside the H() to u() node block, so keep
         // both pairs balanced.
         $composer.B(1765406104);
         // SnippetsFragmentInitializer.instance leaves the fragment untouched, and the flags
         // argument is 0 here where the SFTP version passes 24576.
         i4.a_2.a(SnippetsFragment.class, modifierCompanion, i4.d_2.b($composer, 0), Bundle.EMPTY, SnippetsFragmentInitializer.instance, $composer, 0, 0);
         $composer.S();
         $composer.u();
         if (ComposerKt.J()) {
            ComposerKt.Q();
         }
      } else {
         $composer.K();
      }
   }

   @Override
   public Object invoke(Object innerPaddings, Object composer, Object changed) {
      this.render((PaddingValues)innerPaddings, (Composer)composer, ((Number)changed).intValue());
      return Unit.a;
   }
}
