/*
 * Draws one tappable row of the key selector's action list: a strip sized with 60 dp whose
 * background fill and clip share one rounded shape, holding a 16 dp icon, a 10 dp gap, the title
 * in the theme's body style, a spacer and, when crownVisible is true, a 14 dp crown icon. The
 * public composable first packs every argument into a 3-bit slot of dirty. It then either takes
 * the skip branch or resolves defaults, builds the row node and emits its children. On both paths
 * it ends by registering a restart lambda, which re-enters it through the two Unit-returning
 * wrappers.
 */
package app.keyselector;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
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

import b3.TextAlign;

import app.theme.ExtendedThemeAccessor;

import c3.Dp;

import com.server.auditor.ssh.client.R;

import d0.RoundedCornerShape;
import d0.RoundedCornerShapeKt;

import dt.Unit;

import e2.MeasurePolicy;

import i1.Alignment;
import i1.ComposedModifierKt;
import i1.Modifier;

import l2.VectorResources_androidKt;

import m1.ClipKt;

import o0.IconKt;
import o0.TextKt;

import p1.Color;

import q2.TextStyle;

import st.Function0;
import kotlin.jvm.functions.Function2;

import tt.Intrinsics;

import u1.ImageVector;

import x.Arrangement;
import x.RowKt;
import x.RowScopeInstance;
import x.SpacerKt;
import x.i0_2;

public abstract class KeySelectorActionsListItemKt {

   /**
    * Entry point for the restart lambda registered at the end of KeySelectorActionsListItem; it
    * forwards every argument unchanged to restartKeySelectorActionsListItem and returns its Unit
    * so it can serve as that lambda's result.
    */
   public static Unit KeySelectorActionsListItemWithComposer(Modifier modifier, boolean actionSelected, ImageVector iconImage, String title, int horizontalPadding, int verticalPadding, boolean crownVisible, Function0 onClickAction, int changedFlags, int defaultFlags, Composer composer, int changed) {
      return restartKeySelectorActionsListItem(modifier, actionSelected, iconImage, title, horizontalPadding, verticalPadding, crownVisible, onClickAction, changedFlags, defaultFlags, composer, changed);
   }

   /**
    * changed1 holds one default bit per parameter in declaration order: 1 modifier, 2
    * actionSelected, 4 iconImage, 8 title, 16 horizontalPadding, 0x20 verticalPadding, 0x40
    * crownVisible, 0x80 onClickAction. Only modifier, the two paddings and crownVisible get
    * default values below; for the other four a default bit just fills their slot and the passed
    * value is kept.
    */
   public static final void KeySelectorActionsListItem(Modifier modifier, boolean actionSelected, ImageVector iconImage, String title, int horizontalPadding, int verticalPadding, boolean crownVisible, Function0 onClickAction, Composer composer, int changed, int changed1) {
      int dirty = changed;
      Intrinsics.f(iconImage, "iconImage");
      Intrinsics.f(title, "title");
      Intrinsics.f(onClickAction, "onClickAction");
      Composer composer2 = composer.g(1771770067);
      // dirty keeps one 3-bit slot per parameter, starting at bit 1 and moving up three bits each
      // time (6, 0x30, 0x180, ...). A default bit fills both slot bits. Otherwise, if the caller
      // left the slot at zero, it gets the upper bit when the composer call on that argument
      // returns true and the lower bit when it returns false. A non-zero caller slot is kept as
      // given.
      int modifierDefault = changed1 & 1;
      Modifier itemModifier;
      if(modifierDefault != 0) {
         dirty = changed | 6;
         itemModifier = modifier;
      }
      else if((changed & 6) == 0) {
         itemModifier = modifier;
         dirty = (composer2.T(modifier) ? 4 : 2) | changed;
      }
      else {
         itemModifier = modifier;
      }

      if((changed1 & 2) != 0) {
         dirty |= 0x30;
      }
      else if((changed & 0x30) == 0) {
         dirty |= (composer2.a(actionSelected) ? 0x20 : 16);
      }

      if((changed1 & 4) != 0) {
         dirty |= 0x180;
      }
      else if((changed & 0x180) == 0) {
         dirty |= (composer2.T(iconImage) ? 0x100 : 0x80);
      }

      if((changed1 & 8) != 0) {
         dirty |= 0xC00;
      }
      else if((changed & 0xC00) == 0) {
         dirty |= (composer2.T(title) ? 0x800 : 0x400);
      }

      int horizontalPaddingDefault = changed1 & 16;
      if(horizontalPaddingDefault != 0) {
         dirty |= 0x6000;
      }
      else if((changed & 0x6000) == 0) {
         dirty |= (composer2.c(horizontalPadding) ? 0x4000 : 0x2000);
      }

      int verticalPaddingDefault = changed1 & 0x20;
      if(verticalPaddingDefault != 0) {
         dirty |= 0x30000;
      }
      else if((changed & 0x30000) == 0) {
         dirty |= (composer2.c(verticalPadding) ? 0x20000 : 0x10000);
      }

      int crownVisibleDefault = changed1 & 0x40;
      if(crownVisibleDefault != 0) {
         dirty |= 0x180000;
      }
      else if((changed & 0x180000) == 0) {
         dirty |= (composer2.a(crownVisible) ? 0x100000 : 0x80000);
      }

      if((changed1 & 0x80) != 0) {
         dirty |= 0xC00000;
      }
      else if((changed & 0xC00000) == 0) {
         dirty |= (composer2.E(onClickAction) ? 0x800000 : 0x400000);
      }

      // Mask 0x492493 keeps bit 0 plus the lower bit of all eight slots, so the skip branch needs
      // bit 0 clear, every slot's lower bit set, and composer2.h() true. For example, a title slot
      // holding only 0x800 fails the test, while 0x400 or a default's 0xC00 passes.
      if((dirty & 0x492493) == 0x492492 && composer2.h()) {
         composer2.K();
      }
      else {
         // Defaults are applied only on this drawing path; on the skip path the parameters stay as
         // passed, and that is how the restart lambda captures them.
         if(modifierDefault != 0) {
            itemModifier = Modifier.a_5;
         }

         if(horizontalPaddingDefault != 0) {
            // A factor of 1 gives 5 dp corners in the shape computed below.
            horizontalPadding = 1;
         }

         if(verticalPaddingDefault != 0) {
            verticalPadding = 1;
         }

         if(crownVisibleDefault != 0) {
            crownVisible = false;
         }

         if(ComposerKt.J()) {
            ComposerKt.R(1771770067, dirty, -1, "com.server.auditor.ssh.client.ui.keyselector.components.KeySelectorActionsListItem (KeySelectorActionsListItem.kt:43)");
         }

         // top corners scale with horizontalPadding, bottom corners with verticalPadding
         float cornerRadius = 5;
         // Each corner is 5 dp times its factor. With horizontalPadding 3 and verticalPadding 1
         // the top two corners come out at 15 dp and the bottom two at 5 dp; a factor of 0 gives
         // square corners.
         float radius = Dp.k(cornerRadius);
         float topFactor = horizontalPadding;
         float topStart = Dp.k(radius * topFactor);
         float topEnd = Dp.k(Dp.k(cornerRadius) * topFactor);
         float baseRadius = Dp.k(cornerRadius);
         float bottomFactor = verticalPadding;
         float bottomStart = Dp.k(baseRadius * bottomFactor);
         RoundedCornerShape shape = RoundedCornerShapeKt.d(topStart, topEnd, Dp.k(Dp.k(cornerRadius) * bottomFactor), bottomStart);
         Modifier.Companion modifierCompanion = Modifier.a_5;
         long backgroundColor;
         // actionSelected only switches the fill between the theme's selectedBackground and
         // background colors; nothing else in the row reads it.
         if(actionSelected) {
            composer2.U(1949597948);
            backgroundColor = ExtendedThemeAccessor.INSTANCE.getColors(composer2, 6).getSelectedBackground();
            composer2.O();
         }
         else {
            composer2.U(1949686391);
            backgroundColor = ExtendedThemeAccessor.INSTANCE.getColors(composer2, 6).getBackground();
            composer2.O();
         }

         // BackgroundKt.c and ClipKt.a receive the same shape, so the filled area and the clipped
         // area have identical corners.
         Modifier itemBackground = SizeKt.i(SizeKt.h(ClipKt.a(BackgroundKt.c(itemModifier, backgroundColor, shape), shape), 0.0F, 1, null), Dp.k(60));
         composer2.U(5004770);
         // The click wrapper is rebuilt when the onClickAction slot, read with mask 0x1C00000,
         // equals 0x800000 (composer2.E returned true for it), or when the stored value equals the
         // Composer.a.a() marker. Otherwise the lambda stored earlier by composer2.s is reused.
         int onClickChanged = ((0x1C00000 & dirty) == 0x800000 ? 1 : 0);
         Object rememberedClick = composer2.C();
         if(onClickChanged != 0 || rememberedClick == Composer.a.a()) {
            rememberedClick = (Function0) () -> invokeOnClick(onClickAction);
            composer2.s(rememberedClick);
         }

         Function0 onClick = (Function0) rememberedClick;
         composer2.O();
         // The clickable layer wraps the sized, clipped strip before the 16 dp padding is added,
         // so that padding sits inside the clickable area.
         Modifier clickableModifier = ClickableKt.f(itemBackground, false, null, null, onClick, 7, null);
         // contentSize is used twice: as the row padding here and as both dimensions of the icon
         // below.
         float contentSize = 16;
         Modifier rowModifier = PaddingKt.k(clickableModifier, Dp.k(contentSize), 0.0F, 2, null);
         Alignment.Vertical verticalAlignment = Alignment.a.i();
         MeasurePolicy measurePolicy = RowKt.b(Arrangement.a.e(), verticalAlignment, composer2, 48);
         // The row node's measure policy, local map, key hash and materialized modifier are
         // written through the updater in this order. The key hash is rewritten only when
         // updater.e() is true or the stored value differs. The icon, spacers, text and crown
         // below are emitted before composer2.u().
         int compositeKeyHash = ComposablesKt.a(composer2, 0);
         CompositionLocalMap localMap = composer2.q();
         Modifier materializedModifier = ComposedModifierKt.e(composer2, rowModifier);
         ComposeUiNode.Companion nodeCompanion = ComposeUiNode.i;
         Function0 nodeConstructor = nodeCompanion.a();
         if(composer2.i() == null) {
            ComposablesKt.c();
         }

         composer2.H();
         if(composer2.e()) {
            composer2.w(nodeConstructor);
         }
         else {
            composer2.r();
         }

         Composer updater = Updater.a(composer2);
         Updater.c(updater, measurePolicy, nodeCompanion.c());
         Updater.c(updater, localMap, nodeCompanion.e());
         Function2 setCompositeKeyHash = nodeCompanion.b();
         if(updater.e() || !Intrinsics.b(updater.C(), compositeKeyHash)) {
            updater.s(compositeKeyHash);
            updater.x(compositeKeyHash, setCompositeKeyHash);
         }

         Updater.c(updater, materializedModifier, nodeCompanion.d());
         RowScopeInstance rowScope = RowScopeInstance.a;
         // The caller's modifier is the base for the row, its background and its click area. The
         // icon and crown modifiers start from the bare Modifier companion.
         Modifier iconModifier = SizeKt.i(SizeKt.t(modifierCompanion, Dp.k(contentSize)), Dp.k(contentSize));
         ExtendedThemeAccessor theme = ExtendedThemeAccessor.INSTANCE;
         // dirty >> 6 & 14 moves the iconImage slot (0x380) down to the icon call's first slot, so
         // for example 0x100 becomes 4. The 0x30 fills the second slot, which belongs to the null
         // argument.
         IconKt.b(iconImage, null, iconModifier, theme.getColors(composer2, 6).getIconTint(), composer2, dirty >> 6 & 14 | 0x30, 0);
         SpacerKt.a(SizeKt.t(modifierCompanion, Dp.k(10)), composer2, 6);
         TextStyle textStyle = theme.getTypography(composer2, 6).getBody();
         // dirty >> 9 & 14 moves the title slot (0x1C00) to the first slot in the same way, so
         // 0x800 becomes 4.
         TextKt.b(title, null, theme.getColors(composer2, 6).getTextColor(), 0L, null, null, null, 0L, null, TextAlign.h(TextAlign.b.a()), 0L, 0, false, 0, 0, null, textStyle, composer2, dirty >> 9 & 14, 0, 65018);
         SpacerKt.a(i0_2.b(rowScope, modifierCompanion, 1.0F, false, 2, null), composer2, 0);
         composer2.U(1902332272);
         // The crown appears only when crownVisible is true; KeySelectorActionsList passes !isPro
         // here for its certificate row.
         if(crownVisible) {
            ImageVector crownIcon = VectorResources_androidKt.b(ImageVector.k, R.drawable.upgrade_pro_icon, composer2, 54);
            long crownTint = Color.b.g();
            IconKt.b(crownIcon, null, SizeKt.p(modifierCompanion, Dp.k(14)), crownTint, composer2, 3120, 0);
         }

         composer2.O();
         composer2.u();
         if(ComposerKt.J()) {
            ComposerKt.Q();
         }
      }

      // The lambda captures the resolved modifier, paddings and crownVisible, but it passes the
      // original changed and changed1, so any default bits are applied again on restart. It is
      // registered on both paths whenever composer2.j() returns non-null.
      ScopeUpdateScope scopeUpdateScope = composer2.j();
      if(scopeUpdateScope != null) {
         Modifier capturedModifier = itemModifier;
         int capturedHorizontalPadding = horizontalPadding;
         int capturedVerticalPadding = verticalPadding;
         boolean capturedCrownVisible = crownVisible;
         scopeUpdateScope.a((composerArg, force) -> KeySelectorActionsListItemWithComposer(capturedModifier, actionSelected, iconImage, title, capturedHorizontalPadding, capturedVerticalPadding, capturedCrownVisible, onClickAction, changed, changed1, (Composer) composerArg, (Integer) force));
      }
   }

   /**
    * Calls onClickAction once and returns Unit.a, which gives the remembered click wrapper the
    * Unit-returning form it needs.
    */
   private static final Unit invokeOnClick(Function0 onClickAction) {
      onClickAction.a();
      return Unit.a;
   }

   /**
    * Re-enters KeySelectorActionsListItem, passing changedFlags with bit 0 set through
    * RecomposeScopeImplKt.a, and passing the default flags unchanged.
    */
   private static final Unit restartKeySelectorActionsListItem(Modifier modifier, boolean actionSelected, ImageVector iconImage, String title, int horizontalPadding, int verticalPadding, boolean crownVisible, Function0 onClickAction, int changedFlags, int defaultFlags, Composer composer, int changed) {
      KeySelectorActionsListItem(modifier, actionSelected, iconImage, title, horizontalPadding, verticalPadding, crownVisible, onClickAction, composer, RecomposeScopeImplKt.a(changedFlags | 1), defaultFlags);
      return Unit.a;
   }
}
