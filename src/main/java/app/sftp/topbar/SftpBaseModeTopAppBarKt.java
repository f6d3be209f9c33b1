/*
 * Renders the SFTP top app bar for normal browsing: a title built from the vaults selector state,
 * and a more icon that opens an options menu of the mode's items. baseModeTopAppBar builds a
 * Material 3 TopAppBar with remembered title and actions lambdas and no navigation icon. The
 * actions lambda shares one remembered Boolean with its click handlers through readMenuExpanded
 * and writeMenuExpanded. The more icon sets the flag to true, which recomposes the actions and
 * adds OptionsMenu, and the menu's dismiss handler clears it; the icon is always shown and no
 * parameter has a default.
 */
package app.sftp.topbar;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.TopBarMode;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import ui.compose.components.VaultsTopBarContent;

import vaults.VaultsSelectorState;

/**
 * Abstract and made only of static members, so it serves as a holder for the composable and its
 * state helpers.
 */
public abstract class SftpBaseModeTopAppBarKt {
   /**
    * All five parameters must be non-null. changed carries a three-bit slot for each parameter,
    * and each slot the caller left at 0 is filled by comparing the argument with its stored value:
    * 4 for changed, 2 for unchanged.
    */
   public static final void baseModeTopAppBar(Modifier modifier, TopBarMode.BaseMode topBarMode, Function0<Unit> onTitleClick, Function1 onOptionClick, VaultsSelectorState vaultsSelectorState, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter(modifier, "modifier");
      Intrinsics.checkNotNullParameter(topBarMode, "topBarMode");
      Intrinsics.checkNotNullParameter(onTitleClick, "onTitleClick");
      Intrinsics.checkNotNullParameter(onOptionClick, "onOptionClick");
      Intrinsics.checkNotNullParameter(vaultsSelectorState, "vaultsSelectorState");
      Composer currentComposer = composer.startRestartGroup(-280461593);
      int dirty = changed;
      // modifier and topBarMode are compared by equality through changed; the lambdas and
      // vaultsSelectorState use changedInstance, which compares references.
      if((changed & 6) == 0) {
         byte modifierBits;
         if(currentComposer.changed(modifier)) {
            modifierBits = 4;
         } else {
            modifierBits = 2;
         }

         dirty = changed | modifierBits;
      }

      if((changed & 48) == 0) {
         if(currentComposer.changed(topBarMode)) {
            dirty |= 32;
         } else {
            dirty |= 16;
         }
      }

      if((changed & 384) == 0) {
         if(currentComposer.changedInstance(onTitleClick)) {
            dirty |= 256;
         } else {
            dirty |= 128;
         }
      }

      if((changed & 3072) == 0) {
         if(currentComposer.changedInstance(onOptionClick)) {
            dirty |= 2048;
         } else {
            dirty |= 1024;
         }
      }

      if((changed & 24576) == 0) {
         if(currentComposer.changedInstance(vaultsSelectorState)) {
            dirty |= 16384;
         } else {
            dirty |= 8192;
         }
      }

      // 9362 is the unchanged bit of the five slots (2 + 16 + 128 + 1024 + 8192), and 9363 adds
      // the forced bit. A new onOptionClick reference, for example, puts 2048 into dirty instead
      // of 1024, so the body runs.
      if((dirty & 9363) != 9362 || !currentComposer.getSkipping()) {
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-280461593, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.SftpBaseModeTopAppBar (SftpBaseModeTopAppBar.kt:34)");
         }

         // Whether the overflow menu is expanded
         currentComposer.startReplaceableGroup(1849434622);
         // The flag is created as false on the first composition and then reused, so the menu
         // stays open or closed across recompositions until a handler writes it.
         Object rememberedState = currentComposer.rememberedValue();
         if(rememberedState == Composer.Companion.getEmpty()) {
            rememberedState = SnapshotStateKt.mutableStateOf$default(Boolean.valueOf(false), null, 2, null);
            currentComposer.updateRememberedValue(rememberedState);
         }

         MutableState menuExpandedState = (MutableState)rememberedState;
         currentComposer.endReplaceableGroup();
         TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
         MaterialTheme materialTheme = MaterialTheme.INSTANCE;
         int themeStableBits = MaterialTheme.$stable;
         // Surface and onSurface become the container and content colors. Mask 28 below marks the
         // three zero longs as defaulted, so topAppBarColors supplies the remaining colors.
         long surfaceColor = materialTheme.getColorScheme(currentComposer, themeStableBits).getSurface();
         long onSurfaceColor = materialTheme.getColorScheme(currentComposer, themeStableBits).getOnSurface();
         int colorsStableBits = TopAppBarDefaults.$stable;
         TopAppBarColors colors = topAppBarDefaults.topAppBarColors(surfaceColor, onSurfaceColor, 0L, 0L, 0L, currentComposer, colorsStableBits << 15, 28);
         // dirty << 3 & 112 moves the modifier's slot into TopAppBar's modifier slot, and 3078 (6
         // + 3072) marks the title and actions lambdas as static. Defaults 180 (4 + 16 + 32 + 128)
         // let TopAppBar supply the null navigation icon, the zero float and the two other nulls.
         AppBarKt.TopAppBar(ComposableLambdaKt.rememberComposableLambda(-728059741, true, new Function2<Composer, Integer, Unit>() {
            public final void invoke(Composer innerComposer, int innerChanged) {
               if((innerChanged & 3) != 2 || !innerComposer.getSkipping()) {
                  if(ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventStart(-728059741, innerChanged, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.SftpBaseModeTopAppBar.<anonymous> (SftpBaseModeTopAppBar.kt:40)");
                  }

                  // The title slot is filled by VaultsTopBarContent.drawContent with the selector
                  // state and title click handler; changed 0 leaves both comparisons to it.
                  VaultsTopBarContent.drawContent(vaultsSelectorState, onTitleClick, innerComposer, 0);
                  if(ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventEnd();
                  }

               } else {
                  innerComposer.skipToGroupEnd();
               }
            }

            @Override
            public Unit invoke(Composer innerComposer, Integer innerChanged) {
               invoke(innerComposer, innerChanged.intValue());
               return Unit.INSTANCE;
            }
         }, currentComposer, 54), modifier, null, ComposableLambdaKt.rememberComposableLambda(-1310729960, true, new Function3<RowScope, Composer, Integer, Unit>() {
            // These are the bodies of the remembered handlers: the icon's handler writes true and
            // the menu's dismiss handler writes false.
            private static final Unit expandMenu(MutableState state) {
               SftpBaseModeTopAppBarKt.writeMenuExpanded(state, true);
               return Unit.INSTANCE;
            }

            private static final Unit collapseMenu(MutableState state) {
               SftpBaseModeTopAppBarKt.writeMenuExpanded(state, false);
               return Unit.INSTANCE;
            }

            public final void invoke(RowScope rowScope, Composer innerComposer, int innerChanged) {
               Intrinsics.checkNotNullParameter(rowScope, "$this$TopAppBar");
               if((innerChanged & 17) != 16 || !innerComposer.getSkipping()) {
                  if(ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventStart(-1310729960, innerChanged, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.SftpBaseModeTopAppBar.<anonymous> (SftpBaseModeTopAppBar.kt:50)");
                  }

                  // The click handler is remembered, so the icon gets one instance across
                  // recompositions. That is why 196614 marks onClick as static along with the
                  // content, while defaults 30 leave the four middle arguments to IconButton.
                  innerComposer.startReplaceableGroup(5004770);
                  MutableState expandState = menuExpandedState;
                  Object rememberedExpand = innerComposer.rememberedValue();
                  if(rememberedExpand == Composer.Companion.getEmpty()) {
                     rememberedExpand = (Function0<Unit>) () -> expandMenu(expandState);
                     innerComposer.updateRememberedValue(rememberedExpand);
                  }

                  Function0<Unit> onMoreClick = (Function0<Unit>)rememberedExpand;
                  innerComposer.endReplaceableGroup();
                  IconButtonKt.IconButton(onMoreClick, null, false, null, null, SftpBaseModeSingletons.INSTANCE.getBaseModeMoreIcon(), innerComposer, 196614, 30);
                  // Reading the flag subscribes this lambda to it, so writing true recomposes the
                  // actions and composes the menu, and writing false removes it.
                  if(SftpBaseModeTopAppBarKt.readMenuExpanded(menuExpandedState)) {
                     List menuItems = topBarMode.getMenuItems();
                     innerComposer.startReplaceableGroup(5004770);
                     MutableState collapseState = menuExpandedState;
                     Object rememberedCollapse = innerComposer.rememberedValue();
                     if(rememberedCollapse == Composer.Companion.getEmpty()) {
                        rememberedCollapse = (Function0<Unit>) () -> collapseMenu(collapseState);
                        innerComposer.updateRememberedValue(rememberedCollapse);
                     }

                     Function0<Unit> onMenuDismiss = (Function0<Unit>)rememberedCollapse;
                     innerComposer.endReplaceableGroup();
                     // Items come from the current topBarMode, and a chosen item goes to
                     // onOptionClick. Flags 384 mark the remembered dismiss handler as static, and
                     // defaults 1 mark the leading 0L as defaulted.
                     OptionsMenuKt.OptionsMenu(0L, menuItems, onMenuDismiss, onOptionClick, innerComposer, 384, 1);
                  }

                  if(ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventEnd();
                  }

               } else {
                  innerComposer.skipToGroupEnd();
               }
            }

            @Override
            public Unit invoke(RowScope rowScope, Composer innerComposer, Integer innerChanged) {
               invoke(rowScope, innerComposer, innerChanged.intValue());
               return Unit.INSTANCE;
            }
         }, currentComposer, 54), 0.0F, null, colors, null, currentComposer, dirty << 3 & 112 | 3078, 180);
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         currentComposer.skipToGroupEnd();
      }

      // When a scope is returned, the restart lambda calls again with the same captured arguments
      // and the forced bit (changed | 1) set, so it does not skip itself.
      ScopeUpdateScope scope = currentComposer.endRestartGroup();
      if(scope != null) {
         scope.updateScope((nextComposer, ignoredChanged) -> {
            SftpBaseModeTopAppBarKt.baseModeTopAppBar(modifier, topBarMode, onTitleClick, onOptionClick, vaultsSelectorState, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
         });
      }

   }

   /**
    * The unboxing relies on the flag holding a Boolean: it is created false and written only with
    * true or false.
    */
   private static final boolean isMenuExpanded(MutableState state) {
      return (Boolean)state.getValue();
   }

   private static final void setMenuExpanded(MutableState state, boolean expanded) {
      state.setValue(expanded);
   }

   /**
    * This wrapper and writeMenuExpanded are the public entry points that the actions lambda uses
    * to check and set the menu flag.
    */
   public static final boolean readMenuExpanded(MutableState state) {
      return isMenuExpanded(state);
   }

   public static final void writeMenuExpanded(MutableState state, boolean expanded) {
      setMenuExpanded(state, expanded);
   }

}
