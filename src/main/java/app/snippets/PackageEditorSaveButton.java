/*
 * Renders a save icon as a parameterless composable. The typed invoke either skips its group or
 * passes the c_2 vector and the string "Save" to IconKt.b. The Object overload lets callers reach
 * it as a plain Function2.
 */
package app.snippets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import o0.IconKt;

import m0.c_2;

import k0.a_2;

import kotlin.jvm.functions.Function2;

final class PackageEditorSaveButton implements Function2 {
   public static final PackageEditorSaveButton INSTANCE = new PackageEditorSaveButton();

   public final void invoke(Composer composer, int changed) {
      // The body is skipped only when the low two bits of changed are exactly 2 and the composer
      // is skipping. For example, changed = 2 skips, while changed = 3 runs.
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(304234616, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposePackageEditorScreenKt.lambda$304234616.<anonymous> (ComposePackageEditorScreen.kt:178)");
         }

         IconKt.b(c_2.a(a_2.b_2.a), "Save", null, 0L, composer, 48, 12);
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
