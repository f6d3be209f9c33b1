/*
 * Shows a modal font-picker dialog in Compose that hosts an NsdFragment and passes the picked
 * typeface back to the caller. FontStyleDialog first resolves its parameters, getting a
 * ColorSchemeManagerScreenViewModel from the current ViewModelStoreOwner when none is passed. It
 * then configures that view model on every run, whether or not the dialog is visible. When
 * visible, it emits a dialog whose rounded card holds a bar with two buttons and a box that hosts
 * the fragment. The fragment's result goes through configureFragment and deliverResult, which call
 * onResult and then onDismissRequest, while the bar's second button goes through sendDismissAction
 * to the view model.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import android.os.Bundle;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.editors.choisemanagers.TypefaceModel;
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.ColorSchemeManagerScreenViewModel;

import dt.m0_2;

import e2.l0_2;

import nsd.NsdFragment;

import o0.g3_2;
import o0.h3_2;
import o0.p2_2;

import st.p_2;
import st.q_2;

import app.theme.ExtendedThemeAccessor;

import tt.n0_2;
import tt.t_2;

import x.a0_2;
import x.i0_2;
import x.t0_2;

public abstract class FontStyleDialogKt {
   /**
    * onDismissRequest, both strings and onResult must be non-null. modifier and fontViewModel may
    * be left out through $default bits 32 and 64, and the values passed in are then replaced
    * below. $changed holds what the caller already knows: three bits per parameter plus a force
    * bit at bit 0.
    */
   public static final void FontStyleDialog(boolean visible, st.a_2 onDismissRequest, String initialColorScheme, String defaultColorScheme, q_2 onResult, i1.l_2 modifier, ColorSchemeManagerScreenViewModel fontViewModel, Composer $composer, final int $changed, final int $default) {
      t_2.f(onDismissRequest, "onDismissRequest");
      t_2.f(initialColorScheme, "initialColorScheme");
      t_2.f(defaultColorScheme, "defaultColorScheme");
      t_2.f(onResult, "onResult");
      Composer $composer3 = $composer.startRestartGroup(359777404);
      // $dirty records, for each parameter in its own 3-bit slot, whether the value differs from
      // the last run: the slot's 4 means changed and 2 means same. A defaulted parameter gets 6,
      // and a slot the caller already filled is left as it is.
      int $dirty = $changed;
      if (($default & 1) != 0) {
         $dirty = $changed | 6;
      } else if (($changed & 6) == 0) {
         $dirty |= $composer3.changed(visible) ? 4 : 2;
      }

      if (($default & 2) != 0) {
         $dirty |= 48;
      } else if (($changed & 48) == 0) {
         $dirty |= $composer3.changedInstance(onDismissRequest) ? 32 : 16;
      }

      if (($default & 4) != 0) {
         $dirty |= 384;
      } else if (($changed & 384) == 0) {
         $dirty |= $composer3.changed(initialColorScheme) ? 256 : 128;
      }

      if (($default & 8) != 0) {
         $dirty |= 3072;
      } else if (($changed & 3072) == 0) {
         $dirty |= $composer3.changed(defaultColorScheme) ? 2048 : 1024;
      }

      if (($default & 16) != 0) {
         $dirty |= 24576;
      } else if (($changed & 24576) == 0) {
         $dirty |= $composer3.changedInstance(onResult) ? 16384 : 8192;
      }

      if (($default & 32) != 0) {
         $dirty |= 196608;
      } else if (($changed & 196608) == 0) {
         $dirty |= $composer3.changed(modifier) ? 131072 : 65536;
      }

      // The view model slot is filled even when the caller passed one in. A defaulted view model
      // counts as unchanged (524288) here, and its slot is cleared again once the view model is
      // created.
      if (($changed & 1572864) == 0) {
         $dirty |= (($default & 64) != 0 || !$composer3.changedInstance(fontViewModel)) ? 524288 : 1048576;
      }

      // 599186 = 2 + 16 + 128 + 1024 + 8192 + 65536 + 524288, so every one of the seven slots says
      // unchanged. The mask 599187 also covers the force bit, so the body is skipped only when
      // nothing changed, nothing is forced and the composer allows skipping.
      if ((599187 & $dirty) == 599186 && $composer3.getSkipping()) {
         $composer3.skipToGroupEnd();
      } else {
         $composer3.startDefaults();
         // Bit 0 set means recompose started this run with arguments that are already resolved.
         // While the defaults are still valid they are kept, so the view model is not fetched
         // again.
         if (($changed & 1) != 0 && !$composer3.getDefaultsInvalid()) {
            $composer3.skipToGroupEnd();
            if (($default & 64) != 0) {
               // -3670017 is ~3670016, the mask of bits 19 to 21. Clearing it leaves the view
               // model's change state unknown.
               $dirty &= -3670017;
            }
         } else {
            if (($default & 32) != 0) {
               modifier = i1.l_2.a_5;
            }

            if (($default & 64) != 0) {
               // A ViewModelStoreOwner must be present in the composition. Without one no view
               // model can be obtained, and the call throws.
               ViewModelStoreOwner current$iv = p4.b_2.a.c($composer3, 6);
               if (current$iv == null) {
                  throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               }

               HasDefaultViewModelProviderFactory factoryOwner = current$iv instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)current$iv : null;
               // An owner that provides a default factory also supplies its creation extras. Any
               // other owner gets empty extras.
               androidx.lifecycle.viewmodel.CreationExtras extras$iv = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
               fontViewModel = (ColorSchemeManagerScreenViewModel)p4.d_2.b(n0_2.b(ColorSchemeManagerScreenViewModel.class), current$iv, null, null, extras$iv, $composer3, 0, 0);
               $dirty &= -3670017;
            }
         }

         $composer3.endDefaults();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(359777404, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.FontStyleDialog (FontStyleDialog.kt:53)");
         }

         // These setters run on every composition, before the visibility check, so the view model
         // holds the current strings even while the dialog is hidden. They also turn panel mode
         // off and settings mode on.
         ColorSchemeManagerScreenViewModel.Companion.bind(fontViewModel);
         fontViewModel.setInPanel(false);
         fontViewModel.setInitialColorScheme(initialColorScheme);
         fontViewModel.setDefaultColorScheme(defaultColorScheme);
         fontViewModel.setSettingsMode(true);
         // The key is captured by the dialog content below, where it chooses the card's height.
         String colorSchemeKey = t0.g_2.a.a(p0.b_2.b($composer3, 0));
         $composer3.startReplaceGroup(5004770);
         // The dismiss lambda is remembered and rebuilt only when a different view model instance
         // arrives. The bar's button keys its own click handler on this lambda, so that handler is
         // not rebuilt on every run either.
         boolean viewModelChanged = $composer3.changedInstance(fontViewModel);
         Object it$iv = $composer3.rememberedValue();
         if (viewModelChanged || it$iv == Composer.Companion.getEmpty()) {
            ColorSchemeManagerScreenViewModel viewModel = fontViewModel;
            it$iv = (st.a_2) () -> sendDismissAction(viewModel);
            $composer3.updateRememberedValue(it$iv);
         }

         st.a_2 dismissAction = (st.a_2)it$iv;
         $composer3.endReplaceGroup();
         // When not visible, no dialog is emitted at all, so the card, the bar and the fragment
         // host are not composed.
         if (visible) {
            // Back presses and outside taps are both enabled and reach onDismissRequest. The
            // platform default width is off, so the card's own width limit applies. The third
            // argument takes its default (mask 4).
            DialogProperties properties = new DialogProperties(true, true, null, false, false, 4, null);
            // The caller's modifier is not put on the dialog or the card. It is captured here and
            // used only on the fragment host further down.
            i1.l_2 dialogModifier = modifier;
            // Dialog receives $dirty >> 3 & 14, which moves onDismissRequest's slot from bits 4 to
            // 6 down into the first slot, bits 1 to 3. This tells the dialog whether that callback
            // changed, and 432 sets fixed flags for the other two arguments.
            AndroidDialog_androidKt.Dialog(onDismissRequest, properties, d1.d_2.d(-729493586, true, new p_2() {
               public final void content(Composer $composer, int $changed) {
                  // Masked with 3, the value 2 means the run is not forced and no input changed,
                  // so a skipping composer jumps past this body.
                  if (($changed & 3) == 2 && $composer.getSkipping()) {
                     $composer.skipToGroupEnd();
                  } else {
                     if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-729493586, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.FontStyleDialog.<anonymous> (FontStyleDialog.kt:77)");
                     }

                     i1.l_2.a_2 modifierCompanion = i1.l_2.a_5;
                     // An 8 dp elevation and a 25 dp radius. The same rounded shape is built for
                     // the shadow and for the background, so their corners match.
                     float shadowElevation = c3.h_2.k(8);
                     float cornerRadius = 25;
                     // Rounded, shadowed card limited in width; its height depends on the window size class
                     p2_2.a(
                        t0_2.a(
                           BackgroundKt.c(
                              SizeKt.v(
                                 m1.n_2.b(modifierCompanion, shadowElevation, d0.g_2.c(c3.h_2.k(cornerRadius)), false, 0L, 0L, 28, null),
                                 0.0F,
                                 l2.e_2.b(R.dimen.max_width_tablet_land_alt, $composer, 6),
                                 1,
                                 null
                              ).f(
                                 t0.k_2.h(colorSchemeKey, t0.k_2.b.c()) ? SizeKt.c(modifierCompanion, 0.8F) : SizeKt.f(modifierCompanion, 0.0F, 1, null)
                              ),
                              ExtendedThemeAccessor.INSTANCE.getColors($composer, 6).getBackground(),
                              d0.g_2.c(c3.h_2.k(cornerRadius))
                           )
                        ),
                        d1.d_2.d(-210678414, true, new p_2() {
                           public final void content(Composer $composer, int $changed) {
                              if (($changed & 3) == 2 && $composer.getSkipping()) {
                                 $composer.skipToGroupEnd();
                              } else {
                                 if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventStart(-210678414, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.FontStyleDialog.<anonymous>.<anonymous> (FontStyleDialog.kt:99)");
                                 }

                                 // Only the container colour is set, to the theme background. Mask
                                 // 30 (bits 1 to 4) leaves the four 0L colours at their defaults.
                                 g3_2 topAppBarColors = h3_2.a_5
                                    .j(
                                       ExtendedThemeAccessor.INSTANCE.getColors($composer, 6).getBackground(),
                                       0L,
                                       0L,
                                       0L,
                                       0L,
                                       $composer,
                                       h3_2.g << 15,
                                       30
                                    );
                                 // The bar gets the title and two button lambdas. The first button
                                 // calls onDismissRequest directly, and the second goes through
                                 // the view model's dismiss action.
                                 o0.e_2.a(
                                    FontStyleDialogComposables.INSTANCE.getTitle(),
                                    null,
                                    d1.d_2.d(134632089, true, new p_2() {
                                       public final void content(Composer $composer, int $changed) {
                                          if (($changed & 3) == 2 && $composer.getSkipping()) {
                                             $composer.skipToGroupEnd();
                                          } else {
                                             if (ComposerKt.isTraceInProgress()) {
                                                ComposerKt.traceEventStart(
                                                   134632089, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.FontStyleDialog.<anonymous>.<anonymous>.<anonymous> (FontStyleDialog.kt:110)"
                                                );
                                             }

                                             // Clicking this button closes the dialog through the
                                             // caller's callback without telling the view model.
                                             o0.x0_2.a(
                                                onDismissRequest,
                                                null,
                                                false,
                                                null,
                                                null,
                                                FontStyleDialogComposables.INSTANCE.getNavigationIcon(),
                                                $composer,
                                                196608,
                                                30
                                             );
                                             if (ComposerKt.isTraceInProgress()) {
                                                ComposerKt.traceEventEnd();
                                             }
                                          }
                                       }

                                       @Override
                                       public Object invoke(Object o, Object o1) {
                                          this.content((Composer)o, ((Number)o1).intValue());
                                          return m0_2.a;
                                       }
                                    }, $composer, 54),
                                    d1.d_2.d(-1026984574, true, new q_2() {
                                       public final void content(i0_2 $this$CenterAlignedTopAppBar, Composer $composer, int $changed) {
                                          t_2.f($this$CenterAlignedTopAppBar, "$this$CenterAlignedTopAppBar");
                                          if (($changed & 17) == 16 && $composer.getSkipping()) {
                                             $composer.skipToGroupEnd();
                                          } else {
                                             if (ComposerKt.isTraceInProgress()) {
                                                ComposerKt.traceEventStart(
                                                   -1026984574, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.FontStyleDialog.<anonymous>.<anonymous>.<anonymous> (FontStyleDialog.kt:118)"
                                                );
                                             }

                                             $composer.startReplaceGroup(5004770);
                                             // The handler is rebuilt only when dismissAction
                                             // changes, and dismissAction itself follows the view
                                             // model instance.
                                             boolean actionChanged = $composer.changed(dismissAction);
                                             Object it$iv = $composer.rememberedValue();
                                             if (actionChanged || it$iv == Composer.Companion.getEmpty()) {
                                                it$iv = (st.a_2) () -> {
                                                   dismissAction.a();
                                                   return m0_2.a;
                                                };
                                                $composer.updateRememberedValue(it$iv);
                                             }

                                             st.a_2 onActionClick = (st.a_2)it$iv;
                                             $composer.endReplaceGroup();
                                             // This button calls dismissAction, which sends
                                             // ComposeAction.Dismiss to the view model instead of
                                             // calling onDismissRequest.
                                             o0.x0_2.a(
                                                onActionClick,
                                                null,
                                                false,
                                                null,
                                                null,
                                                FontStyleDialogComposables.INSTANCE.getActionIcon(),
                                                $composer,
                                                196608,
                                                30
                                             );
                                             if (ComposerKt.isTraceInProgress()) {
                                                ComposerKt.traceEventEnd();
                                             }
                                          }
                                       }

                                       @Override
                                       public Object invoke(Object o, Object o1, Object o2) {
                                          this.content((i0_2)o, (Composer)o1, ((Number)o2).intValue());
                                          return m0_2.a;
                                       }
                                    }, $composer, 54),
                                    0.0F,
                                    null,
                                    topAppBarColors,
                                    null,
                                    $composer,
                                    3462,
                                    178
                                 );
                                 if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventEnd();
                                 }
                              }
                           }

                           @Override
                           public Object invoke(Object o, Object o1) {
                              this.content((Composer)o, ((Number)o1).intValue());
                              return m0_2.a;
                           }
                        }, $composer, 54),
                        null,
                        null,
                        null,
                        0,
                        0L,
                        0L,
                        null,
                        d1.d_2.d(
                           862071037,
                           true,
                           new q_2() {
                              public final void content(a0_2 innerPaddings, Composer $composer, int $changed) {
                                 t_2.f(innerPaddings, "innerPaddings");
                                 // innerPaddings only arrives at run time, so its slot is filled
                                 // here: 4 when it changed, 2 when it is equal. The check against
                                 // mask 19 then skips only when the paddings are equal and the run
                                 // is not forced.
                                 if (($changed & 6) == 0) {
                                    $changed |= $composer.changed(innerPaddings) ? 4 : 2;
                                 }

                                 if (($changed & 19) == 18 && $composer.getSkipping()) {
                                    $composer.skipToGroupEnd();
                                 } else {
                                    if (ComposerKt.isTraceInProgress()) {
                                       ComposerKt.traceEventStart(
                                          862071037,
                                          $changed,
                                          -1,
                                          "com.server.auditor.ssh.client.navigation.ui.compose.FontStyleDialog.<anonymous>.<anonymous> (FontStyleDialog.kt:128)"
                                       );
                                    }

                                    // Box that hosts the font picker fragment
                                    i1.l_2 contentModifier = PaddingKt.padding(i1.l_2.a_5, innerPaddings);
                                    // A single Box layout node is emitted by hand. Its measure
                                    // policy, composition locals, key hash and modifier are all
                                    // set on the node before its child is composed.
                                    l0_2 measurePolicy$iv = BoxKt.maybeCachedBoxMeasurePolicy(i1.e_2.a.o(), false);
                                    int compositeKeyHash$iv = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                                    CompositionLocalMap map$iv = $composer.getCurrentCompositionLocalMap();
                                    i1.l_2 modifier$iv = i1.k_2.e($composer, contentModifier);
                                    ComposeUiNode.Companion node$iv = ComposeUiNode.Companion;
                                    st.a_2 factory$iv$iv = node$iv.getConstructor();
                                    // A missing applier is reported before any node is touched.
                                    if ($composer.getApplier() == null) {
                                       ComposablesKt.invalidApplier();
                                    }

                                    $composer.startReusableNode();
                                    // A new node is created on first insertion, and later runs
                                    // reuse the existing node.
                                    if ($composer.getInserting()) {
                                       $composer.createNode(factory$iv$iv);
                                    } else {
                                       $composer.useNode();
                                    }

                                    Composer $this$set$iv$iv = Updater.a($composer);
                                    Updater.c($this$set$iv$iv, measurePolicy$iv, node$iv.getSetMeasurePolicy());
                                    Updater.c($this$set$iv$iv, map$iv, node$iv.getSetResolvedCompositionLocals());
                                    p_2 setCompositeKeyHash$iv = node$iv.getSetCompositeKeyHash();
                                    // The key hash is written only when the node is new or the
                                    // remembered hash differs, so an unchanged hash is not applied
                                    // again.
                                    if ($this$set$iv$iv.getInserting() || !t_2.b($this$set$iv$iv.rememberedValue(), compositeKeyHash$iv)) {
                                       $this$set$iv$iv.updateRememberedValue(compositeKeyHash$iv);
                                       $this$set$iv$iv.apply(compositeKeyHash$iv, setCompositeKeyHash$iv);
                                    }

                                    Updater.c($this$set$iv$iv, modifier$iv, node$iv.getSetModifier());
                                    BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                                    // The caller's modifier is made to fill the available size and
                                    // then gets 15 dp padding at start, end and bottom. Mask 2
                                    // leaves the top padding at its default.
                                    i1.l_2 fillModifier = SizeKt.f(dialogModifier, 0.0F, 1, null);
                                    float sidePadding = 15;
                                    i1.l_2 fragmentModifier = PaddingKt.m(
                                       fillModifier, c3.h_2.k(sidePadding), 0.0F, c3.h_2.k(sidePadding), c3.h_2.k(sidePadding), 2, null
                                    );
                                    $composer.startReplaceGroup(-1633490746);
                                    // The bitwise | makes both changed() calls run every time, so
                                    // each one records its current value. The update lambda is
                                    // rebuilt when either callback changes.
                                    boolean callbacksChanged = $composer.changed(onResult) | $composer.changed(onDismissRequest);
                                    Object it$iv$iv = $composer.rememberedValue();
                                    if (callbacksChanged || it$iv$iv == Composer.Companion.getEmpty()) {
                                       // This is the fragment's update step: it casts its argument
                                       // to NsdFragment and installs the result listener through
                                       // configureFragment.
                                       it$iv$iv = (st.l_2) fragment -> configureFragment(onResult, onDismissRequest, (NsdFragment)fragment);
                                       $composer.updateRememberedValue(it$iv$iv);
                                    }

                                    st.l_2 onUpdate = (st.l_2)it$iv$iv;
                                    $composer.endReplaceGroup();
                                    $composer.startReplaceableGroup(1765406104);
                                    // NsdFragment is hosted with Bundle.EMPTY as its arguments and
                                    // onUpdate as its update lambda, laid out with the padded fill
                                    // modifier.
                                    i4.a_2.a(
                                       NsdFragment.class, fragmentModifier, i4.d_2.b($composer, 0), Bundle.EMPTY, onUpdate, $composer, 0, 0
                                    );
                                    $composer.endReplaceableGroup();
                                    // Closes the Box node opened by startReusableNode. The
                                    // fragment host is its only child.
                                    $composer.endNode();
                                    if (ComposerKt.isTraceInProgress()) {
                                       ComposerKt.traceEventEnd();
                                    }
                                 }
                              }

                              @Override
                              public Object invoke(Object o, Object o1, Object o2) {
                                 this.content((a0_2)o, (Composer)o1, ((Number)o2).intValue());
                                 return m0_2.a;
                              }
                           },
                           $composer,
                           54
                        ),
                        $composer,
                        805306416,
                        508
                     );
                     if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                     }
                  }
               }

               @Override
               public Object invoke(Object o, Object o1) {
                  this.content((Composer)o, ((Number)o1).intValue());
                  return m0_2.a;
               }
            }, $composer3, 54), $composer3, 432 | $dirty >> 3 & 14, 0);
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      // The resolved values, not the raw parameters, are captured for the restart lambda, so a
      // restart reuses the view model that was created instead of fetching a new one.
      ColorSchemeManagerScreenViewModel finalViewModel = fontViewModel;
      // endRestartGroup returns null when nothing in this run can trigger a restart, and then no
      // restart lambda is registered.
      ScopeUpdateScope scope = $composer3.endRestartGroup();
      if (scope != null) {
         i1.l_2 finalModifier = modifier;
         scope.updateScope((composer, force) -> recompose(visible, onDismissRequest, initialColorScheme, defaultColorScheme, onResult, finalModifier, finalViewModel, $changed, $default, (Composer)composer, (Integer)force));
      }

   }

   /**
    * Sends ComposeAction.Dismiss to the given view model. It backs the remembered dismissAction
    * used by the bar's second button.
    */
   private static final m0_2 sendDismissAction(ColorSchemeManagerScreenViewModel $fontViewModel) {
      $fontViewModel.sendComposeAction(ColorSchemeManagerScreenViewModel.ComposeAction.Dismiss.INSTANCE);
      return m0_2.a;
   }

   // Forwards the picked typeface to the caller and then closes the dialog
   private static final m0_2 configureFragment(q_2 onResult, st.a_2 onDismissRequest, NsdFragment fragment) {
      t_2.f(fragment, "fragment");
      // Each update installs a new result listener, so the most recent onResult and
      // onDismissRequest are the ones called.
      fragment.setResultListener((positiveId, path, typefaceModel) -> deliverResult(onResult, onDismissRequest, positiveId, path, typefaceModel));
      return m0_2.a;
   }

   /**
    * onResult runs before onDismissRequest, so the caller has the positive id, path and typeface
    * model before the dialog is closed. The three values are passed on without checks.
    */
   private static final void deliverResult(q_2 onResult, st.a_2 onDismissRequest, Integer positiveId, String path, TypefaceModel typefaceModel) {
      onResult.invoke(positiveId, path, typefaceModel);
      onDismissRequest.a();
   }

   /**
    * This is the restart entry point. ORing 1 into $changed sets the force bit, so the next run
    * keeps the defaults it already resolved. $default is passed on unchanged.
    */
   private static final m0_2 recompose(boolean visible, st.a_2 onDismissRequest, String initialColorScheme, String defaultColorScheme, q_2 onResult, i1.l_2 modifier, ColorSchemeManagerScreenViewModel fontViewModel, int $changed, int $default, Composer $composer, int changedFlags) {
      FontStyleDialog(visible, onDismissRequest, initialColorScheme, defaultColorScheme, onResult, modifier, fontViewModel, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
      return m0_2.a;
   }
}
