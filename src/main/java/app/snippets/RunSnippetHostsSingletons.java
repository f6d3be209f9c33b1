/*
 * Keeps one shared composable wrapper for each of six run-snippet-hosts pieces: the run button
 * label, the title, two search icons, the back icon and the save icon. Each wrapper is built once
 * during static initialization and returned unchanged by its getter. Each is created with the key
 * its wrapped body passes to traceEventStart, and with false as the second argument.
 */
package app.snippets;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import d1.ComposableLambdaKt;

public final class RunSnippetHostsSingletons {
   public static final RunSnippetHostsSingletons INSTANCE = new RunSnippetHostsSingletons();
   /**
    * This is the only Function3 here, because RunSnippetButton takes a receiver scope as well as
    * the composer and flags; its getter is typed to match.
    */
   private static Function3 lambda$_24759874 = ComposableLambdaKt.composableLambdaInstance(-24759874, false, RunSnippetButton.INSTANCE);
   private static Function2 lambda$_13956327 = ComposableLambdaKt.composableLambdaInstance(-13956327, false, RunSnippetHostsTitle.INSTANCE);
   private static Function2 lambda$522471111 = ComposableLambdaKt.composableLambdaInstance(522471111, false, RunSnippetHostsSearchIcon.INSTANCE);
   private static Function2 lambda$_2034765364 = ComposableLambdaKt.composableLambdaInstance(-2034765364, false, RunSnippetHostsBackIcon.INSTANCE);
   private static Function2 lambda$594438899 = ComposableLambdaKt.composableLambdaInstance(594438899, false, RunSnippetHostsSearchFieldIcon.INSTANCE);
   private static Function2 lambda$2139365866 = ComposableLambdaKt.composableLambdaInstance(2139365866, false, RunSnippetHostsSaveButton.INSTANCE);

   public final Function2 getLambda$_13956327$android_googlePlayRelease() {
      return lambda$_13956327;
   }

   public final Function2 getLambda$_2034765364$android_googlePlayRelease() {
      return lambda$_2034765364;
   }

   public final Function3 getLambda$_24759874$android_googlePlayRelease() {
      return lambda$_24759874;
   }

   public final Function2 getLambda$2139365866$android_googlePlayRelease() {
      return lambda$2139365866;
   }

   public final Function2 getLambda$522471111$android_googlePlayRelease() {
      return lambda$522471111;
   }

   public final Function2 getLambda$594438899$android_googlePlayRelease() {
      return lambda$594438899;
   }
}
