/*
 * Holds the notifications screen's three composable lambdas: content, navigation icon and title.
 * Each is created once at class load from its slot singleton and returned unchanged by its getter.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import d1.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class NotificationsScreenComposables {
   public static final NotificationsScreenComposables INSTANCE = new NotificationsScreenComposables();
   /**
    * Each integer key passed to ComposableLambdaKt.b equals the number that the matching slot's
    * render method passes to ComposerKt.R.
    */
   private static Function3 contentSlot = ComposableLambdaKt.b(1479176990, false, NotificationsContentSlot.INSTANCE);
   private static Function2 dismissIconSlot = ComposableLambdaKt.b(-655183995, false, NotificationsDismissIconSlot.INSTANCE);
   private static Function2 titleSlot = ComposableLambdaKt.b(1600549828, false, NotificationsTitleSlot.INSTANCE);

   public final Function3 content() {
      return contentSlot;
   }

   public final Function2 navigationIcon() {
      return dismissIconSlot;
   }

   public final Function2 title() {
      return titleSlot;
   }
}
