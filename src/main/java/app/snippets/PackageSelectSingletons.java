package app.snippets;

import kotlin.jvm.functions.Function2;

import d1.ComposableLambdaKt;

public final class PackageSelectSingletons {
   public static final PackageSelectSingletons INSTANCE = new PackageSelectSingletons();
   /**
    * Title content for the package selection screen, created once and shared.
    */
   private static Function2 lambda$2012686706 = ComposableLambdaKt.composableLambdaInstance(2012686706, false, PackageSelectTitle.INSTANCE);
   /**
    * Back-icon content for the same screen, created once with its own key.
    */
   private static Function2 lambda$85164723 = ComposableLambdaKt.composableLambdaInstance(85164723, false, PackageSelectBackIcon.INSTANCE);

   public final Function2 getLambda$2012686706$android_googlePlayRelease() {
      return lambda$2012686706;
   }

   public final Function2 getLambda$85164723$android_googlePlayRelease() {
      return lambda$85164723;
   }

   /** The title, under the name the Kotlin screen reads it by. */
   public final Function2 getBarTitle() {
      return lambda$2012686706;
   }

   /** The back icon, under the name the Kotlin screen reads it by. */
   public final Function2 getBackIcon() {
      return lambda$85164723;
   }
}
