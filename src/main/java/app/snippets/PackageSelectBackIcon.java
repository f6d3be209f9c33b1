/*
 * Renders a back icon as a parameterless composable, passing the vector from l0.a_2 and the string
 * "Back" to IconKt.b. The Object overload casts the composer, unboxes the changed flags and
 * returns Unit.
 */
package app.snippets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import o0.IconKt;

import kotlin.jvm.functions.Function2;

final class PackageSelectBackIcon implements Function2 {
   public static final PackageSelectBackIcon INSTANCE = new PackageSelectBackIcon();

   public final void invoke(Composer composer, int changed) {
      // Skips only when the low bits of changed are binary 10 (value 2) and the composer is
      // skipping; a set bit 0, as in changed = 3, forces the icon to be emitted.
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(85164723, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposePackageSelectScreenKt.lambda$85164723.<anonymous> (ComposePackageSelectScreen.kt:104)");
         }

         IconKt.b(l0.a_2.a(k0.a_2.a_3.a_4.a), "Back", null, 0L, composer, 48, 12);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      } else {
         composer.skipToGroupEnd();
      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      invoke((Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }
}
