/*
 * Supplies the padded content behind the snippets holder's list wrapper with the same node setup
 * as SnippetsFragmentContent. It places CommandHistoryFragment instead, and gives the fragment a
 * modifier built by p_2.f rather than the bare companion. SnippetsListInitializer.instance is
 * passed as the fragment callback and does nothing with the fragment.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.y_2;

import app.history.snippets.CommandHistoryFragment;

import dt.Unit;

import e2.l0_2;

import i1.e_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import tt.Intrinsics;

import x.PaddingValues;

final class SnippetsListContent implements Function3 {
   public static final SnippetsListContent instance = new SnippetsListContent();

   public final void render(PaddingValues innerPaddings, Composer $composer, int $changed) {
      Intrinsics.f(innerPaddings, "innerPaddings");
      // $composer.T is called only when $changed & 6 is 0; a caller value of 4 keeps 4 and skips
      // T.
      if (($changed & 6) == 0) {
         $changed |= ($composer.T(innerPaddings) ? 4 : 2);
      }

      // Example: $changed = 18 gives 18 & 6 = 2, so T is skipped, and 18 & 19 = 18, so
      // $composer.h() picks between the body and $composer.K().
      if (($changed & 19) != 18 || !$composer.h()) {
         if (ComposerKt.J()) {
            ComposerKt.R(805458056, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$ComposeTerminalSnippetsDialogKt.lambda$805458056.<anonymous> (ComposeTerminalSnippetsDialog.kt:535)");
         }

         // Box layout padded by the scaffold's inner paddings
         i1.l_2.a_2 modifierCompanion = i1.l_2.a_5;
         i1.l_2 paddedModifier = androidx.compose.foundation.layout.m_2.h(modifierCompanion, innerPaddings);
         l0_2 measurePolicy = androidx.compose.foundation.layout.d_2.g(e_2.a.o(), false);
         int compositeKeyHash = androidx.compose.runtime.h_2.a($composer, 0);
         y_2 localMap = $composer.q();
         i1.l_2 materializedModifier = i1.k_2.e($composer, paddedModifier);
         androidx.compose.ui.node.c_2.a_2 nodeCompanion = androidx.compose.ui.node.c_2.i;
         Function0 nodeFactory = nodeCompanion.a();
         if ($composer.i() == null) {
            androidx.compose.runtime.h_2.c();
         }

         $composer.H();
         // $composer.e() decides whether the node factory goes to w or r is called instead, and
         // one of the two always runs after H().
         if ($composer.e()) {
            $composer.w(nodeFactory);
         } else {
            $composer.r();
         }

         Composer updater = e4_2.a($composer);
         e4_2.c(updater, measurePolicy, nodeCompanion.c());
         e4_2.c(updater, localMap, nodeCompanion.e());
         Function2 setCompositeKeyHash = nodeCompanion.b();
         if (updater.e() || !Intrinsics.b(updater.C(), compositeKeyHash)) {
            updater.s(compositeKeyHash);
            updater.x(compositeKeyHash, setCompositeKeyHash);
         }

         e4_2.c(updater, materializedModifier, nodeCompanion.d());
         androidx.compose.foundation.layout.f_2 boxScope = androidx.compose.foundation.layout.f_2.a;
         // The fragment gets this fillModifier, built from modifierCompanion with 0.0F, 1 and
         // null, while paddedModifier stays on the enclosing node.
         i1.l_2 fillModifier = androidx.compose.foundation.layout.p_2.f(modifierCompanion, 0.0F, 1, null);
         $composer.B(1765406104);
         // The flags argument is 48 here and 0 in SnippetsFragmentContent.
         i4.a_2.a(CommandHistoryFragment.class, fillModifier, i4.d_2.b($composer, 0), Bundle.EMPTY, SnippetsListInitializer.instance, $composer, 48, 0);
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
