/*
 * Does for the snippets dialog what the SFTP holder does: six static wrappers are built once at
 * class initialization from an int key, false and a content singleton through
 * ComposableLambdaKt.b, and the getters hand back those same objects. Two of them, the fragment
 * and list wrappers, are Function3 and take padding values; the other four are Function2.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import d1.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeTerminalSnippetsDialogSingletons {
   public static final ComposeTerminalSnippetsDialogSingletons INSTANCE = new ComposeTerminalSnippetsDialogSingletons();
   private static Function2 searchIconLambda = ComposableLambdaKt.b(1595404018, false, SnippetsSearchContent.instance);
   private static Function2 historyIconLambda = ComposableLambdaKt.b(2019376599, false, SnippetsHistoryIconContent.instance);
   /**
    * SnippetsFragmentContent and SnippetsListContent both place a fragment in a padded box, but
    * with different fragment classes and modifiers.
    */
   private static Function3 snippetsFragmentLambda = ComposableLambdaKt.b(-1564390124, false, SnippetsFragmentContent.instance);
   private static Function2 saveLambda = ComposableLambdaKt.b(458753770, false, SnippetsSaveContent.instance);
   private static Function2 addIconLambda = ComposableLambdaKt.b(-326862527, false, SnippetsAddIconContent.instance);
   private static Function3 snippetsListLambda = ComposableLambdaKt.b(805458056, false, SnippetsListContent.instance);

   public final Function3 getSnippetsFragmentLambda() {
      return snippetsFragmentLambda;
   }

   public final Function2 getAddIconLambda() {
      return addIconLambda;
   }

   public final Function2 getSearchIconLambda() {
      return searchIconLambda;
   }

   public final Function2 getHistoryIconLambda() {
      return historyIconLambda;
   }

   public final Function2 getSaveLambda() {
      return saveLambda;
   }

   public final Function3 getSnippetsListLambda() {
      return snippetsListLambda;
   }
}
