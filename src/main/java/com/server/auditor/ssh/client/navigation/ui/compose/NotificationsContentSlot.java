/*
 * Composable content for the notifications screen. Given padding values, it emits a box laid out
 * with them, and inside that box it passes NotificationsFragment, an empty Bundle and
 * FragmentNoOpInit.INSTANCE to a_2.a. NotificationsScreenComposables wraps INSTANCE and hands it
 * out through content(). invoke unboxes its three arguments and forwards them to renderContent.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import android.os.Bundle;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import c3.h_2;

import com.server.auditor.ssh.client.navigation.NotificationsFragment;

import e2.l0_2;

import i1.Modifier;
import i1.e_2;
import i1.k_2;

import i4.a_2;
import i4.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import tt.Intrinsics;

import x.PaddingValues;

final class NotificationsContentSlot implements Function3 {
   public static final NotificationsContentSlot INSTANCE = new NotificationsContentSlot();

   NotificationsContentSlot() {
   }

   public final void renderContent(PaddingValues innerPaddings, Composer $composer, int $changed) {
      Intrinsics.f(innerPaddings, "innerPaddings");
      // When bits 2 and 4 of $changed are both clear, they are filled in from
      // $composer.T(innerPaddings): 4 if it returns true, 2 if it returns false.
      if (($changed & 6) == 0) {
         $changed |= $composer.T(innerPaddings) ? 4 : 2;
      }

      // Example: $changed 16 with T false becomes 18, and 18 & 19 is 18, so the body is skipped
      // only if $composer.h() also returns true. With T true it becomes 20, which never equals 18,
      // so the body always runs.
      if (($changed & 19) != 18 || !$composer.h()) {
         if (ComposerKt.J()) {
            ComposerKt.R(1479176990, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$NotificationsScreenKt.lambda$1479176990.<anonymous> (NotificationsScreen.kt:119)");
         }

         Modifier.Companion modifierCompanion = Modifier.a_5;
         Modifier paddedModifier = PaddingKt.h(modifierCompanion, innerPaddings);
         l0_2 measurePolicy = BoxKt.g(e_2.a.o(), false);
         int compositeKeyHash = ComposablesKt.a($composer, 0);
         CompositionLocalMap localMap = $composer.q();
         Modifier materializedModifier = k_2.e($composer, paddedModifier);
         ComposeUiNode.Companion nodeCompanion = ComposeUiNode.i;
         Function0 nodeFactory = nodeCompanion.a();
         if ($composer.i() == null) {
            ComposablesKt.c();
         }

         // H() here and u() after the fragment call bracket this node and must stay paired.
         // Between them, $composer.e() decides whether w(nodeFactory) or r() runs.
         $composer.H();
         if ($composer.e()) {
            $composer.w(nodeFactory);
         } else {
            $composer.r();
         }

         Composer updater = Updater.a($composer);
         Updater.c(updater, measurePolicy, nodeCompanion.c());
         Updater.c(updater, localMap, nodeCompanion.e());
         Function2 setCompositeKeyHash = nodeCompanion.b();
         // The composite key hash is written only when updater.e() is true or the stored value
         // differs from it, so an unchanged hash is not written again.
         if (updater.e() || !Intrinsics.b(updater.C(), compositeKeyHash)) {
            updater.s(compositeKeyHash);
            updater.x(compositeKeyHash, setCompositeKeyHash);
         }

         Updater.c(updater, materializedModifier, nodeCompanion.d());
         BoxScopeInstance boxScope = BoxScopeInstance.a;
         // The fragment's modifier starts from SizeKt.f, then gets four values: the second is 0
         // and the other three are 15, each passed through h_2.k.
         Modifier fragmentModifier = PaddingKt.m(SizeKt.f(modifierCompanion, 0.0F, 1, null), h_2.k((float)15), 0.0F, h_2.k((float)15), h_2.k((float)15), 2, null);
         // B(1765406104) and S() bracket the fragment call; both must remain paired around it.
         $composer.B(1765406104);
         a_2.a(NotificationsFragment.class, fragmentModifier, d_2.b($composer, 0), Bundle.EMPTY, FragmentNoOpInit.INSTANCE, $composer, 48, 0);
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
      this.renderContent((PaddingValues)innerPaddings, (Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
