/*
 * Builds the email-verification step of sign-in as two composables. The screen function resolves a
 * view model, which it builds from the authentication model and password when none is passed. It
 * reads the email from the authentication model's subtype, routes the view model's success and
 * error flows to the caller's callbacks, and reads its progress and waiting values through State.
 * It then calls the content function, which draws a box holding a form container and a back row;
 * continue and back are enabled only while neither flag is set. Each function registers a restart
 * lambda that calls it again with the same arguments and defaults mask.
 */
package welcome.signin;

import android.content.Context;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import app.auth.components.WelcomeFlowFormContainerKt;
import app.colors.ThemeColors;
import app.effects.EffectsKt;
import app.links.UrlUtils;
import app.theme.ExtendedThemeAccessor;
import app.ui.screens.ComposeButtonKt;
import app.welcome.compose.WelcomeFlowMetrics;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.loginregistration.LoginErrorContainer;
import com.server.auditor.ssh.client.models.account.AppleSingleSignOnAuthentication;
import com.server.auditor.ssh.client.models.account.AuthenticationModel;
import com.server.auditor.ssh.client.models.account.EmailAuthentication;
import com.server.auditor.ssh.client.models.account.EnterpriseSingleSignOnAuthentication;
import com.server.auditor.ssh.client.models.account.GoogleSingleSignOnAuthentication;
import com.server.auditor.ssh.client.navigation.ui.compose.ComposeNavigationHelper;
import com.server.auditor.ssh.client.ui.auth.signin.data.FinishWelcomeSignInAction;
import com.server.auditor.ssh.client.ui.auth.signin.domain.WelcomeSignInVerifyByEmailViewModel;
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeFlowNavGraph;

import dt.m0_2;

import e2.l0_2;

import i1.e_2;
import i1.k_2;

import l2.j_2;

import o0.f3_2;
import o0.x0_2;

import q2.f0_2;
import q2.i_2;
import q2.r0_2;

import st.q_2;

import tt.n0_2;
import tt.t_2;

import x.j0_2;
import x.k0_2;
import x.p0_2;
import x.s0_2;
import x.v0_2;

public abstract class WelcomeSignInVerifyByEmailScreenKt {

   /**
    * Each bit of $default marks an omitted argument. $changed holds bit 0 for a restart plus a
    * 3-bit field per argument, shifted by 1, 4, 7 and so on. Both are merged into $dirty before
    * deciding whether to skip.
    */
   public static final void welcomeSignInVerifyByEmailContent(boolean isTablet, String email, boolean isWaitingForVerification, boolean isProgress, st.a_2 onContinue, st.a_2 onContactUs, final st.a_2 onNavigateBack, Composer $composer, final int $changed, final int $default) {
      int $dirty = $changed;
      t_2.f(onNavigateBack, "onNavigateBack");
      Composer composer = $composer.startRestartGroup(-76631857);
      int tabletDefault = $default & 1;
      // Omitted arguments get field value 3 (here 6) so they never count as changed. Their real
      // defaults are only assigned after the skip test.
      if (tabletDefault != 0) {
         $dirty = $changed | 6;
      } else if (($changed & 6) == 0) {
         // For isTablet, whose field sits at bits 1-3, 4 means changed and 2 means unchanged.
         $dirty = (composer.changed(isTablet) ? 4 : 2) | $changed;
      }
      int emailDefault = $default & 2;
      String shownEmail;
      if (emailDefault != 0) {
         $dirty |= 0x30;
         shownEmail = email;
      } else if (($changed & 0x30) == 0) {
         shownEmail = email;
         $dirty |= composer.changed(email) ? 32 : 16;
      } else {
         shownEmail = email;
      }
      int waitingDefault = $default & 4;
      if (waitingDefault != 0) {
         $dirty |= 0x180;
      } else if (($changed & 0x180) == 0) {
         $dirty |= composer.changed(isWaitingForVerification) ? 256 : 128;
      }
      int progressDefault = $default & 8;
      if (progressDefault != 0) {
         $dirty |= 0xc00;
      } else if (($changed & 0xc00) == 0) {
         $dirty |= composer.changed(isProgress) ? 2048 : 1024;
      }
      int continueDefault = $default & 0x10;
      st.a_2 continueAction;
      if (continueDefault != 0) {
         $dirty |= 0x6000;
         continueAction = onContinue;
      } else if (($changed & 0x6000) == 0) {
         continueAction = onContinue;
         $dirty |= composer.changedInstance(onContinue) ? 16384 : 8192;
      } else {
         continueAction = onContinue;
      }
      int contactUsDefault = $default & 0x20;
      st.a_2 contactUsAction;
      if (contactUsDefault != 0) {
         $dirty |= 0x30000;
         contactUsAction = onContactUs;
      } else {
         contactUsAction = onContactUs;
         if (($changed & 0x30000) == 0) {
            $dirty |= composer.changedInstance(onContactUs) ? 131072 : 65536;
         }
      }
      if (($default & 0x40) != 0) {
         $dirty |= 0x180000;
      } else if (($changed & 0x180000) == 0) {
         $dirty |= composer.changedInstance(onNavigateBack) ? 1048576 : 524288;
      }
      // Skip the whole body when none of the arguments changed.
      if (($dirty & 0x92493) == 599186 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // Defaults are false for isTablet and both flags, an empty email, and no-op callbacks.
         if (tabletDefault != 0) {
            isTablet = false;
         }
         if (emailDefault != 0) {
            shownEmail = "";
         }
         if (waitingDefault != 0) {
            isWaitingForVerification = false;
         }
         if (progressDefault != 0) {
            isProgress = false;
         }
         if (continueDefault != 0) {
            // The default no-op lambda is remembered, so the same instance is reused on later
            // recompositions instead of a new one being created each time.
            composer.startReplaceGroup(1849434622);
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
               remembered = (st.a_2) () -> defaultOnContinue();
               composer.updateRememberedValue(remembered);
            }
            continueAction = (st.a_2) remembered;
            composer.endReplaceGroup();
         }
         st.a_2 continueHandler = continueAction;
         if (contactUsDefault != 0) {
            composer.startReplaceGroup(1849434622);
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
               remembered = (st.a_2) () -> defaultOnContactUs();
               composer.updateRememberedValue(remembered);
            }
            contactUsAction = (st.a_2) remembered;
            composer.endReplaceGroup();
         }
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-76631857, $dirty, -1,
                  "com.server.auditor.ssh.client.ui.auth.signin.presentation.WelcomeSignInVerifyByEmailContent (WelcomeSignInVerifyByEmailScreen.kt:136)");
         }
         i1.l_2.a_2 modifierCompanion = i1.l_2.a_5;
         i1.l_2 rootModifier = s0_2.d(SizeKt.f(modifierCompanion, 0.0F, 1, null), v0_2.f(p0_2.a, composer, 6));
         e_2.a_2 alignments = e_2.a;
         // Root box node holding the form and the back-navigation row.
         l0_2 boxPolicy = BoxKt.g(alignments.o(), false);
         int boxHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
         CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
         i1.l_2 boxModifier = k_2.e(composer, rootModifier);
         ComposeUiNode.Companion node = ComposeUiNode.Companion;
         st.a_2 boxFactory = node.getConstructor();
         // No node can be attached without an applier, so invalidApplier is called before any node
         // is started.
         if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }
         composer.startReusableNode();
         // On first insertion a node is created from the constructor. On recomposition the
         // existing node is reused and only the setters below update it.
         if (composer.getInserting()) {
            composer.createNode(boxFactory);
         } else {
            composer.useNode();
         }
         Composer boxUpdater = Updater.a(composer);
         Updater.c(boxUpdater, boxPolicy, node.getSetMeasurePolicy());
         Updater.c(boxUpdater, boxLocals, node.getSetResolvedCompositionLocals());
         st.p_2 setBoxHash = node.getSetCompositeKeyHash();
         // The composite key hash is written only when inserting or when it differs from the
         // remembered one, so unchanged nodes are not updated again.
         if (boxUpdater.getInserting() || !t_2.b(boxUpdater.rememberedValue(), boxHash)) {
            boxUpdater.updateRememberedValue(boxHash);
            boxUpdater.apply(boxHash, setBoxHash);
         }
         Updater.c(boxUpdater, boxModifier, node.getSetModifier());
         BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
         // Copies into locals so the form lambda captures the resolved values, including the
         // defaults assigned above.
         boolean tablet = isTablet;
         String emailText = shownEmail;
         boolean progress = isProgress;
         boolean waiting = isWaitingForVerification;
         st.a_2 contactHandler = contactUsAction;
         WelcomeFlowFormContainerKt.WelcomeFlowFormContainer(boxScope, isTablet, false, false, d1.d_2.d(-1099982724, true, new q_2() {
            // Link listener body: checks the link argument for null and calls the contact-us
            // callback.
            private static final void onContactUsClick(st.a_2 onContactUs, i_2 it) {
               t_2.f(it, "it");
               onContactUs.a();
            }

            public final void invoke(x.i_2 $this$WelcomeFlowFormContainer, Composer formComposer, int formChanged) {
               t_2.f($this$WelcomeFlowFormContainer, "$this$WelcomeFlowFormContainer");
               // Same skip rule as the outer content: if nothing changed and no restart was
               // requested, the form body keeps its previous output.
               if ((formChanged & 0x11) == 16 && formComposer.getSkipping()) {
                  formComposer.skipToGroupEnd();
                  return;
               }
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-1099982724, formChanged, -1,
                        "com.server.auditor.ssh.client.ui.auth.signin.presentation.WelcomeSignInVerifyByEmailContent.<anonymous>.<anonymous> (WelcomeSignInVerifyByEmailScreen.kt:149)");
               }
               i1.l_2.a_2 modifier = i1.l_2.a_5;
               i1.l_2 logoModifier = SizeKt.z(modifier, null, false, 3, null);
               // isTablet picks the tablet logo drawable and, in the next call, 40 instead of 50.
               r.y_2.b(j_2.b(u1.d_2.k,
                     tablet ? R.drawable.welcome_sign_in_verify_logo_tablet : R.drawable.welcome_sign_in_verify_logo,
                     formComposer, 6), null, logoModifier, null, null, 0.0F, null, formComposer, 432, 120);
               k0_2.a(SizeKt.i(modifier, tablet ? c3.h_2.k(40) : c3.h_2.k(50)), formComposer, 0);
               String title = l2.i_2.b(R.string.welcome_sign_in_verify_email_title, formComposer, 6);
               ExtendedThemeAccessor theme = ExtendedThemeAccessor.INSTANCE;
               q2.v0_2 titleStyle = theme.getExtendedTypography(formComposer, 6).getTitle();
               long titleColor = ThemeColors.getTextPrimary();
               b3.j_2.a_2 textAligns = b3.j_2.b;
               f3_2.b(title, null, titleColor, 0L, null, null, null, 0L, null, b3.j_2.h(textAligns.a()), 0L, 0, false, 0, 0, null,
                     titleStyle, formComposer, 384, 0, 65018);
               float smallGap = 5;
               k0_2.a(SizeKt.i(modifier, c3.h_2.k(smallGap)), formComposer, 6);
               String message = l2.i_2.b(R.string.welcome_sign_in_verify_email_message, formComposer, 6);
               q2.v0_2 messageStyle = theme.getExtendedTypography(formComposer, 6).getBody();
               f3_2.b(message, null, ThemeColors.getTextSecondary(), 0L, null, null, null, 0L, null, b3.j_2.h(textAligns.a()), 0L, 0, false, 0, 0,
                     null, messageStyle, formComposer, 384, 0, 65018);
               k0_2.a(SizeKt.i(modifier, c3.h_2.k(smallGap)), formComposer, 6);
               q2.v0_2 emailStyle = theme.getExtendedTypography(formComposer, 6).getBody();
               long emailColor = ThemeColors.getTextPrimary();
               int emailAlign = textAligns.a();
               int emailOverflow = b3.t_2.a.b();
               // Unlike the title and message calls, this one passes an overflow value from
               // b3.t_2.a.b() and the value 1 in later positions, with masks 3120 and 54778 to
               // match.
               f3_2.b(emailText, null, emailColor, 0L, null, null, null, 0L, null, b3.j_2.h(emailAlign), 0L, emailOverflow, false, 1, 0, null, emailStyle,
                     formComposer, 384, 3120, 54778);
               float largeGap = 30;
               k0_2.a(SizeKt.i(modifier, c3.h_2.k(largeGap)), formComposer, 6);
               // Example: progress false and waiting true gives false, so the button cannot be
               // pressed while verification is pending. Only false/false enables it.
               boolean continueEnabled = !progress && !waiting;
               i1.l_2 buttonModifier = SizeKt.h(modifier, 0.0F, 1, null);
               // The button content gets the same two flags, so its label or indicator always
               // matches the enabled state computed above.
               ComposeButtonKt.blueButton(continueHandler, (androidx.compose.ui.Modifier) buttonModifier, continueEnabled, d1.d_2.d(-84550177, true, new ButtonContentLambda(waiting, progress), formComposer, 54), formComposer, 3120, 0);
               k0_2.a(SizeKt.i(modifier, c3.h_2.k(largeGap)), formComposer, 6);
               String didNotGetText = l2.i_2.b(R.string.welcome_sign_in_verify_email_did_not_get_email, formComposer, 6);
               String contactText = l2.i_2.b(R.string.welcome_sign_in_verify_email_contact_us, formComposer, 6);
               // Group key -521324772 wraps building the annotated text, giving the remembered
               // listener inside a fixed slot position.
               formComposer.startReplaceGroup(-521324772);
               st.a_2 contactCallback = contactHandler;
               q2.d_2.b_2 builder = new q2.d_2.b_2(0, 1, null);
               builder.f(didNotGetText);
               r0_2 linkStyles = new r0_2(new f0_2(ThemeColors.getLinkColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                     null, null, null, null, 65534, null), null, null, null, 14, null);
               formComposer.startReplaceGroup(5004770);
               // The listener is rebuilt only when the contact-us callback compares unequal to the
               // one seen before. Otherwise the same listener instance is reused.
               boolean contactChanged = formComposer.changed(contactCallback);
               Object rememberedListener = formComposer.rememberedValue();
               if (contactChanged || rememberedListener == Composer.Companion.getEmpty()) {
                  rememberedListener = (q2.j_2) link -> onContactUsClick(contactCallback, link);
                  formComposer.updateRememberedValue(rememberedListener);
               }
               q2.j_2 linkListener = (q2.j_2) rememberedListener;
               formComposer.endReplaceGroup();
               // Makes the "contact us" part of the sentence a clickable link.
               builder.a(new i_2.a_2(contactText, linkStyles, linkListener), kotlin.text.s_2.j0(didNotGetText, contactText, 0, false, 6, null),
                     kotlin.text.s_2.j0(didNotGetText, contactText, 0, false, 6, null) + contactText.length());
               q2.d_2 annotatedText = builder.o();
               formComposer.endReplaceGroup();
               q2.v0_2 linkTextStyle = theme.getExtendedTypography(formComposer, 6).getLabel();
               f3_2.c(annotatedText, null, ThemeColors.getTextPrimary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                     linkTextStyle, formComposer, 384, 0, 131066);
               k0_2.a(SizeKt.i(modifier, c3.h_2.k(15)), formComposer, 6);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            }

            @Override
            public Object invoke(Object o, Object o1, Object o2) {
               invoke((x.i_2) o, (Composer) o1, ((Number) o2).intValue());
               return m0_2.a;
            }
         }, composer, 54), composer, 0x6006 | $dirty << 3 & 0x70, 6);
         // Back-navigation row.
         x.b_2.f_2 rowArrangement = x.b_2.a.d();
         // The row fills the width and is given height 48.
         i1.l_2 rowModifier = SizeKt.i(SizeKt.h(modifierCompanion, 0.0F, 1, null), c3.h_2.k(48));
         l0_2 rowPolicy = x.g0_2.b(rowArrangement, alignments.l(), composer, 6);
         int rowHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
         CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
         i1.l_2 rowMaterialized = k_2.e(composer, rowModifier);
         st.a_2 rowFactory = node.getConstructor();
         if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(rowFactory);
         } else {
            composer.useNode();
         }
         Composer rowUpdater = Updater.a(composer);
         Updater.c(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
         Updater.c(rowUpdater, rowLocals, node.getSetResolvedCompositionLocals());
         st.p_2 setRowHash = node.getSetCompositeKeyHash();
         if (rowUpdater.getInserting() || !t_2.b(rowUpdater.rememberedValue(), rowHash)) {
            rowUpdater.updateRememberedValue(rowHash);
            rowUpdater.apply(rowHash, setRowHash);
         }
         Updater.c(rowUpdater, rowMaterialized, node.getSetModifier());
         j0_2 rowScope = j0_2.a;
         // Back uses the same rule as continue, so it cannot be activated while progress or
         // waiting is set.
         boolean backEnabled = !isProgress && !isWaitingForVerification;
         composer.startReplaceGroup(5004770);
         // Bits 19-21 are onNavigateBack's field, and 1048576 (2 << 19) means it changed. Only
         // then is a new navigateBack lambda built; otherwise the remembered one is reused.
         int backChanged = ($dirty & 0x380000) == 1048576 ? 1 : 0;
         Object rememberedBack = composer.rememberedValue();
         if (backChanged != 0 || rememberedBack == Composer.Companion.getEmpty()) {
            rememberedBack = (st.a_2) () -> navigateBack(onNavigateBack);
            composer.updateRememberedValue(rememberedBack);
         }
         st.a_2 backAction = (st.a_2) rememberedBack;
         composer.endReplaceGroup();
         // 196608 is 3 << 16, marking field 5, the getLambda1() content argument, as static.
         x0_2.a(backAction, null, backEnabled, null, null, ComposableSingletonsVerifyByEmail.instance.getLambda1(), composer, 196608, 26);
         k0_2.a(SizeKt.t(modifierCompanion, c3.h_2.k(1)), composer, 6);
         // The first endNode closes the row and the second closes the root box. Each must match
         // one startReusableNode above, or the node tree is left unbalanced.
         composer.endNode();
         composer.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
         // Keeps the resolved continue callback, which may be the remembered default, for the
         // restart lambda below.
         continueAction = continueHandler;
      }
      // endRestartGroup gives null when nothing in this scope can trigger a recomposition.
      // Otherwise the lambda lets this function recompose on its own with the captured arguments.
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         boolean restartTablet = isTablet;
         String restartEmail = shownEmail;
         boolean restartWaiting = isWaitingForVerification;
         boolean restartProgress = isProgress;
         st.a_2 restartContinue = continueAction;
         st.a_2 restartContactUs = contactUsAction;
         // The restart passes the original $changed and $default, so omitted arguments are
         // defaulted again the same way.
         scope.updateScope((restartComposer, force) -> restartContent(restartTablet, restartEmail, restartWaiting, restartProgress,
               restartContinue, restartContactUs, onNavigateBack, $changed, $default, (Composer) restartComposer, (Integer) force));
      }
   }

   /**
    * Default continue callback: does nothing and returns m0_2.a.
    */
   private static final m0_2 defaultOnContinue() {
      return m0_2.a;
   }

   private static final m0_2 defaultOnContactUs() {
      return m0_2.a;
   }

   /**
    * Wraps onNavigateBack so the remembered lambda calls it only when the back action is
    * activated.
    */
   private static final m0_2 navigateBack(st.a_2 onNavigateBack) {
      onNavigateBack.a();
      return m0_2.a;
   }

   private static final m0_2 restartContent(boolean isTablet, String email, boolean isWaitingForVerification, boolean isProgress,
         st.a_2 onContinue, st.a_2 onContactUs, st.a_2 onNavigateBack, int $changed, int $default, Composer composer, int force) {
      // updateChangedFlags gets $changed with bit 0 set. That bit makes the skip test fail, so a
      // restart always re-runs the body.
      welcomeSignInVerifyByEmailContent(isTablet, email, isWaitingForVerification, isProgress, onContinue, onContactUs, onNavigateBack,
            composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
      return m0_2.a;
   }

   /**
    * The password array only reaches the view model factory when the default view model is built.
    * An explicit viewModel argument bypasses it.
    */
   public static final void welcomeSignInVerifyByEmailScreen(final AuthenticationModel authenticationModel, final byte[] password, final st.a_2 onNavigateBack,
         final st.l_2 onNavigateBackWithError, final st.l_2 onSuccessLogin, WelcomeSignInVerifyByEmailViewModel viewModel, Composer $composer,
         final int $changed, final int $default) {
      int $dirty = $changed;
      t_2.f(authenticationModel, "authenticationModel");
      t_2.f(password, "password");
      t_2.f(onNavigateBack, "onNavigateBack");
      t_2.f(onNavigateBackWithError, "onNavigateBackWithError");
      t_2.f(onSuccessLogin, "onSuccessLogin");
      Composer composer = $composer.startRestartGroup(1978481919);
      if (($default & 1) != 0) {
         $dirty = $changed | 6;
      } else if (($changed & 6) == 0) {
         // Bit 3 of this field selects the comparison: clear uses changed (equality), set uses
         // changedInstance (identity).
         $dirty = ((($changed & 8) == 0 ? composer.changed(authenticationModel) : composer.changedInstance(authenticationModel)) ? 4 : 2) | $changed;
      }
      if (($default & 2) != 0) {
         $dirty |= 0x30;
      } else if (($changed & 0x30) == 0) {
         $dirty |= composer.changedInstance(password) ? 32 : 16;
      }
      if (($default & 4) != 0) {
         $dirty |= 0x180;
      } else if (($changed & 0x180) == 0) {
         $dirty |= composer.changedInstance(onNavigateBack) ? 256 : 128;
      }
      if (($default & 8) != 0) {
         $dirty |= 0xc00;
      } else if (($changed & 0xc00) == 0) {
         $dirty |= composer.changedInstance(onNavigateBackWithError) ? 2048 : 1024;
      }
      if (($default & 0x10) != 0) {
         $dirty |= 0x6000;
      } else if (($changed & 0x6000) == 0) {
         $dirty |= composer.changedInstance(onSuccessLogin) ? 16384 : 8192;
      }
      WelcomeSignInVerifyByEmailViewModel resolvedViewModel;
      // An omitted view model gets field value 1 (65536, unchanged) up front, because its real
      // value is resolved later inside the defaults group.
      if ((0x30000 & $changed) == 0) {
         int viewModelBits;
         if (($default & 0x20) == 0) {
            resolvedViewModel = viewModel;
            if (composer.changedInstance(viewModel)) {
               viewModelBits = 131072;
            } else {
               viewModelBits = 65536;
            }
         } else {
            resolvedViewModel = viewModel;
            viewModelBits = 65536;
         }
         $dirty |= viewModelBits;
      } else {
         resolvedViewModel = viewModel;
      }
      // 0x12493 selects bit 0 plus the lowest bit of each of the six fields, and 74898 is 0x12492.
      // Skipping needs every argument unchanged or static and no restart bit.
      if ((0x12493 & $dirty) == 74898 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         composer.startDefaults();
         // On a restart with valid defaults, the defaults group is skipped and the view model
         // captured by the restart lambda is kept instead of being requested again.
         if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
            if (($default & 0x20) != 0) {
               $dirty &= ~0x70000;
            }
         } else if (($default & 0x20) != 0) {
            // Default view model, built from the authentication data.
            WelcomeSignInVerifyByEmailViewModel.Factory factory = new WelcomeSignInVerifyByEmailViewModel.Factory(authenticationModel, password);
            // A ViewModelStoreOwner is required. If p4.b_2.a.c yields null, the call fails with
            // IllegalStateException before any view model is requested.
            ViewModelStoreOwner owner = p4.b_2.a.c(composer, 6);
            if (owner == null) {
               throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            // Owners that implement HasDefaultViewModelProviderFactory supply their own creation
            // extras; any other owner gets CreationExtras.Empty.
            androidx.lifecycle.viewmodel.CreationExtras creationExtras = owner instanceof HasDefaultViewModelProviderFactory
                  ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            resolvedViewModel = (WelcomeSignInVerifyByEmailViewModel) p4.d_2.b(n0_2.b(WelcomeSignInVerifyByEmailViewModel.class),
                  owner, null, factory, creationExtras, composer, 0, 0);
            // Clearing the field makes the fetched view model read as uncertain rather than
            // keeping the unchanged marker set for an omitted argument.
            $dirty &= ~0x70000;
         }
         final WelcomeSignInVerifyByEmailViewModel currentViewModel = resolvedViewModel;
         composer.endDefaults();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1978481919, $dirty, -1,
                  "com.server.auditor.ssh.client.ui.auth.signin.presentation.WelcomeSignInVerifyByEmailScreen (WelcomeSignInVerifyByEmailScreen.kt:83)");
         }
         // The tablet flag comes from the WelcomeFlowMetrics composition local and is passed
         // straight to the content.
         boolean isTablet = ((WelcomeFlowMetrics) composer.consume(WelcomeFlowNavGraph.getLocalWelcomeFlowMetrics())).isTablet();
         final Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
         String email;
         // Four authentication model subtypes carry an email. Any other subtype throws dt.s_2, so
         // a new subtype has to be handled here.
         if (authenticationModel instanceof EmailAuthentication) {
            email = ((EmailAuthentication) authenticationModel).getEmail();
         } else if (authenticationModel instanceof EnterpriseSingleSignOnAuthentication) {
            email = ((EnterpriseSingleSignOnAuthentication) authenticationModel).getEmail();
         } else if (authenticationModel instanceof AppleSingleSignOnAuthentication) {
            email = ((AppleSingleSignOnAuthentication) authenticationModel).getEmail();
         } else {
            if (!(authenticationModel instanceof GoogleSingleSignOnAuthentication)) {
               throw new dt.s_2();
            }
            email = ((GoogleSingleSignOnAuthentication) authenticationModel).getEmail();
         }
         // rememberUpdatedState keeps one State whose value is replaced with the latest email on
         // each recomposition.
         State emailState = SnapshotStateKt.rememberUpdatedState(email, composer, 0);
         iu.f_2 onSuccessLoginFlow = currentViewModel.getOnSuccessLogin();
         composer.startReplaceGroup(5004770);
         // Bits 13-15 are onSuccessLogin's field, and 16384 (2 << 13) means it changed. This
         // rebuilds the handler so the collector calls the current callback.
         int successChanged = ($dirty & 0xe000) == 16384 ? 1 : 0;
         Object rememberedSuccess = composer.rememberedValue();
         if (successChanged != 0 || rememberedSuccess == Composer.Companion.getEmpty()) {
            rememberedSuccess = (st.l_2) action -> finishSignIn(onSuccessLogin, (FinishWelcomeSignInAction) action);
            composer.updateRememberedValue(rememberedSuccess);
         }
         st.l_2 successHandler = (st.l_2) rememberedSuccess;
         composer.endReplaceGroup();
         // Each success event goes to finishSignIn, which passes the pro-mode flag to
         // onSuccessLogin.
         EffectsKt.collectFlow(onSuccessLoginFlow, null, null, successHandler, composer, 0, 6);
         iu.f_2 onErrorFlow = currentViewModel.getOnError();
         composer.startReplaceGroup(5004770);
         // Same rule for onNavigateBackWithError, whose field is bits 10-12; 2048 means it
         // changed.
         int errorChanged = ($dirty & 0x1c00) == 2048 ? 1 : 0;
         Object rememberedError = composer.rememberedValue();
         if (errorChanged != 0 || rememberedError == Composer.Companion.getEmpty()) {
            rememberedError = (st.l_2) error -> navigateBackWithError(onNavigateBackWithError, (LoginErrorContainer) error);
            composer.updateRememberedValue(rememberedError);
         }
         st.l_2 errorHandler = (st.l_2) rememberedError;
         composer.endReplaceGroup();
         EffectsKt.collectFlow(onErrorFlow, null, null, errorHandler, composer, 0, 6);
         State progressState = l4.a_2.b(currentViewModel.isProgress(), null, null, null, composer, 0, 7);
         State waitingState = l4.a_2.b(currentViewModel.isWaitingForVerification(), null, null, null, composer, 0, 7);
         // A no-op back-press handler, remembered once and passed to d.d_2.a together with false.
         composer.startReplaceGroup(1849434622);
         Object rememberedBackPress = composer.rememberedValue();
         Composer.Companion composerCompanion = Composer.Companion;
         if (rememberedBackPress == composerCompanion.getEmpty()) {
            rememberedBackPress = (st.a_2) () -> ignoreBackPress();
            composer.updateRememberedValue(rememberedBackPress);
         }
         st.a_2 backPressHandler = (st.a_2) rememberedBackPress;
         composer.endReplaceGroup();
         d.d_2.a(false, backPressHandler, composer, 54, 0);
         ComposeNavigationHelper.showTopBar(true, composer, 6);
         // The State values are read here, so a new email, waiting or progress value invalidates
         // this scope and reaches the content.
         String emailText = emailValue(emailState);
         boolean waiting = isWaitingValue(waitingState);
         boolean progress = isProgressValue(progressState);
         composer.startReplaceGroup(5004770);
         boolean viewModelChanged = composer.changedInstance(currentViewModel);
         Object rememberedContinue = composer.rememberedValue();
         if (viewModelChanged || rememberedContinue == composerCompanion.getEmpty()) {
            // Rebuilt only when a different view model instance is seen, so the content gets the
            // same continue callback between recompositions.
            rememberedContinue = (st.a_2) () -> continueClicked(currentViewModel);
            composer.updateRememberedValue(rememberedContinue);
         }
         st.a_2 continueAction = (st.a_2) rememberedContinue;
         composer.endReplaceGroup();
         composer.startReplaceGroup(5004770);
         boolean contextChanged = composer.changedInstance(context);
         Object rememberedContactUs = composer.rememberedValue();
         if (contextChanged || rememberedContactUs == composerCompanion.getEmpty()) {
            // Captures the current Context. A different Context rebuilds the lambda so the page
            // opens with the current one.
            rememberedContactUs = (st.a_2) () -> openContactSupport(context);
            composer.updateRememberedValue(rememberedContactUs);
         }
         st.a_2 contactUsAction = (st.a_2) rememberedContactUs;
         composer.endReplaceGroup();
         // Stored back so the restart lambda captures the resolved view model rather than the
         // possibly omitted argument.
         resolvedViewModel = currentViewModel;
         // Only onNavigateBack's change bits are passed on. $dirty << 12 moves its field from bits
         // 7-9 to bits 19-21, the content's seventh field, and 0x380000 masks the rest away. The
         // other arguments arrive uncertain and are compared again there.
         welcomeSignInVerifyByEmailContent(isTablet, emailText, waiting, progress, continueAction, contactUsAction, onNavigateBack, composer,
               $dirty << 12 & 0x380000, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         WelcomeSignInVerifyByEmailViewModel restartViewModel = resolvedViewModel;
         scope.updateScope((restartComposer, force) -> restartScreen(authenticationModel, password, onNavigateBack, onNavigateBackWithError,
               onSuccessLogin, restartViewModel, $changed, $default, (Composer) restartComposer, (Integer) force));
      }
   }

   private static final String emailValue(State emailState) {
      return (String) emailState.getValue();
   }

   private static final m0_2 continueClicked(WelcomeSignInVerifyByEmailViewModel viewModel) {
      viewModel.onContinueClicked();
      return m0_2.a;
   }

   private static final m0_2 openContactSupport(Context context) {
      // The support page address comes from a string resource and is opened through
      // UrlUtils.openUrl with the captured context.
      String url = context.getString(R.string.termius_contact_support_page_url);
      t_2.e(url, "getString(...)");
      UrlUtils.openUrl(context, url);
      return m0_2.a;
   }

   private static final m0_2 restartScreen(AuthenticationModel authenticationModel, byte[] password, st.a_2 onNavigateBack,
         st.l_2 onNavigateBackWithError, st.l_2 onSuccessLogin, WelcomeSignInVerifyByEmailViewModel viewModel, int $changed, int $default,
         Composer composer, int force) {
      welcomeSignInVerifyByEmailScreen(authenticationModel, password, onNavigateBack, onNavigateBackWithError, onSuccessLogin, viewModel,
            composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
      return m0_2.a;
   }

   /**
    * Only isProModeActive from the finish action is passed to the caller's success callback.
    */
   private static final m0_2 finishSignIn(st.l_2 onSuccessLogin, FinishWelcomeSignInAction it) {
      t_2.f(it, "it");
      onSuccessLogin.invoke(it.isProModeActive());
      return m0_2.a;
   }

   /**
    * Passes the error container unchanged to the caller, after a null check.
    */
   private static final m0_2 navigateBackWithError(st.l_2 onNavigateBackWithError, LoginErrorContainer it) {
      t_2.f(it, "it");
      onNavigateBackWithError.invoke(it);
      return m0_2.a;
   }

   /**
    * Unboxes the State's Boolean for the content's progress flag.
    */
   private static final boolean isProgressValue(State progressState) {
      return (Boolean) progressState.getValue();
   }

   private static final boolean isWaitingValue(State waitingState) {
      return (Boolean) waitingState.getValue();
   }

   /**
    * Back presses sent to this handler do nothing.
    */
   private static final m0_2 ignoreBackPress() {
      return m0_2.a;
   }
}
