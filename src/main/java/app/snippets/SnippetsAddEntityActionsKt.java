/*
 * Shows the add-entity actions as one of two bottom sheets, forwarding the dismiss, new-package
 * and new-snippet callbacks. The function builds dirty flags by comparing its arguments with the
 * composer and skips when all are unchanged. Otherwise, a navigationSuiteType matching k_2.b.a()
 * by k_2.h gets the plain sheet, and any other value gets the sheet at an offset computed from
 * density and innerPaddings.a(). Afterwards it registers a restart lambda that re-invokes it with
 * the same arguments.
 */
package app.snippets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.platform.CompositionLocalsKt;

import c3.Density;
import c3.n_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import t0.k_2;

import kotlin.jvm.internal.Intrinsics;

import x.PaddingValues;

public abstract class SnippetsAddEntityActionsKt {
   public static final void SnippetsAddEntityActions(String navigationSuiteType, Function0 onDismissAddEntityClick, Function0 onNewPackageClick, Function0 onNewSnippetClick, PaddingValues innerPaddings, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter(navigationSuiteType, "navigationSuiteType");
      Intrinsics.checkNotNullParameter(onDismissAddEntityClick, "onDismissAddEntityClick");
      Intrinsics.checkNotNullParameter(onNewPackageClick, "onNewPackageClick");
      Intrinsics.checkNotNullParameter(onNewSnippetClick, "onNewSnippetClick");
      Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
      composer = composer.startRestartGroup(-759739356);
      // Per-parameter change flags used to decide whether the group can be skipped
      int dirty;
      // Each argument has a three-bit slot; if the caller left this one zero, the composer is
      // asked, giving 4 for changed or 2 for same. Both branches keep the caller's bits, so slots
      // it already filled survive.
      if ((changed & 6) == 0) {
         if (composer.changed(navigationSuiteType)) {
            dirty = 4;
         } else {
            dirty = 2;
         }

         dirty |= changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composer.changedInstance(onDismissAddEntityClick) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= composer.changedInstance(onNewPackageClick) ? 256 : 128;
      }

      if ((changed & 3072) == 0) {
         dirty |= composer.changedInstance(onNewSnippetClick) ? 2048 : 1024;
      }

      if ((changed & 24576) == 0) {
         dirty |= composer.changed(innerPaddings) ? 16384 : 8192;
      }

      // 9363 keeps bit 0 plus each slot's same bit, so the group skips only when all five say
      // same: 2+16+128+1024+8192 = 9362. If onNewSnippetClick changed, bit 2048 replaces 1024 and
      // the test fails.
      if ((dirty & 9363) == 9362 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-759739356, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.SnippetsAddEntityActions (SnippetsAddEntityActions.kt:22)");
         }

         Density density = (Density)composer.consume(CompositionLocalsKt.getLocalDensity());
         if (k_2.h(navigationSuiteType, k_2.b.a())) {
            composer.U(1082880687);
            // Shifting by 3 moves the three callback slots from bits 4-12 down to bits 1-9, their
            // positions as the callee's first three parameters; mask 1022 drops bit 0 and the
            // innerPaddings slot.
            SnippetsAddBottomSheetKt.snippetsAddBottomSheet(onDismissAddEntityClick, onNewPackageClick, onNewSnippetClick, null, composer, dirty >> 3 & 1022, 8);
            composer.O();
         } else {
            composer.U(1083100322);
            // Offset packed as x in the high 32 bits and y in the low 32 bits
            int offsetX = -(int)density.A1(c3.h_2.k(20));
            // The y part is masked to 32 bits because a negative int widens to a long with all
            // high bits set, which would overwrite x in the OR; y = -1 becomes 0xFFFFFFFF. The
            // dirty & 8176 mask keeps the callback slots at bits 4-12, since the callee takes them
            // second to fourth.
            SnippetsAddBottomSheetWithOffsetKt.snippetsAddBottomSheetWithOffset(n_2.d(-(int)density.A1(c3.h_2.k(80)) - density.B0(innerPaddings.a()) & 4294967295L | (long)offsetX << 32), onDismissAddEntityClick, onNewPackageClick, onNewSnippetClick, composer, dirty & 8176, 0);
            composer.O();
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      // A null scope means no restart is registered. Otherwise the lambda reruns this function
      // with the caller's original changed, not dirty.
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope((scopeComposer, scopeChanged) -> restartSnippetsAddEntityActions(navigationSuiteType, onDismissAddEntityClick, onNewPackageClick, onNewSnippetClick, innerPaddings, changed, (Composer)scopeComposer, (Integer)scopeChanged));
      }

   }

   // Re-runs the composable when its scope is invalidated
   private static final Unit restartSnippetsAddEntityActions(String navigationSuiteType, Function0 onDismissAddEntityClick, Function0 onNewPackageClick, Function0 onNewSnippetClick, PaddingValues innerPaddings, int changed, Composer composer, int force) {
      // Setting bit 0 makes the 9363 skip test fail, so a restart redraws even when every argument
      // slot reports same.
      SnippetsAddEntityActions(navigationSuiteType, onDismissAddEntityClick, onNewPackageClick, onNewSnippetClick, innerPaddings, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
      return Unit.INSTANCE;
   }
}
