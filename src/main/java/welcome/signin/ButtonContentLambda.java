/*
 * Supplies the content of the sign-in verification button and picks one of three layouts from two
 * flags fixed at construction. The Object-typed invoke casts its arguments and forwards them to
 * the typed invoke, which draws the chosen layout with the composer it is given.
 */
package welcome.signin;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.common.AttrColors;
import app.theme.ExtendedThemeAccessor;

import c3.h_2;

import com.server.auditor.ssh.client.R;

import dt.m0_2;

import l2.i_2;

import o0.f3_2;
import o0.j2_2;

import st.q_2;

import tt.t_2;

import x.i0_2;
import x.k0_2;

/**
 * Built by the verification screen with the same waiting and progress flags that decide whether
 * the button is enabled. The waiting flag is checked first, so it wins when both are true.
 */
final class ButtonContentLambda implements q_2 {
   final boolean isWaitingForVerification;
   final boolean isProgress;

   ButtonContentLambda(boolean isWaitingForVerification, boolean isProgress) {
      this.isWaitingForVerification = isWaitingForVerification;
      this.isProgress = isProgress;
   }

   public final void invoke(i0_2 buttonScope, Composer composer, int changed) {
      t_2.f(buttonScope, "$this$BlueTermiusButton");
      // With bit 0 clear, bit 4 set and the composer skipping, the previous output is kept and
      // nothing below runs.
      if ((changed & 0x11) == 16 && composer.getSkipping()) {
         composer.skipToGroupEnd();
         return;
      }
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-84550177, changed, -1,
               "com.server.auditor.ssh.client.ui.auth.signin.presentation.WelcomeSignInVerifyByEmailContent.<anonymous>.<anonymous>.<anonymous> (WelcomeSignInVerifyByEmailScreen.kt:208)");
      }
      if (this.isWaitingForVerification) {
         // Each branch has its own replace-group key, so switching branches replaces the earlier
         // content instead of reusing its slots.
         composer.startReplaceGroup(-1983395913);
         f3_2.b(i_2.b(R.string.welcome_sign_in_verify_email_button_waiting, composer, 6), null, 0L, 0L, null, null, null,
               0L, null, null, 0L, 0, false, 0, 0, null, ExtendedThemeAccessor.INSTANCE.getExtendedTypography(composer, 6).getLabel(), composer, 0, 0, 65534);
         i1.l_2.a_2 modifier = i1.l_2.a_5;
         k0_2.a(SizeKt.t(modifier, h_2.k(10)), composer, 6);
         // The waiting branch adds the same j2_2.a call as the progress branch (size 14, stroke 2,
         // colorInactive), after the label and a k0_2.a item of width 10.
         long indicatorColor = AttrColors.colorFromAttr(R.attr.colorInactive, composer, 6);
         float strokeWidth = h_2.k(2);
         j2_2.a(SizeKt.p(modifier, h_2.k(14)), indicatorColor, strokeWidth, 0L, 0, composer, 390, 24);
         composer.endReplaceGroup();
      } else if (this.isProgress) {
         composer.startReplaceGroup(-1982754244);
         long indicatorColor = AttrColors.colorFromAttr(R.attr.colorInactive, composer, 6);
         float strokeWidth = h_2.k(2);
         j2_2.a(SizeKt.p(i1.l_2.a_5, h_2.k(14)), indicatorColor, strokeWidth, 0L, 0, composer, 390, 24);
         composer.endReplaceGroup();
      } else {
         composer.startReplaceGroup(-1982402673);
         f3_2.b(i_2.b(R.string.have_verified_this_device, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
               0, false, 0, 0, null, ExtendedThemeAccessor.INSTANCE.getExtendedTypography(composer, 6).getLabel(), composer, 0, 0, 65534);
         composer.endReplaceGroup();
      }
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }
   }

   @Override
   public Object invoke(Object o, Object o1, Object o2) {
      invoke((i0_2) o, (Composer) o1, ((Number) o2).intValue());
      return m0_2.a;
   }
}
