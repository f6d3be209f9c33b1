/*
 * Holds one shared composable wrapper around SnippetEditorSaveButton, built at class load with key
 * 182193546, which the getter returns unchanged to each caller.
 */
package app.snippets;

import kotlin.jvm.functions.Function2;

import d1.ComposableLambdaKt;

public final class SnippetEditorSingletons {
   public static final SnippetEditorSingletons INSTANCE = new SnippetEditorSingletons();
   private static Function2 lambda$182193546 = ComposableLambdaKt.composableLambdaInstance(182193546, false, SnippetEditorSaveButton.INSTANCE);

   public final Function2 getLambda$182193546$android_googlePlayRelease() {
      return lambda$182193546;
   }
}
