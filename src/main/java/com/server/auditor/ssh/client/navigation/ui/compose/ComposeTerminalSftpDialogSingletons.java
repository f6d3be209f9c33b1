/*
 * Builds one shared wrapper per piece of SFTP dialog content when the class initializes, passing
 * an int key, false and each content class's single instance to ComposableLambdaKt.b. Every getter
 * returns that same stored object on each call, so all callers share the wrappers.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import d1.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeTerminalSftpDialogSingletons {
   public static final ComposeTerminalSftpDialogSingletons INSTANCE = new ComposeTerminalSftpDialogSingletons();
   /**
    * Each key here matches the first argument that the wrapped class passes to ComposerKt.R, for
    * example -692255711 in SftpFragmentContent.
    */
   private static Function3 fragmentLambda = ComposableLambdaKt.b(-692255711, false, SftpFragmentContent.instance);
   private static Function2 dismissIconLambda = ComposableLambdaKt.b(-1805579133, false, SftpDismissIconContent.instance);
   private static Function2 moreIconLambda = ComposableLambdaKt.b(-1694413870, false, SftpMoreIconContent.instance);
   private static Function2 backIconLambda = ComposableLambdaKt.b(107502409, false, SftpBackIconContent.instance);
   private static Function2 secondMoreIconLambda = ComposableLambdaKt.b(-800120451, false, SftpSecondMoreIconContent.instance);

   public final Function2 getMoreIconLambda() {
      return moreIconLambda;
   }

   public final Function2 getDismissIconLambda() {
      return dismissIconLambda;
   }

   public final Function3 getFragmentLambda() {
      return fragmentLambda;
   }

   public final Function2 getSecondMoreIconLambda() {
      return secondMoreIconLambda;
   }

   public final Function2 getBackIconLambda() {
      return backIconLambda;
   }
}
