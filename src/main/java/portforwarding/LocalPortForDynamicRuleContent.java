/*
 * Supplies the content lambda for the local dynamic port forwarding route, which the route's
 * registration hands to the tablet panel wrapper. The constructor captures the suite type, the
 * decoded route, the nav controller and the pane-dismiss callback. Each composition reads the
 * wizard data from the route and wraps the controller in back and navigate callbacks. It then
 * passes these to PortForwardingLocalPortForDynamicScreen.Screen, asking it to resolve its own
 * view model.
 */
package portforwarding;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.r1_2;

import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute;

import dt.m0_2;

import st.a_2;
import st.l_2;
import st.q_2;

import t0.k_2;

import tt.t_2;

final class LocalPortForDynamicRuleContent implements q_2 {
  /**
   * Copied straight from the constructor; only read inside invoke, where each value feeds one
   * callback or one Screen argument.
   */
  final String $navigationSuiteType;
  final PortForwardingNavGraphRoute.LocalPortForDynamicRuleRoute $route;
  final r1_2 $navController;
  final a_2 $dismissDetailPane;

  LocalPortForDynamicRuleContent(String navigationSuiteType, PortForwardingNavGraphRoute.LocalPortForDynamicRuleRoute route, r1_2 navController, a_2 dismissDetailPane) {
    this.$navigationSuiteType = navigationSuiteType;
    this.$route = route;
    this.$navController = navController;
    this.$dismissDetailPane = dismissDetailPane;
  }

  // Pops the back stack, or dismisses the detail pane when there is nothing to pop.
  private static final m0_2 navigateBack(final r1_2 navController, final a_2 dismissDetailPane) {
    if (navController.B() != null) {
      navController.T();
    } else {
      dismissDetailPane.a();
    }
    return m0_2.a;
  }

  /**
   * Sends the route object to androidx.navigation.m0_2.S with null for the two arguments that
   * follow it; the result is always m0_2.a.
   */
  private static final m0_2 navigate(final r1_2 navController, final Object it) {
    t_2.f(it, "it");
    androidx.navigation.m0_2.S(navController, it, null, null, 6, null);
    return m0_2.a;
  }

  @Override
  public Object invoke(Object obj, Object obj2, Object obj3) {
    // Generic entry point: the first argument is unwrapped through k_2.k() into the String that
    // the typed overload receives, and the third is the Number holding the changed flags.
    invoke(((k_2) obj).k(), (Composer) obj2, ((Number) obj3).intValue());
    return m0_2.a;
  }

  public final void invoke(String it, Composer composer, int changed) {
    t_2.f(it, "it");
    // When bits 0 and 4 of changed come to exactly 16 and composer.h() is true, only K() is
    // called, so no callback is rebuilt and Screen is not called.
    if ((changed & 17) == 16 && composer.h()) {
      composer.K();
      return;
    }
    if (ComposerKt.J()) {
      ComposerKt.R(-61305370, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.registerLocalPortForDynamicRuleRoute.<anonymous>.<anonymous> (ComposePortForwardingLocalPortForDynamicScreen.kt:88)");
    }
    // inPanel is the result of k_2.h on the suite type and k_2.b.c(), and it reaches Screen
    // unchanged.
    boolean inPanel = k_2.h(this.$navigationSuiteType, k_2.b.c());
    i1.l_2 modifier = SizeKt.f(i1.l_2.a_5, 0.0f, 1, null);
    PortForwardingWizardData wizardData = this.$route.getWizardData();
    composer.U(-1633490746);
    // The back callback is rebuilt only when E or T returns true for one of its two captures, or
    // when C() returns the Composer.a.a() sentinel; otherwise the stored lambda is reused, so
    // Screen gets the same instance.
    boolean backChanged = composer.E(this.$navController) | composer.T(this.$dismissDetailPane);
    final r1_2 navController = this.$navController;
    final a_2 dismissDetailPane = this.$dismissDetailPane;
    Object rememberedBack = composer.C();
    if (backChanged || rememberedBack == Composer.a.a()) {
      rememberedBack = (a_2) () -> {
        return navigateBack(navController, dismissDetailPane);
      };
      composer.s(rememberedBack);
    }
    a_2 onBack = (a_2) rememberedBack;
    composer.O();
    composer.U(5004770);
    // The navigate callback captures only the controller, so only E(navController) decides whether
    // it is rebuilt.
    boolean navigateChanged = composer.E(this.$navController);
    final r1_2 navController2 = this.$navController;
    Object rememberedNavigate = composer.C();
    if (navigateChanged || rememberedNavigate == Composer.a.a()) {
      rememberedNavigate = (l_2) route -> {
        return navigate(navController2, route);
      };
      composer.s(rememberedNavigate);
    }
    l_2 onNavigate = (l_2) rememberedNavigate;
    composer.O();
    // Screen's view model argument is null, and the final 32 sets bit 5 of its defaults mask,
    // which makes Screen obtain the view model itself.
    PortForwardingLocalPortForDynamicScreen.Screen(modifier, inPanel, wizardData, onBack, onNavigate, null, composer, 6, 32);
    if (ComposerKt.J()) {
      ComposerKt.Q();
    }
  }
}
