/*
 * Renders the SFTP top app bar used while items are selected: a title row with the selected count,
 * a dismiss icon on the left and, when allowed, a more icon that opens an options menu.
 * actionModeTopAppBar builds a Material 3 TopAppBar from three remembered composable lambdas. The
 * title lambda calls actionBarContent, the navigation lambda wires up the dismiss callback, and
 * the actions lambda reads and writes one remembered Boolean through readMenuExpanded and
 * writeMenuExpanded. A click on the more icon sets that flag to true, which recomposes the actions
 * and adds OptionsMenu; the menu's dismiss handler sets it back to false.
 */
package app.sftp.topbar;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import app.theme.ExtendedThemeAccessor;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.TopBarMode;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Abstract and made only of static members, so it serves as a holder for the composables and their
 * state helpers.
 */
public abstract class SftpActionModeTopAppBarKt {
   /**
    * changed carries a three-bit slot for each parameter from the caller: 4 means changed, 2 means
    * unchanged and 6 means static. defaults has one bit per parameter. Bit 1 (modifier) and bit 8
    * (onDismiss) replace the argument below; a set bit for showMenu, actionMode or
    * onActionModeClick only marks that slot as static. actionMode and onActionModeClick must be
    * non-null.
    */
   public static final void actionModeTopAppBar(Modifier modifier, boolean showMenu, TopBarMode.ActionMode actionMode, Function0<Unit> onDismiss, Function1 onActionModeClick, Composer composer, int changed, int defaults) {
      // dirty starts as the caller's flags. For each slot the caller left at 0 (unknown), it gains
      // the result of comparing the argument with the value stored from the last composition.
      int dirty = changed;
      Intrinsics.checkNotNullParameter(actionMode, "actionMode");
      Intrinsics.checkNotNullParameter(onActionModeClick, "onActionModeClick");
      // The group key must stay the same from one composition to the next so the runtime can match
      // this call with its stored slots; endRestartGroup closes the group further down.
      Composer currentComposer = composer.startRestartGroup(-350030997);
      int modifierDefault = defaults & 1;
      // A defaulted modifier is marked static (6) without a comparison, because it is replaced by
      // Modifier.Companion.
      if(modifierDefault != 0) {
         dirty |= 6;
      } else if((changed & 6) == 0) {
         // changed compares by equality; the two lambdas below use changedInstance, which compares
         // references.
         dirty |= currentComposer.changed(modifier)?4:2;
      }

      if((defaults & 2) != 0) {
         dirty |= 48;
      } else if((changed & 48) == 0) {
         dirty |= currentComposer.changed(showMenu)?32:16;
      }

      if((defaults & 4) != 0) {
         dirty |= 384;
      } else if((changed & 384) == 0) {
         dirty |= currentComposer.changed(actionMode)?256:128;
      }

      int onDismissDefault = defaults & 8;
      if(onDismissDefault != 0) {
         dirty |= 3072;
      } else if((changed & 3072) == 0) {
         dirty |= currentComposer.changedInstance(onDismiss)?2048:1024;
      }

      if((defaults & 16) != 0) {
         dirty |= 24576;
      } else if((changed & 24576) == 0) {
         dirty |= currentComposer.changedInstance(onActionModeClick)?16384:8192;
      }

      // 9362 is the unchanged bit of each of the five slots (2 + 16 + 128 + 1024 + 8192), and 9363
      // adds bit 0, the forced-recompose flag. If only actionMode changed, its slot holds 256
      // instead of 128, so the masked value is not 9362 and the body runs. A defaulted slot holds
      // 6, which still contains its unchanged bit.
      if((dirty & 9363) != 9362 || !currentComposer.getSkipping()) {
         // The restart lambda passes defaults along again, so these defaults are applied anew on
         // every recomposition, whether or not the body ran before.
         if(modifierDefault != 0) {
            modifier = Modifier.Companion;
         }

         if(onDismissDefault != 0) {
            // The no-op is remembered so that the same instance is reused across recompositions,
            // which keeps onDismiss stable for the navigation lambda that captures it.
            currentComposer.startReplaceableGroup(1849434622);
            Object rememberedDismiss = currentComposer.rememberedValue();
            // rememberedValue returns the Empty sentinel only while this slot has never been
            // written, that is, on the first composition of this call.
            if(rememberedDismiss == Composer.Companion.getEmpty()) {
               // No-op dismiss handler when none is given
               rememberedDismiss = (Function0<Unit>) () -> Unit.INSTANCE;
               currentComposer.updateRememberedValue(rememberedDismiss);
            }

            onDismiss = (Function0<Unit>)rememberedDismiss;
            currentComposer.endReplaceableGroup();
         }

         // Tracing runs only while a composition trace is being recorded and pairs with the
         // traceEventEnd after TopAppBar.
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-350030997, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.SftpActionModeTopAppBar (SftpActionModeTopAppBar.kt:39)");
         }

         // Whether the overflow menu is expanded
         currentComposer.startReplaceableGroup(1849434622);
         // The flag is created as false on the first composition and then reused from the slot
         // table, so it survives recompositions. The more icon sets it and the options menu clears
         // it.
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
         // Surface and onSurface from the theme become the bar's container and content colors.
         long surfaceColor = materialTheme.getColorScheme(currentComposer, themeStableBits).getSurface();
         long onSurfaceColor = materialTheme.getColorScheme(currentComposer, themeStableBits).getOnSurface();
         int colorsChangedBits = TopAppBarDefaults.$stable << 15;
         Function0<Unit> dismissAction = onDismiss;
         // Mask 28 (4 + 8 + 16) marks the three zero longs as defaulted so topAppBarColors
         // supplies those colors. The shifted $stable passes the stability of TopAppBarDefaults in
         // the slot after the five color arguments.
         TopAppBarColors colors = topAppBarDefaults.topAppBarColors(surfaceColor, onSurfaceColor, 0L, 0L, 0L, currentComposer, colorsChangedBits, 28);
         // In the TopAppBar flags, dirty << 3 & 112 moves the modifier's slot (bits 1 and 2) into
         // TopAppBar's second slot. 3462 (6 + 384 + 3072) marks the three remembered lambdas as
         // static, and defaults 176 (16 + 32 + 128) leave the zero float and the two trailing
         // nulls to TopAppBar.
         AppBarKt.TopAppBar(ComposableLambdaKt.rememberComposableLambda(-8642009, true, new Function2<Composer, Integer, Unit>() {
            public final void invoke(Composer innerComposer, int innerChanged) {
               // The value 2 means the flags are unchanged and no recompose is forced; with
               // skipping allowed, the title keeps its previous output.
               if((innerChanged & 3) != 2 || !innerComposer.getSkipping()) {
                  if(ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventStart(-8642009, innerChanged, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.SftpActionModeTopAppBar.<anonymous> (SftpActionModeTopAppBar.kt:45)");
                  }

                  // The count goes in with changed 0, so actionBarContent compares it with its own
                  // stored value.
                  SftpActionModeTopAppBarKt.actionBarContent(actionMode.getSelectedCount(), innerComposer, 0);
                  if(ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventEnd();
                  }

               } else {
                  innerComposer.skipToGroupEnd();
               }
            }

            // This boxed bridge unboxes the flags and delegates so the class satisfies Function2.
            @Override
            public Unit invoke(Composer innerComposer, Integer innerChanged) {
               invoke(innerComposer, innerChanged.intValue());
               return Unit.INSTANCE;
            }
         }, currentComposer, 54), modifier, ComposableLambdaKt.rememberComposableLambda(-481877659, true, new Function2<Composer, Integer, Unit>() {
            public final void invoke(Composer innerComposer, int innerChanged) {
               if((innerChanged & 3) != 2 || !innerComposer.getSkipping()) {
                  if(ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventStart(-481877659, innerChanged, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.SftpActionModeTopAppBar.<anonymous> (SftpActionModeTopAppBar.kt:73)");
                  }

                  // A click runs dismissAction. The flags 196608 (6 shifted by 15) mark only the
                  // icon content as static, because onClick can change between calls. Defaults 30
                  // (2 + 4 + 8 + 16) let IconButton supply the four arguments between the handler
                  // and the content.
                  IconButtonKt.IconButton(dismissAction, null, false, null, null, SftpActionModeSingletons.INSTANCE.getActionModeDismissIcon(), innerComposer, 196608, 30);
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
         }, currentComposer, 54), ComposableLambdaKt.rememberComposableLambda(1611794012, true, new Function3<RowScope, Composer, Integer, Unit>() {
            // expandMenu and collapseMenu are the bodies of the remembered click handlers. Writing
            // through writeMenuExpanded changes the state, and readers of that state recompose.
            private static final Unit expandMenu(MutableState state) {
               SftpActionModeTopAppBarKt.writeMenuExpanded(state, true);
               return Unit.INSTANCE;
            }

            private static final Unit collapseMenu(MutableState state) {
               SftpActionModeTopAppBarKt.writeMenuExpanded(state, false);
               return Unit.INSTANCE;
            }

            public final void invoke(RowScope rowScope, Composer innerComposer, int innerChanged) {
               Intrinsics.checkNotNullParameter(rowScope, "$this$TopAppBar");
               // When the test finds the flags unchanged and skipping is allowed, the actions keep
               // their previous output.
               if((innerChanged & 17) != 16 || !innerComposer.getSkipping()) {
                  if(ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventStart(1611794012, innerChanged, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.SftpActionModeTopAppBar.<anonymous> (SftpActionModeTopAppBar.kt:52)");
                  }

                  // With showMenu false, neither the icon nor the menu is composed. The flag lives
                  // in the outer composable, so it keeps its last value: a menu that was open
                  // reappears once showMenu is true again.
                  if(showMenu) {
                     innerComposer.startReplaceableGroup(5004770);
                     MutableState expandState = menuExpandedState;
                     Object rememberedExpand = innerComposer.rememberedValue();
                     if(rememberedExpand == Composer.Companion.getEmpty()) {
                        // The handler captures the state object, not its value, so every click
                        // writes to the live state.
                        rememberedExpand = (Function0<Unit>) () -> expandMenu(expandState);
                        innerComposer.updateRememberedValue(rememberedExpand);
                     }

                     Function0<Unit> onMoreClick = (Function0<Unit>)rememberedExpand;
                     innerComposer.endReplaceableGroup();
                     // Because the handler is remembered, the icon gets the same instance on each
                     // pass, so 196614 marks onClick as static (6) on top of the content (196608).
                     IconButtonKt.IconButton(onMoreClick, null, false, null, null, SftpActionModeSingletons.INSTANCE.getActionModeMoreIcon(), innerComposer, 196614, 30);
                     // Reading the flag here subscribes this lambda to it. A click that writes
                     // true recomposes the actions and adds the menu, and writing false removes
                     // the menu again.
                     if(SftpActionModeTopAppBarKt.readMenuExpanded(menuExpandedState)) {
                        // The items are taken from the current actionMode on each recomposition
                        // while the menu is open.
                        List menuItems = actionMode.getMenuItems();
                        innerComposer.startReplaceableGroup(5004770);
                        MutableState collapseState = menuExpandedState;
                        Object rememberedCollapse = innerComposer.rememberedValue();
                        if(rememberedCollapse == Composer.Companion.getEmpty()) {
                           rememberedCollapse = (Function0<Unit>) () -> collapseMenu(collapseState);
                           innerComposer.updateRememberedValue(rememberedCollapse);
                        }

                        Function0<Unit> onMenuDismiss = (Function0<Unit>)rememberedCollapse;
                        innerComposer.endReplaceableGroup();
                        // Flags 384 mark the remembered dismiss handler as static, and defaults 1
                        // mark the leading 0L as defaulted. A chosen item goes to
                        // onActionModeClick; in this code only onMenuDismiss writes false.
                        OptionsMenuKt.OptionsMenu(0L, menuItems, onMenuDismiss, onActionModeClick, innerComposer, 384, 1);
                     }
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
         }, currentComposer, 54), 0.0F, null, colors, null, currentComposer, dirty << 3 & 112 | 3462, 176);
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // Skipping keeps everything composed last time without running the body.
         currentComposer.skipToGroupEnd();
      }

      // endRestartGroup returns null when nothing in this call needs restarting; otherwise the
      // registered lambda recomposes just this call.
      ScopeUpdateScope scope = currentComposer.endRestartGroup();
      if(scope != null) {
         // modifier and onDismiss were reassigned above, so they are copied into locals that the
         // lambda can capture; they hold the values used on this pass.
         Modifier restartModifier = modifier;
         Function0<Unit> restartOnDismiss = onDismiss;
         scope.updateScope((nextComposer, ignoredChanged) -> {
            // changed | 1 sets the forced-recompose bit so the restarted call cannot skip itself.
            SftpActionModeTopAppBarKt.actionModeTopAppBar(restartModifier, showMenu, actionMode, restartOnDismiss, onActionModeClick, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
            return Unit.INSTANCE;
         });
      }

   }

   /**
    * Only one slot (mask 6) is tracked, so the body runs when the count differs from the stored
    * one or when a recompose is forced.
    */
   public static final void actionBarContent(int selectedCount, Composer composer, int changed) {
      int dirty = changed;
      Composer currentComposer = composer.startRestartGroup(1022678071);
      if((changed & 6) == 0) {
         if(currentComposer.changed(selectedCount)) {
            dirty |= 4;
         } else {
            dirty |= 2;
         }
      }

      if((dirty & 3) != 2 || !currentComposer.getSkipping()) {
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1022678071, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.SftpActionBarContent (SftpActionModeTopAppBar.kt:85)");
         }

         // The row is emitted inline, with start arrangement, vertical centering, an empty
         // modifier and a single Text child.
         Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
         Modifier.Companion modifierCompanion = Modifier.Companion;
         MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, currentComposer, 48);
         // The composite key hash identifies where this node sits in the composition and is stored
         // on the node below.
         int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(currentComposer, 0);
         CompositionLocalMap localMap = currentComposer.getCurrentCompositionLocalMap();
         Modifier materializedModifier = ComposedModifierKt.materializeModifier(currentComposer, modifierCompanion);
         ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
         Function0 nodeConstructor = uiNode.getConstructor();
         // Emitting a UI node needs an Applier; otherwise invalidApplier throws.
         if(!(currentComposer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
         }

         currentComposer.startReusableNode();
         // On the first insertion a new node is built from the constructor; on later passes the
         // existing node is reused.
         if(currentComposer.getInserting()) {
            currentComposer.createNode(nodeConstructor);
         } else {
            currentComposer.useNode();
         }

         // setImpl writes a property only when inserting or when the value differs from the one
         // remembered for it, so an unchanged measure policy, locals or modifier leaves the node
         // untouched.
         Composer updater = Updater.constructorImpl(currentComposer);
         Updater.setImpl(updater, measurePolicy, uiNode.getSetMeasurePolicy());
         Updater.setImpl(updater, localMap, uiNode.getSetResolvedCompositionLocals());
         Function2 setCompositeKeyHash = uiNode.getSetCompositeKeyHash();
         // The key hash follows the same rule by hand: it is written on insertion or when the
         // remembered hash differs.
         if(updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
            updater.updateRememberedValue(Integer.valueOf(compositeKeyHash));
            updater.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
         }

         Updater.setImpl(updater, materializedModifier, uiNode.getSetModifier());
         RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
         // The d_selected resource is formatted with the count as its only argument; changed 6
         // marks the resource id as static.
         String selectedText = StringResources_androidKt.stringResource(R.string.d_selected, new Object[]{Integer.valueOf(selectedCount)}, currentComposer, 6);
         TextStyle textStyle = ExtendedThemeAccessor.INSTANCE.getExtendedTypography(currentComposer, 6).getTextColor();
         // Defaults 65534 set bits 1 through 15, so Text supplies every argument after the text.
         // The style is argument 16, past those bits, so textStyle is applied.
         TextKt.Text(selectedText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, currentComposer, 0, 0, 65534);
         // endNode closes the node opened by startReusableNode; the two calls must pair.
         currentComposer.endNode();
         if(ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         currentComposer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = currentComposer.endRestartGroup();
      if(scope != null) {
         // The restart lambda passes the captured count with the forced bit set, so the masked
         // check (dirty & 3) is not 2 and the text is redrawn.
         scope.updateScope((nextComposer, ignoredChanged) -> {
            SftpActionModeTopAppBarKt.actionBarContent(selectedCount, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
         });
      }

   }

   /**
    * The unboxing relies on the state holding a Boolean, which holds here: it is created false and
    * written only with true or false.
    */
   private static final boolean isMenuExpanded(MutableState state) {
      return (Boolean)state.getValue();
   }

   private static final void setMenuExpanded(MutableState state, boolean expanded) {
      state.setValue(expanded);
   }

   /**
    * This wrapper and writeMenuExpanded are the public entry points that the actions lambda and
    * its handlers use for the menu flag.
    */
   public static final boolean readMenuExpanded(MutableState state) {
      return isMenuExpanded(state);
   }

   public static final void writeMenuExpanded(MutableState state, boolean expanded) {
      setMenuExpanded(state, expanded);
   }

}
