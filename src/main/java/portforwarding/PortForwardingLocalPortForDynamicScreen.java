/*
 * Builds the screen for a dynamic forwarding rule's local port and registers its navigation route.
 * Screen resolves defaulted arguments, including a view model taken from the nearest
 * ViewModelStoreOwner. It then attaches that view model, records inPanel on it and observes its
 * fragment actions, turning Navigate actions into onNavigate calls. The layout is a title bar slot
 * plus a content slot hosting the PortForwardingDynamicRuleLocalPort fragment, whose arguments
 * come from wizardData. registerRoute decodes the typed route from the back stack entry and
 * renders it through LocalPortForDynamicRuleContent inside TabletPanelWrapper.
 */
package portforwarding;

import android.os.Bundle;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.j2_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.e0_2;
import androidx.navigation.r1_2;

import args.PortForwardingDynamicRuleLocalPortArgs;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingDynamicRuleLocalPort;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;
import com.server.auditor.ssh.client.navigation.ui.compose.NavigationTransitions;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingLocalPortForDynamicViewModel;

import common.FragmentActionsHost;

import ui.compose.components.TabletPanelWrapper;

import dt.m0_2;
import dt.s_2;

import et.s0_2;
import et.v_2;

import java.util.List;
import java.util.Map;

import l2.i_2;

import o0.p2_2;

import st.a_2;
import st.l_2;
import st.p_2;
import st.q_2;
import st.r_2;

import tt.n0_2;
import tt.t_2;

public abstract class PortForwardingLocalPortForDynamicScreen {
  /**
   * In defaults, bit 0 is modifier, 1 inPanel, 2 wizardData, 3 onBack, 4 onNavigate and 5
   * viewModel; changed carries the caller's flag groups for the same arguments.
   */
  public static final void Screen(
    i1.l_2 modifier,
    final boolean inPanel,
    final PortForwardingWizardData wizardData,
    a_2 onBack,
    l_2 onNavigate,
    PortForwardingLocalPortForDynamicViewModel viewModel,
    Composer composer,
    final int changed,
    final int defaults
  ) {
    int dirty = changed;
    t_2.f(wizardData, "wizardData");
    Composer restartComposer = composer.g(-1623633112);
    // Each bit of "defaults" marks a parameter that was left at its default value.
    int modifierDefault = defaults & 1;
    if (modifierDefault != 0) {
      // Each argument owns a three-bit group in dirty: modifier 6, inPanel 48, wizardData 384,
      // onBack 3072, onNavigate 24576, viewModel 196608. A group is filled only when the caller
      // left it zero: defaulted arguments get both bits, others the higher or lower bit depending
      // on whether T, a or E returns true.
      dirty = changed | 6;
    } else if ((changed & 6) == 0) {
      dirty = (restartComposer.T(modifier) ? 4 : 2) | changed;
    }
    if ((defaults & 2) != 0) {
      dirty |= 48;
    } else if ((changed & 48) == 0) {
      dirty |= restartComposer.a(inPanel) ? 32 : 16;
    }
    if ((defaults & 4) != 0) {
      dirty |= 384;
    } else if ((changed & 384) == 0) {
      dirty |= restartComposer.E(wizardData) ? 256 : 128;
    }
    int onBackDefault = defaults & 8;
    if (onBackDefault != 0) {
      dirty |= 3072;
    } else if ((changed & 3072) == 0) {
      dirty |= restartComposer.E(onBack) ? 2048 : 1024;
    }
    int onNavigateDefault = defaults & 16;
    if (onNavigateDefault != 0) {
      dirty |= 24576;
    } else if ((changed & 24576) == 0) {
      dirty |= restartComposer.E(onNavigate) ? 16384 : 8192;
    }
    // viewModel is handled differently: a defaulted one always gets the lower value 65536, never
    // both bits, and its group is cleared again after resolution.
    if ((changed & 196608) == 0) {
      int viewModelFlag;
      if ((defaults & 32) == 0) {
        viewModelFlag = restartComposer.E(viewModel) ? 131072 : 65536;
      } else {
        viewModelFlag = 65536;
      }
      dirty |= viewModelFlag;
    }
    // 74899 selects bit 0 plus the lower bit of every group (2, 16, 128, 1024, 8192, 65536), so a
    // match with 74898 requires bit 0 clear and each selected lower bit set; e.g. a modifier group
    // of 2 or 6 passes. When that holds and h() is true, the body is skipped.
    if ((dirty & 74899) == 74898 && restartComposer.h()) {
      restartComposer.K();
    } else {
      restartComposer.F();
      // With bit 0 of changed set and M() false, the arguments are kept as passed, which the
      // restart lambda relies on since it re-sends the already-resolved values; only the viewModel
      // group is cleared.
      if ((changed & 1) != 0 && !restartComposer.M()) {
        restartComposer.K();
        if ((defaults & 32) != 0) {
          dirty &= -458753;
        }
      } else {
        // Otherwise defaults are filled in: modifier becomes i1.l_2.a_5, and the two callbacks
        // become no-op lambdas stored once via the Composer.a.a() sentinel so later passes reuse
        // the same instances.
        if (modifierDefault != 0) {
          modifier = i1.l_2.a_5;
        }
        if (onBackDefault != 0) {
          restartComposer.U(1849434622);
          Object remembered = restartComposer.C();
          if (remembered == Composer.a.a()) {
            remembered = (a_2) () -> {
              return m0_2.a;
            };
            restartComposer.s(remembered);
          }
          onBack = (a_2) remembered;
          restartComposer.O();
        }
        if (onNavigateDefault != 0) {
          restartComposer.U(1849434622);
          Object remembered = restartComposer.C();
          if (remembered == Composer.a.a()) {
            remembered = (l_2) it -> {
              t_2.f(it, "it");
              return m0_2.a;
            };
            restartComposer.s(remembered);
          }
          onNavigate = (l_2) remembered;
          restartComposer.O();
        }
        if ((defaults & 32) != 0) {
          // With no owner from p4.b_2.a.c, composition stops with IllegalStateException. The
          // creation extras are the owner's defaults when it implements
          // HasDefaultViewModelProviderFactory, otherwise the empty extras.
          ViewModelStoreOwner viewModelStoreOwner = p4.b_2.a.c(restartComposer, 6);
          if (viewModelStoreOwner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
          }
          androidx.lifecycle.viewmodel.CreationExtras creationExtras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
          viewModel = (PortForwardingLocalPortForDynamicViewModel) p4.d_2.b(n0_2.b(PortForwardingLocalPortForDynamicViewModel.class), viewModelStoreOwner, null, null, creationExtras, restartComposer, 0, 0);
          // Masking with -458753 (the complement of 458752, bits 16 to 18) drops the viewModel
          // group from dirty once a view model has been produced here.
          dirty &= -458753;
        }
      }
      restartComposer.v();
      if (ComposerKt.J()) {
        ComposerKt.R(-1623633112, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposePortForwardingLocalPortForDynamicScreen (ComposePortForwardingLocalPortForDynamicScreen.kt:37)");
      }
      // Attach and setInPanel run on every pass through this body, before the fragment actions are
      // read and observed.
      PortForwardingLocalPortForDynamicViewModel.Companion.attach(viewModel);
      viewModel.setInPanel(inPanel);
      iu.a0_2 fragmentActions = viewModel.getFragmentActions();
      restartComposer.U(5004770);
      // The onNavigate group (mask 57344, bits 13 to 15) equals 16384 only when E(onNavigate)
      // returned true; a defaulted onNavigate gives 24576 and a false result 8192, so in those
      // cases the stored handler is reused unless none exists.
      boolean onNavigateChanged = (dirty & 57344) == 16384;
      Object rememberedAction = restartComposer.C();
      if (onNavigateChanged || rememberedAction == Composer.a.a()) {
        final l_2 navigate = onNavigate;
        // Only Navigate actions are handled, by passing their route to onNavigate; any other
        // action type throws s_2.
        rememberedAction = (l_2) it -> {
          t_2.f(it, "it");
          if (it instanceof PortForwardingLocalPortForDynamicViewModel.FragmentAction.Navigate) {
            navigate.invoke(((PortForwardingLocalPortForDynamicViewModel.FragmentAction.Navigate) it).getRoute());
          } else {
            throw new s_2();
          }
          return m0_2.a;
        };
        restartComposer.s(rememberedAction);
      }
      l_2 onAction = (l_2) rememberedAction;
      restartComposer.O();
      FragmentActionsHost.ObserveActions(fragmentActions, null, onAction, restartComposer, 0, 1);
      // onBack is copied to a final local so the title bar lambda captures the resolved value,
      // including the no-op default.
      final a_2 backAction = onBack;
      final d1.b_2 topBar = d1.d_2.d(721102052, true, new p_2() {
        public final void renderContent(Composer composer2, int flags) {
          if ((flags & 3) == 2 && composer2.h()) {
            composer2.K();
            return;
          }
          if (ComposerKt.J()) {
            ComposerKt.R(721102052, flags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposePortForwardingLocalPortForDynamicScreen.<anonymous> (ComposePortForwardingLocalPortForDynamicScreen.kt:52)");
          }
          // The title comes from R.string.dynamic_forwarding_title, and inPanel is passed through
          // so the bar matches the panel mode.
          TitleBarKt.TitleBar(false, inPanel, i_2.b(R.string.dynamic_forwarding_title, composer2, 6), backAction, composer2, 0, 1);
          if (ComposerKt.J()) {
            ComposerKt.Q();
          }
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
          renderContent((Composer) obj, ((Number) obj2).intValue());
          return m0_2.a;
        }
      }, restartComposer, 54);
      final i1.l_2 contentModifier = modifier;
      // p2_2.a gets the caller's modifier, the title bar slot and the fragment content slot; dirty
      // & 14 forwards only the modifier's flag group.
      p2_2.a(modifier, topBar, null, null, null, 0, 0L, 0L, null, d1.d_2.d(-2037723655, true, new q_2() {
        public final void renderContent(x.a0_2 innerPaddings, Composer composer2, int flags) {
          t_2.f(innerPaddings, "innerPaddings");
          // innerPaddings gets its own group here, 4 when T returns true and 2 otherwise, and the
          // slot is skipped when flags & 19 equals 18 and h() is true.
          if ((flags & 6) == 0) {
            flags |= composer2.T(innerPaddings) ? 4 : 2;
          }
          if ((flags & 19) == 18 && composer2.h()) {
            composer2.K();
            return;
          }
          if (ComposerKt.J()) {
            ComposerKt.R(-2037723655, flags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposePortForwardingLocalPortForDynamicScreen.<anonymous> (ComposePortForwardingLocalPortForDynamicScreen.kt:59)");
          }
          // The fragment's arguments are rebuilt from wizardData each time this slot runs, as a
          // Bundle produced by PortForwardingDynamicRuleLocalPortArgs.
          Bundle bundle = new PortForwardingDynamicRuleLocalPortArgs.Builder(wizardData).build().toBundle();
          t_2.e(bundle, "toBundle(...)");
          // A fresh modifier is combined with innerPaddings here, so the fragment sits below the
          // top bar.
          i1.l_2 fragmentModifier = SizeKt.f(PaddingKt.h(i1.l_2.a_5, innerPaddings), 0.0f, 1, null);
          composer2.B(1765406104);
          // The fragment class is hosted through i4.a_2.a with that bundle and
          // NoOpFragmentCallback.INSTANCE, between the B and S group calls keyed 1765406104.
          i4.a_2.a(PortForwardingDynamicRuleLocalPort.class, fragmentModifier, i4.d_2.b(composer2, 0), bundle, NoOpFragmentCallback.INSTANCE, composer2, 0, 0);
          composer2.S();
          if (ComposerKt.J()) {
            ComposerKt.Q();
          }
        }

        @Override
        public Object invoke(Object obj, Object obj2, Object obj3) {
          renderContent((x.a0_2) obj, (Composer) obj2, ((Number) obj3).intValue());
          return m0_2.a;
        }
      }, restartComposer, 54), restartComposer, (dirty & 14) | 805306416, 508);
      if (ComposerKt.J()) {
        ComposerKt.Q();
      }
    }
    // When j() returns a restart scope, its lambda calls Screen again with the resolved modifier,
    // callbacks and view model, the original defaults, and j2_2.a(changed | 1) as the flags.
    ScopeUpdateScope scopeUpdateScope = restartComposer.j();
    if (scopeUpdateScope != null) {
      final i1.l_2 restartModifier = modifier;
      final a_2 restartOnBack = onBack;
      final l_2 restartOnNavigate = onNavigate;
      final PortForwardingLocalPortForDynamicViewModel restartViewModel = viewModel;
      scopeUpdateScope.a((composer2, changedFlags) -> {
        Screen(restartModifier, inPanel, wizardData, restartOnBack, restartOnNavigate, restartViewModel, (Composer) composer2, j2_2.a(changed | 1), defaults);
        return m0_2.a;
      });
    }
  }

  /**
   * The type map holds PortForwardingWizardData's nav type entry, so a route carrying wizard data
   * can be stored in and decoded from the back stack.
   */
  public static final void registerRoute(
    NavGraphBuilder navGraphBuilder,
    final r1_2 navController,
    final String navigationSuiteType,
    final a_2 dismissDetailPane
  ) {
    t_2.f(navGraphBuilder, "$this$registerLocalPortForDynamicRuleRoute");
    t_2.f(navController, "navController");
    t_2.f(navigationSuiteType, "navigationSuiteType");
    t_2.f(dismissDetailPane, "dismissDetailPane");
    Map typeMap = s0_2.f(PortForwardingWizardData.Companion.getNavTypeEntry());
    // Pop enter and pop exit reuse the same enter and exit transitions as forward navigation.
    l_2 enterTransition = it -> {
      t_2.f(it, "$this$composable");
      return NavigationTransitions.INSTANCE.enterTransition();
    };
    l_2 exitTransition = it -> {
      t_2.f(it, "$this$composable");
      return NavigationTransitions.INSTANCE.exitTransition();
    };
    l_2 popEnterTransition = it -> {
      t_2.f(it, "$this$composable");
      return NavigationTransitions.INSTANCE.enterTransition();
    };
    l_2 popExitTransition = it -> {
      t_2.f(it, "$this$composable");
      return NavigationTransitions.INSTANCE.exitTransition();
    };
    d1.b_2 content = d1.d_2.b(-1575048053, true, new r_2() {
      public final void renderContent(p.b_2 scope, NavBackStackEntry navBackStackEntry, Composer composer, int changed) {
        t_2.f(scope, "$this$composable");
        t_2.f(navBackStackEntry, "navBackStackEntry");
        if (ComposerKt.J()) {
          ComposerKt.R(-1575048053, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.registerLocalPortForDynamicRuleRoute.<anonymous> (ComposePortForwardingLocalPortForDynamicScreen.kt:86)");
        }
        // The typed route is decoded from the back stack entry by e0_2.a and handed, with the
        // controller and dismiss callback, to a new LocalPortForDynamicRuleContent inside
        // TabletPanelWrapper.
        PortForwardingNavGraphRoute.LocalPortForDynamicRuleRoute route = (PortForwardingNavGraphRoute.LocalPortForDynamicRuleRoute) e0_2.a(navBackStackEntry, n0_2.b(PortForwardingNavGraphRoute.LocalPortForDynamicRuleRoute.class));
        String suiteType = navigationSuiteType;
        TabletPanelWrapper.TabletPanelWrapper(suiteType, d1.d_2.d(-61305370, true, new LocalPortForDynamicRuleContent(suiteType, route, navController, dismissDetailPane), composer, 54), composer, 48);
        if (ComposerKt.J()) {
          ComposerKt.Q();
        }
      }

      @Override
      public Object d(Object obj, Object obj2, Object obj3, Object obj4) {
        renderContent((p.b_2) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
        return m0_2.a;
      }
    });
    List deepLinks = v_2.l();
    // The route is registered by its class with the type map, the deep links from v_2.l(), the
    // four transition lambdas in enter, exit, pop enter, pop exit order, and the content last.
    androidx.navigation.compose.r_2.a(navGraphBuilder, n0_2.b(PortForwardingNavGraphRoute.LocalPortForDynamicRuleRoute.class), typeMap, deepLinks, enterTransition, exitTransition, popEnterTransition, popExitTransition, null, content);
  }
}
