/*
 * Supplies the padded content behind the SFTP holder's fragment wrapper. render first folds a
 * check of innerPaddings into $changed, then, unless the flags and $composer.h() send it to the
 * else branch, runs a node block between $composer.H() and $composer.u() whose measure policy,
 * locals, key hash and padded modifier are set through e4_2. Inside that block it passes
 * SftpCommandFragment.class, Bundle.EMPTY and a cached callback to i4.a_2.a, and the callback
 * calls onEmbeddedInCompose on the fragment it receives.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.y_2;

import com.server.auditor.ssh.client.sftp.fragments.SftpCommandFragment;

import dt.Unit;

import e2.l0_2;

import i1.e_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import tt.Intrinsics;

import x.PaddingValues;

final class SftpFragmentContent implements Function3 {
   public static final SftpFragmentContent instance = new SftpFragmentContent();

   /**
    * Calls onEmbeddedInCompose on the fragment handed to the callback and returns Unit.a.
    */
   private static final Unit dismissFragment(SftpCommandFragment fragment) {
      Intrinsics.f(fragment, "fragment");
      fragment.onEmbeddedInCompose();
      return Unit.a;
   }

   public final void render(PaddingValues innerPaddings, Composer $composer, int $changed) {
      Intrinsics.f(innerPaddings, "innerPaddings");
      // When neither bit of mask 6 is set, the result of $composer.T(innerPaddings) is folded in
      // as 4 when true and 2 when false; for $changed = 0 and a false result, $changed becomes 2.
      if (($changed & 6) == 0) {
         $changed |= ($composer.T(innerPaddings) ? 4 : 2);
      }

      // Mask 19 keeps the bits 1, 2 and 16. A caller value of 16 with T false becomes 18 and lets
      // $composer.h() decide, while 2 gives 2 & 19 = 2 and runs the body.
      if (($changed & 19) != 18 || !$composer.h()) {
         if (ComposerKt.J()) {
            ComposerKt.R(-692255711, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$ComposeTerminalSftpDialogKt.lambda$-692255711.<anonymous> (ComposeTerminalSftpDialog.kt:167)");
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
         if ($composer.e()) {
            $composer.w(nodeFactory);
         } else {
            $composer.r();
         }

         Composer updater = e4_2.a($composer);
         e4_2.c(updater, measurePolicy, nodeCompanion.c());
         e4_2.c(updater, localMap, nodeCompanion.e());
         Function2 setCompositeKeyHash = nodeCompanion.b();
         // The hash is written with s and x when the updater's e() is true or when
         // Intrinsics.b(updater.C(), compositeKeyHash) is false; otherwise both calls are left
         // out.
         if (updater.e() || !Intrinsics.b(updater.C(), compositeKeyHash)) {
            updater.s(compositeKeyHash);
            updater.x(compositeKeyHash, setCompositeKeyHash);
         }

         e4_2.c(updater, materializedModifier, nodeCompanion.d());
         androidx.compose.foundation.layout.f_2 boxScope = androidx.compose.foundation.layout.f_2.a;
         // U(1849434622) and O() bracket the callback lookup, B(1765406104) and S() bracket the
         // i4.a_2.a call, and H() and u() enclose both, so keep these pairs balanced when moving
         // code.
         $composer.U(1849434622);
         Object cachedCallback = $composer.C();
         // A new Function1 is built only when $composer.C() returns the object from
         // Composer.a.a(), and it is then passed to $composer.s; any other returned value is cast
         // and used as the callback as it is.
         if (cachedCallback == Composer.a.a()) {
            cachedCallback = (Function1)(new Function1() {
               public Object invoke(Object fragment) {
                  return this.invoke((SftpCommandFragment)fragment);
               }

               public final Unit invoke(SftpCommandFragment fragment) {
                  return dismissFragment(fragment);
               }
            });
            $composer.s(cachedCallback);
         }

         Function1 onUpdate = (Function1)cachedCallback;
         $composer.O();
         $composer.B(1765406104);
         // The fragment gets the plain modifierCompanion, while paddedModifier went to the
         // enclosing node.
         i4.a_2.a(SftpCommandFragment.class, modifierCompanion, i4.d_2.b($composer, 0), Bundle.EMPTY, onUpdate, $composer, 24576, 0);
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
