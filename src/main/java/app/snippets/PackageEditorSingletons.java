/*
 * Holds one shared composable wrapper around PackageEditorSaveButton, built at class load with key
 * 304234616, the same key its body traces under; the getter returns that same object to every
 * caller.
 */
package app.snippets;

import kotlin.jvm.functions.Function2;

import d1.ComposableLambdaKt;

public final class PackageEditorSingletons {
   public static final PackageEditorSingletons INSTANCE = new PackageEditorSingletons();
   private static Function2 lambda$304234616 = ComposableLambdaKt.composableLambdaInstance(304234616, false, PackageEditorSaveButton.INSTANCE);

   public final Function2 getLambda$304234616$android_googlePlayRelease() {
      return lambda$304234616;
   }
}
