/*
 * Holds the profile screen's two composable lambdas, the empty slot and the bar. Each is created
 * once at class load and returned unchanged by its getter; ProfileBarSlot reads the empty slot
 * through getEmptySlot().
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import d1.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ProfileScreenComposables {
   public static final ProfileScreenComposables INSTANCE = new ProfileScreenComposables();
   private static Function2 emptySlot = ComposableLambdaKt.b(193417524, false, ProfileEmptySlot.INSTANCE);
   private static Function2 barSlot = ComposableLambdaKt.b(1512416888, false, ProfileBarSlot.INSTANCE);

   public final Function2 getBarSlot() {
      return barSlot;
   }

   public final Function2 getEmptySlot() {
      return emptySlot;
   }
}
