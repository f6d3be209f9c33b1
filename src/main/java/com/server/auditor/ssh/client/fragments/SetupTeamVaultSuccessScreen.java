/*
 * Renders a confirmation screen as a fragment whose view is a binding holding a single
 * ComposeView. Navigation arguments (invited member count and shared entity sections) reach the
 * view model only through the factory built in viewModelFactory, so the arguments must be present
 * before that factory is used. initViews reads the view model's getUiState() into an a4_2 state
 * and passes it, with the fragment, to ScreenContentHost inside AppTheme. screenContent wraps
 * ScreenContentLambda, which calls back into header, descriptionText, sharedEntitiesSection and
 * footer through public static access methods. Each composable registers a restart lambda that
 * re-enters it through a recompose/restart pair. The footer button finishes the host activity with
 * result code 1000.
 */
package com.server.auditor.ssh.client.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.compose.foundation.b_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.a4_2;
import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.h_2;
import androidx.compose.runtime.j2_2;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.f4_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.a2_2;
import androidx.core.view.y0_2;
import androidx.fragment.app.u0_2;
import androidx.lifecycle.f1_2;
import androidx.navigation.x_2;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.SetupTeamVaultShareEntitiesSectionType;
import com.server.auditor.ssh.client.viewmodels.SetupTeamVaultSuccessViewModel;

import app.ui.screens.ComposeButtonKt;

import databinding.SetupTeamVaultSuccessBinding;

import kotlin.Lazy;
import dt.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import dt.Unit;

import e2.l0_2;

import et.ArraysKt;
import et.CollectionsKt;

import factories.EntityIdMapper;

import i1.Modifier;
import i1.e_2;

import insets.InsetsListener;

import java.util.Iterator;
import java.util.List;

import m1.j_2;

import moxy.MvpAppCompatFragment;

import o0.f3_2;
import o0.h0_2;
import o0.p2_2;

import p1.b1_2;
import p1.i1_2;
import p1.s1_2;

import q2.v0_2;

import r.t0_2;

import screens.SetupTeamVaultSuccessComposables;
import screens.SetupTeamVaultSuccessScreenArgs;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import theme.AppTheme;
import theme.AppThemeKt;

import theming.ThemeAttrKt;

import tt.Intrinsics;
import tt.Reflection;

import u1.d_2;

import x.g0_2;
import x.g_2;
import x.i0_2;
import x.j0_2;
import x.k0_2;

public final class SetupTeamVaultSuccessScreen extends MvpAppCompatFragment {
    /**
     * Assigned in onCreateView and cleared in onDestroyView. It is read only through getBinding,
     * which throws outside that window.
     */
    private SetupTeamVaultSuccessBinding binding;
    /**
     * Assigned and enabled in onAttach. onDetach calls remove() on it directly, so it relies on
     * onAttach having assigned it.
     */
    private OnBackPressedCallback onBackPressedCallback;
    /**
     * getArgs casts this holder's value to SetupTeamVaultSuccessScreenArgs. The provider behind it
     * throws IllegalStateException when the fragment has no arguments Bundle.
     */
    private final x_2 navArgsLazy = new x_2(Reflection.b(SetupTeamVaultSuccessScreenArgs.class),
            new FragmentArgumentsProvider(this));
    /**
     * getViewModel casts its value. The factory producer handed to it calls viewModelFactory,
     * which reads the navigation arguments.
     */
    private final Lazy viewModelLazy;

    public SetupTeamVaultSuccessScreen() {
        SetupTeamVaultSuccessScreen screen = this;
        // Wrapping the factory call in a lambda means getArgs runs only when the producer is
        // invoked, not while the fragment is being constructed.
        Function0 factoryProducer = () -> viewModelFactory(screen);
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // LazyThreadSafetyMode.NONE gives an unsynchronized Lazy: the owner is computed once, on
        // first access, and the holder must be used from a single thread.
        Lazy ownerLazy = LazyKt.a(LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));
        viewModelLazy = u0_2.b(this, Reflection.b(SetupTeamVaultSuccessViewModel.class),
                new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(null, ownerLazy), factoryProducer);
    }

    /**
     * The access methods are public static forwarders that let lambda classes outside this type
     * reach its private composables. ScreenContentLambda uses the header, description,
     * shared-entities and footer ones.
     */
    public static final void accessScreenContent(SetupTeamVaultSuccessScreen screen,
            SetupTeamVaultSuccessViewModel.UiState uiState, Composer composer, int changed) {
        screen.screenContent(uiState, composer, changed);
    }

    public static final void accessSharedEntitiesSection(SetupTeamVaultSuccessScreen screen, List sections,
            Composer composer, int changed) {
        screen.sharedEntitiesSection(sections, composer, changed);
    }

    /**
     * Used by the ComposeView content lambda in initViews to reach getUiState().
     */
    public static final SetupTeamVaultSuccessViewModel accessGetViewModel(SetupTeamVaultSuccessScreen screen) {
        return screen.getViewModel();
    }

    /**
     * Needs binding, so it is called from onCreateView only after inflation. The listener is built
     * from a2_2.m_2.i() and a2_2.m_2.d() and attached to the root view through y0_2.F0.
     */
    private final void applyWindowInsets() {
        InsetsListener listener = new InsetsListener(a2_2.m_2.i(), a2_2.m_2.d());
        y0_2.F0(getBinding().getRoot(), listener);
    }

    private final SetupTeamVaultSuccessScreenArgs getArgs() {
        return (SetupTeamVaultSuccessScreenArgs) navArgsLazy.getValue();
    }

    /**
     * Throws IllegalStateException without a message before onCreateView assigns binding and after
     * onDestroyView clears it.
     */
    private final SetupTeamVaultSuccessBinding getBinding() {
        SetupTeamVaultSuccessBinding currentBinding = binding;
        if (currentBinding == null) {
            throw new IllegalStateException();
        }
        return currentBinding;
    }

    private final SetupTeamVaultSuccessViewModel getViewModel() {
        return (SetupTeamVaultSuccessViewModel) viewModelLazy.getValue();
    }

    /**
     * Body of the back-press lambda built in onAttach. It returns Unit.a without touching the
     * callback, so an enabled callback leads to no action here.
     */
    private static final Unit handleBackPressed(OnBackPressedCallback callback) {
        return Unit.a;
    }

    /**
     * Turns the arguments into the view model factory. The shared entities array is converted to a
     * List by ArraysKt.c1 and passed, together with the invited count, to EntityIdMapper; for
     * example, an invited count of 2 reaches EntityIdMapper as its first argument, unchanged.
     */
    private static final f1_2.c_2 viewModelFactory(SetupTeamVaultSuccessScreen screen) {
        int invitedMembersCount = screen.getArgs().getInvitedMembersCount();
        SetupTeamVaultShareEntitiesSectionType[] sharedEntities = screen.getArgs().getSharedEntities();
        List sharedEntityList = ArraysKt.c1(sharedEntities);
        return new EntityIdMapper(invitedMembersCount, sharedEntityList);
    }

    /**
     * Each recompose method is a public static bridge for a restart lambda. It forwards everything
     * to its private restart counterpart, which ignores the last int.
     */
    public static Unit recomposeHeader(SetupTeamVaultSuccessScreen screen, int changed, Composer composer,
            int ignored) {
        return restartHeader(screen, changed, composer, ignored);
    }

    /**
     * Registered by sharedEntitiesSection when it drew nothing. Its restart target re-enters
     * sharedEntitiesSection exactly as recomposeSharedEntitiesSection's does.
     */
    public static Unit recomposeEmptySharedEntitiesSection(SetupTeamVaultSuccessScreen screen, List sections,
            int changed, Composer composer, int ignored) {
        return restartEmptySharedEntitiesSection(screen, sections, changed, composer, ignored);
    }

    public static Unit recomposeScreenContent(SetupTeamVaultSuccessScreen screen,
            SetupTeamVaultSuccessViewModel.UiState uiState, int changed, Composer composer, int ignored) {
        return restartScreenContent(screen, uiState, changed, composer, ignored);
    }

    /**
     * Bridges the per-draw lambda created in sectionIconDrawing to drawSectionIcon, with the same
     * gradient.
     */
    public static Unit drawSectionIconContent(i1_2 gradient, r1.c_2 contentScope) {
        return drawSectionIcon(gradient, contentScope);
    }

    /**
     * Target of the lambda passed to androidx.activity.i0_2.b in onAttach.
     */
    public static Unit backPressedHandler(OnBackPressedCallback callback) {
        return handleBackPressed(callback);
    }

    public static Unit recomposeSectionItem(SetupTeamVaultSuccessScreen screen, d_2 icon, String title, int count,
            int changed, Composer composer, int ignored) {
        return restartSectionItem(screen, icon, title, count, changed, composer, ignored);
    }

    public static Unit recomposeDescriptionText(SetupTeamVaultSuccessScreen screen, String text, Modifier modifier,
            int changed, Composer composer, int ignored) {
        return restartDescriptionText(screen, text, modifier, changed, composer, ignored);
    }

    public static Unit recomposeSharedEntitiesSection(SetupTeamVaultSuccessScreen screen, List sections,
            int changed, Composer composer, int ignored) {
        return restartSharedEntitiesSection(screen, sections, changed, composer, ignored);
    }

    /**
     * Configures the binding's ComposeView, so it must run after inflation. f4_2.c_2.b is passed
     * as the composition strategy, and the content lambda is wrapped under key 499098180, the same
     * key the lambda reports in its trace call.
     */
    private final void initViews() {
        ComposeView composeView = getBinding().composeView;
        composeView.setViewCompositionStrategy(f4_2.c_2.b);
        composeView.setContent(d1.d_2.b(499098180, true, new Function2() {
            public static final SetupTeamVaultSuccessViewModel.UiState accessUiState(a4_2 state) {
                return uiState(state);
            }

            // Casts the held value. If the a4_2 holds anything other than a UiState, this fails
            // with ClassCastException.
            private static final SetupTeamVaultSuccessViewModel.UiState uiState(a4_2 state) {
                return (SetupTeamVaultSuccessViewModel.UiState) state.getValue();
            }

            public final void content(Composer composer, int changed) {
                // The only slot is the flag pair in bits 0-1. When they equal 2 and composer.h()
                // holds, K() is called and nothing is emitted.
                if ((changed & 3) == 2 && composer.h()) {
                    composer.K();
                    return;
                }
                if (ComposerKt.J()) {
                    ComposerKt.R(499098180, changed, -1,
                            "com.server.auditor.ssh.client.fragments.SetupTeamVaultSuccessScreen.initViews.<anonymous>.<anonymous> (SetupTeamVaultSuccessScreen.kt:135)");
                }
                // getViewModel is called on each run of this lambda, so the Lazy view model, and
                // the argument-based factory behind it, may first be read here during composition.
                a4_2 uiState = l4.a_2.b(
                        SetupTeamVaultSuccessScreen.accessGetViewModel(SetupTeamVaultSuccessScreen.this).getUiState(),
                        null, null, null, composer, 0, 7);
                // AppTheme receives false and a wrapper, keyed 1601099464, around
                // ScreenContentHost. That host is given the fragment and the a4_2 holder itself
                // rather than its current value.
                AppThemeKt.AppTheme(false,
                        d1.d_2.d(1601099464, true,
                        new ScreenContentHost(SetupTeamVaultSuccessScreen.this, uiState), composer, 54), composer, 48,
                        1);
                if (ComposerKt.J()) {
                    ComposerKt.Q();
                }
            }

            @Override
            public Object invoke(Object o, Object o1) {
                content((Composer) o, ((Number) o1).intValue());
                return Unit.a;
            }
        }));
    }

    public static j_2 buildSectionIconDrawing(i1_2 gradient, m1.f_2 cacheScope) {
        return sectionIconDrawing(gradient, cacheScope);
    }

    public static Unit recomposeFooter(SetupTeamVaultSuccessScreen screen, int changed, Composer composer,
            int ignored) {
        return restartFooter(screen, changed, composer, ignored);
    }

    /**
     * Slots: text in bits 1-2 (mask 6) and modifier in bits 4-5 (mask 0x30). Each slot is filled
     * from composer.T only when the caller left it at 0.
     */
    private final void descriptionText(String text, Modifier modifier, Composer composer, int changed) {
        Composer restartComposer = composer.g(-634469823);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.T(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.T(modifier) ? 32 : 16;
        }
        // The body is skipped when bit 0 is clear, both slots hold their low values and
        // composer.h() is true; for example, dirty 0x12 gives 0x12 & 0x13 = 18.
        if ((dirty & 0x13) == 18 && restartComposer.h()) {
            restartComposer.K();
        } else {
            if (ComposerKt.J()) {
                ComposerKt.R(-634469823, dirty, -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultSuccessScreen.DescriptionText (SetupTeamVaultSuccessScreen.kt:278)");
            }
            // The colour comes from the platform textColorSecondary attribute and the style from
            // AppTheme's body typography. The alignment is built from the same b3.j_2.b.a() value
            // that header uses for its title.
            long textColor = ThemeAttrKt.colorFromAttr(android.R.attr.textColorSecondary, restartComposer, 6);
            v0_2 textStyle = AppTheme.INSTANCE.getTypography(restartComposer, 6).getBody();
            // dirty & 0x7e forwards bits 1-6, which are the text and modifier slots, as the flags
            // of this call.
            f3_2.b(text, modifier, textColor, 0L, null, null, null, 0L, null, b3.j_2.h(b3.j_2.b.a()), 0L, 0, false, 0,
                    0, null, textStyle, restartComposer, dirty & 0x7e, 0, 65016);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        // The restart lambda captures the original changed, not dirty. On restart the slot bits
        // are therefore worked out again rather than reused.
        ScopeUpdateScope scope = restartComposer.j();
        if (scope != null) {
            scope.a((given0, given1) -> recomposeDescriptionText(this, text, modifier, changed, (Composer) given0,
                    (Integer) given1));
            return;
        }
    }

    // Restarts the composable with the caller's change flags marked as forced.
    private static final Unit restartDescriptionText(SetupTeamVaultSuccessScreen screen, String text,
            Modifier modifier, int changed, Composer composer, int ignored) {
        screen.descriptionText(text, modifier, composer, j2_2.a(changed | 1));
        return Unit.a;
    }

    /**
     * The only slot is the receiver. Bits 1-2 are set from composer.E(this) when the caller left
     * them at 0.
     */
    private final void footer(Composer composer, int changed) {
        int dirty = changed;
        Composer restartComposer = composer.g(-772914361);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.E(this) ? 4 : 2) | changed;
        }
        // Skipped only when bits 0-1 equal 2 and composer.h() holds. In that case K() is the only
        // call before the restart is registered.
        if ((dirty & 3) == 2 && restartComposer.h()) {
            restartComposer.K();
        } else {
            if (ComposerKt.J()) {
                ComposerKt.R(-772914361, dirty, -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultSuccessScreen.Footer (SetupTeamVaultSuccessScreen.kt:380)");
            }
            Modifier.a_2 companion = Modifier.a_5;
            // Column modifier: p_2.h on the companion, then b_2.d with the
            // termius_background_foreground colour. The measure policy uses the same x.b_2.a.f()
            // and e_2.a.k() pair as header and the content lambda.
            Modifier columnModifier = b_2.d(androidx.compose.foundation.layout.p_2.h(companion, 0.0F, 1, null),
                    ThemeAttrKt.colorFromAttr(R.attr.termius_background_foreground, restartComposer, 6), null, 2, null);
            l0_2 measurePolicy = g_2.a(x.b_2.a.f(), e_2.a.k(), restartComposer, 0);
            int compositeKeyHash = h_2.a(restartComposer, 0);
            androidx.compose.runtime.y_2 localMap = restartComposer.q();
            Modifier materializedModifier = i1.k_2.e(restartComposer, columnModifier);
            androidx.compose.ui.node.c_2.a_2 nodeCompanion = androidx.compose.ui.node.c_2.i;
            Function0 nodeFactory = nodeCompanion.a();
            if (restartComposer.i() == null) {
                h_2.c();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.w(nodeFactory);
            } else {
                restartComposer.r();
            }
            Composer updater = e4_2.a(restartComposer);
            e4_2.c(updater, measurePolicy, nodeCompanion.c());
            e4_2.c(updater, localMap, nodeCompanion.e());
            Function2 setCompositeKeyHash = nodeCompanion.b();
            if (updater.e() || !Intrinsics.b(updater.C(), compositeKeyHash)) {
                updater.s(compositeKeyHash);
                updater.x(compositeKeyHash, setCompositeKeyHash);
            }
            e4_2.c(updater, materializedModifier, nodeCompanion.d());
            x.j_2 columnScope = x.j_2.a;
            // Order inside the column: h0_2.b with the colorDividerAlt colour, a spacer sized by
            // the edge margin, the accent button, then another spacer sized by the edge margin.
            h0_2.b(null, 0.0F, l2.a_2.a(R.color.colorDividerAlt, restartComposer, 6), restartComposer, 0, 3);
            k0_2.a(androidx.compose.foundation.layout.p_2.i(companion,
                    l2.e_2.b(R.dimen.default_screen_edge_margin, restartComposer, 6)), restartComposer, 0);
            // The click lambda is read from composer.C(). It is rebuilt and stored with s() only
            // when composer.E(this) is true or the held value equals Composer.a.a(); otherwise the
            // earlier lambda object is passed to the button again.
            restartComposer.U(5004770);
            boolean screenChanged = restartComposer.E(this);
            Object cached = restartComposer.C();
            if (screenChanged || cached == Composer.a.a()) {
                SetupTeamVaultSuccessScreen screen = this;
                // The lambda captures this fragment, which is why the receiver check above decides
                // whether it is rebuilt.
                cached = (Function0) () -> onFooterButtonClick(screen);
                restartComposer.s(cached);
            }
            Function0 onClick = (Function0) cached;
            restartComposer.O();
            // The button gets the cached click lambda and a modifier built from m_2.k with the
            // edge margin, then p_2.h. Its content comes from SetupTeamVaultSuccessComposables.
            ComposeButtonKt.accentButton(onClick,
                    androidx.compose.foundation.layout.p_2.h(androidx.compose.foundation.layout.m_2.k(companion,
                    l2.e_2.b(R.dimen.default_screen_edge_margin, restartComposer, 6), 0.0F, 2, null), 0.0F, 1, null),
                    false, SetupTeamVaultSuccessComposables.INSTANCE.getFooterButtonContent(), restartComposer, 3072,
                    4);
            k0_2.a(androidx.compose.foundation.layout.p_2.i(companion,
                    l2.e_2.b(R.dimen.default_screen_edge_margin, restartComposer, 6)), restartComposer, 0);
            restartComposer.u();
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        // The restart lambda captures the original changed and re-enters footer through
        // recomposeFooter.
        ScopeUpdateScope scope = restartComposer.j();
        if (scope != null) {
            scope.a((given0, given1) -> recomposeFooter(this, changed, (Composer) given0, (Integer) given1));
        }
    }

    /**
     * Click target: result code 1000 is set on the host activity just before it finishes.
     */
    private static final Unit onFooterButtonClick(SetupTeamVaultSuccessScreen screen) {
        screen.finishWithResult(1000);
        return Unit.a;
    }

    /**
     * Sets bit 0 in the flags footer was first called with, passes them through j2_2.a, and
     * re-enters footer with the composer supplied to the restart lambda.
     */
    private static final Unit restartFooter(SetupTeamVaultSuccessScreen screen, int changed, Composer composer,
            int ignored) {
        screen.footer(composer, j2_2.a(changed | 1));
        return Unit.a;
    }

    /**
     * Takes no parameters, so the skip test looks only at bit 0. When it is clear and composer.h()
     * is true, K() is the only call.
     */
    private final void header(Composer composer, int changed) {
        Composer restartComposer = composer.g(1691378233);
        if ((changed & 1) == 0 && restartComposer.h()) {
            restartComposer.K();
        } else {
            if (ComposerKt.J()) {
                ComposerKt.R(1691378233, changed, -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultSuccessScreen.Header (SetupTeamVaultSuccessScreen.kt:218)");
            }
            // The R.raw.confetti resource is loaded through t8.m_2.a_2 and t8.o_2.r. The result
            // feeds t8.a_2.c here and is read again at the t8.e_2.b call further down.
            t8.k_2 compositionResult = t8.o_2.r(t8.m_2.a_2.a(t8.m_2.a_2.b(R.raw.confetti)), null, null, null, null,
                    null, restartComposer, 6, 62);
            t8.h_2 progressState = t8.a_2.c(headerComposition(compositionResult), false, false, false, null, 0.0F, 0,
                    null, false, false, restartComposer, 0, 1022);
            Modifier.a_2 companion = Modifier.a_5;
            Modifier columnModifier = androidx.compose.foundation.layout.p_2.h(companion, 0.0F, 1, null);
            // The header column uses the same arrangement and alignment as the content column, and
            // the same node emission steps.
            x.b_2.m_2 verticalArrangement = x.b_2.a.f();
            e_2.a_2 alignment = e_2.a;
            l0_2 measurePolicy = g_2.a(verticalArrangement, alignment.k(), restartComposer, 0);
            int compositeKeyHash = h_2.a(restartComposer, 0);
            androidx.compose.runtime.y_2 localMap = restartComposer.q();
            Modifier materializedModifier = i1.k_2.e(restartComposer, columnModifier);
            androidx.compose.ui.node.c_2.a_2 nodeCompanion = androidx.compose.ui.node.c_2.i;
            Function0 nodeFactory = nodeCompanion.a();
            if (restartComposer.i() == null) {
                h_2.c();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.w(nodeFactory);
            } else {
                restartComposer.r();
            }
            Composer updater = e4_2.a(restartComposer);
            e4_2.c(updater, measurePolicy, nodeCompanion.c());
            e4_2.c(updater, localMap, nodeCompanion.e());
            Function2 setCompositeKeyHash = nodeCompanion.b();
            if (updater.e() || !Intrinsics.b(updater.C(), compositeKeyHash)) {
                updater.s(compositeKeyHash);
                updater.x(compositeKeyHash, setCompositeKeyHash);
            }
            e4_2.c(updater, materializedModifier, nodeCompanion.d());
            x.i_2 columnScope = x.j_2.a;
            // Layout order: a 46 spacer; a 124 by 120 box holding the checkmark and the animation;
            // a 20 spacer; the gradient title; another 20 spacer.
            k0_2.a(androidx.compose.foundation.layout.p_2.i(companion, c3.h_2.k(46)), restartComposer, 6);
            e_2 center = alignment.e();
            // The box is placed with alignment.g() in the column and sized by p_2.q with 124 and
            // 120. Its measure policy comes from d_2.g with alignment.e().
            Modifier boxModifier = androidx.compose.foundation.layout.p_2.q(columnScope.b(companion, alignment.g()),
                    c3.h_2.k(124), c3.h_2.k(120));
            l0_2 boxMeasurePolicy = androidx.compose.foundation.layout.d_2.g(center, false);
            int boxKeyHash = h_2.a(restartComposer, 0);
            androidx.compose.runtime.y_2 boxLocalMap = restartComposer.q();
            Modifier boxMaterializedModifier = i1.k_2.e(restartComposer, boxModifier);
            Function0 boxNodeFactory = nodeCompanion.a();
            if (restartComposer.i() == null) {
                h_2.c();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.w(boxNodeFactory);
            } else {
                restartComposer.r();
            }
            Composer boxUpdater = e4_2.a(restartComposer);
            e4_2.c(boxUpdater, boxMeasurePolicy, nodeCompanion.c());
            e4_2.c(boxUpdater, boxLocalMap, nodeCompanion.e());
            Function2 boxSetCompositeKeyHash = nodeCompanion.b();
            if (boxUpdater.e() || !Intrinsics.b(boxUpdater.C(), boxKeyHash)) {
                boxUpdater.s(boxKeyHash);
                boxUpdater.x(boxKeyHash, boxSetCompositeKeyHash);
            }
            e4_2.c(boxUpdater, boxMaterializedModifier, nodeCompanion.d());
            androidx.compose.foundation.layout.f_2 boxScope = androidx.compose.foundation.layout.f_2.a;
            // The ic_gradient_checkmark image, sized 72, is emitted before the animation, so both
            // end up stacked in the same box with the animation second.
            r.y_2.b(l2.j_2.b(d_2.k, R.drawable.ic_gradient_checkmark, restartComposer, 54), null,
                    androidx.compose.foundation.layout.p_2.p(companion, c3.h_2.k(72)), null, null, 0.0F, null,
                    restartComposer, 432, 120);
            com.airbnb.lottie.LottieComposition composition = headerComposition(compositionResult);
            // The progress lambda is rebuilt only when composer.T(progressState) is true or the
            // held value equals Composer.a.a(). It reads the progress state when invoked, not when
            // it is built.
            restartComposer.U(5004770);
            boolean progressChanged = restartComposer.T(progressState);
            Object cached = restartComposer.C();
            if (progressChanged || cached == Composer.a.a()) {
                cached = (Function0) () -> headerProgress(progressState);
                restartComposer.s(cached);
            }
            Function0 progressProvider = (Function0) cached;
            restartComposer.O();
            // Allocated here but filled only after the box is closed, with palette_blue first and
            // palette_green second.
            s1_2[] gradientColors = new s1_2[2];
            t8.e_2.b(composition, progressProvider, null, false, false, false, false, null, false, null, null, null,
                    false, false, null, null, false, restartComposer, 0, 0, 131068);
            restartComposer.u();
            float spacing = 20;
            k0_2.a(androidx.compose.foundation.layout.p_2.i(companion, c3.h_2.k(spacing)), restartComposer, 6);
            i1_2.a_2 brushCompanion = i1_2.b;
            gradientColors[0] = s1_2.i(l2.a_2.a(R.color.palette_blue, restartComposer, 6));
            gradientColors[1] = s1_2.i(l2.a_2.a(R.color.palette_green, restartComposer, 6));
            // The two colours go into i1_2.a_2.c as a list. The result is the gradient used for
            // the title highlight.
            i1_2 gradient = i1_2.a_2.c(brushCompanion, CollectionsKt.o(gradientColors), 0L, 0L, 0, 14, null);
            restartComposer.U(1452320998);
            // The title becomes an annotated string: the full title text is appended first, then a
            // q2.f0_2 style carrying the gradient is applied over the highlight range.
            q2.d_2.b_2 builder = new q2.d_2.b_2(0, 1, null);
            String title = l2.i_2.b(R.string.your_team_vault_has_been_configured, restartComposer, 6);
            String highlight = l2.i_2.b(R.string.your_team_vault_has_been_configured_highlight_helper,
                    restartComposer, 6);
            builder.f(title);
            // Paints the highlighted part of the title with the gradient.
            int highlightStart = kotlin.text.s_2.j0(title, highlight, 0, false, 6, null);
            // The style covers highlightStart up to highlightStart + highlight.length(); for
            // example, a highlight found at 5 with 11 characters yields the range 5 to 16.
            builder.b(new q2.f0_2(gradient, 0.0F, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                    null, null, null, 131070, null), highlightStart,
                    highlightStart + highlight.length());
            q2.d_2 annotatedTitle = builder.o();
            restartComposer.O();
            // Title typography from AppTheme, with the same b3.j_2.b.a() alignment value that
            // descriptionText uses.
            v0_2 titleStyle = AppTheme.INSTANCE.getTypography(restartComposer, 6).getTitle();
            int textAlignCenter = b3.j_2.b.a();
            f3_2.c(annotatedTitle, columnScope.b(companion, alignment.g()), 0L, 0L, null, null, null, 0L, null,
                    b3.j_2.h(textAlignCenter), 0L, 0, false, 0, 0, null, null, titleStyle, restartComposer, 0, 0,
                    130556);
            k0_2.a(androidx.compose.foundation.layout.p_2.i(companion, c3.h_2.k(spacing)), restartComposer, 6);
            restartComposer.u();
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        // The restart lambda captures the original changed and re-enters header through
        // recomposeHeader.
        ScopeUpdateScope scope = restartComposer.j();
        if (scope != null) {
            scope.a((given0, given1) -> recomposeHeader(this, changed, (Composer) given0, (Integer) given1));
            return;
        }
    }

    /**
     * Called by the cached progress lambda in header. It delegates to headerProgressValue.
     */
    private static final float headerProgress(t8.h_2 progressState) {
        return headerProgressValue(progressState);
    }

    private static final Unit restartHeader(SetupTeamVaultSuccessScreen screen, int changed, Composer composer,
            int ignored) {
        screen.header(composer, j2_2.a(changed | 1));
        return Unit.a;
    }

    /**
     * Casts the loaded value to LottieComposition. This runs twice per header composition: once
     * for t8.a_2.c and once for t8.e_2.b.
     */
    private static final com.airbnb.lottie.LottieComposition headerComposition(t8.k_2 compositionResult) {
        return (com.airbnb.lottie.LottieComposition) compositionResult.getValue();
    }

    /**
     * Unboxes the progress state's value through Number to a float.
     */
    private static final float headerProgressValue(t8.h_2 progressState) {
        return ((Number) progressState.getValue()).floatValue();
    }

    /**
     * Slots: uiState in bits 1-2 from composer.T and the receiver in bits 4-5 from
     * composer.E(this). Each is filled only when the caller left it at 0.
     */
    private final void screenContent(SetupTeamVaultSuccessViewModel.UiState uiState, Composer composer,
            int changed) {
        int dirty = changed;
        Composer restartComposer = composer.g(1310022808);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.T(uiState) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.E(this) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && restartComposer.h()) {
            restartComposer.K();
        } else {
            if (ComposerKt.J()) {
                ComposerKt.R(1310022808, dirty, -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultSuccessScreen.ScreenContent (SetupTeamVaultSuccessScreen.kt:149)");
            }
            // The scroll state is created here from t0_2.a with 0. It is passed to
            // ScreenContentLambda, which binds it to the inner column's modifier.
            r.v0_2 scrollState = t0_2.a(0, restartComposer, 0, 1);
            // The container colour comes from the termius_background_foreground attribute. The
            // content colour is derived through o0.x_2.c from o0.f1_2.
            long containerColor = ThemeAttrKt.colorFromAttr(R.attr.termius_background_foreground, restartComposer, 6);
            long contentColor = o0.x_2.c(o0.f1_2.a.a(restartComposer, o0.f1_2.b).a(), restartComposer, 0);
            // p2_2.a receives both colours and ScreenContentLambda wrapped under key -1126779481,
            // the same key that lambda reports in its trace call.
            p2_2.a(Modifier.a_5, null, null, null, null, 0, containerColor, contentColor, null,
                    d1.d_2.d(-1126779481, true, new ScreenContentLambda(scrollState, this, uiState), restartComposer,
                    54), restartComposer, 805306374, 318);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        // The restart lambda captures uiState and the original changed, so a restart redraws the
        // same state with freshly computed slots.
        ScopeUpdateScope scope = restartComposer.j();
        if (scope != null) {
            scope.a((given0, given1) -> recomposeScreenContent(this, uiState, changed, (Composer) given0,
                    (Integer) given1));
        }
    }

    private static final Unit restartScreenContent(SetupTeamVaultSuccessScreen screen,
            SetupTeamVaultSuccessViewModel.UiState uiState, int changed, Composer composer, int ignored) {
        screen.screenContent(uiState, composer, j2_2.a(changed | 1));
        return Unit.a;
    }

    /**
     * Three slots: icon in bits 1-2 and title in bits 4-5 from composer.T, and count in bits 7-8
     * from composer.c(count).
     */
    private final void sectionItem(d_2 icon, String title, int count, Composer composer, int changed) {
        int dirty = changed;
        Composer restartComposer = composer.g(868160262);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.T(icon) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.T(title) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.c(count) ? 256 : 128;
        }
        // Mask 0x93 keeps bit 0 and the low bit of each slot. 146 (0x92) means bit 0 is clear and
        // all three slots hold their low values 2, 16 and 128; only then, and only if composer.h()
        // holds, is the row skipped.
        if ((dirty & 0x93) == 146 && restartComposer.h()) {
            restartComposer.K();
        } else {
            if (ComposerKt.J()) {
                ComposerKt.R(868160262, dirty, -1,
                        "com.server.auditor.ssh.client.fragments.SetupTeamVaultSuccessScreen.SectionItem (SetupTeamVaultSuccessScreen.kt:426)");
            }
            // A new blue-to-green gradient is built on each run. It is the key for the cached draw
            // lambda below.
            i1_2 gradient = i1_2.a_2.c(i1_2.b,
                    CollectionsKt.o(new s1_2[]{s1_2.i(l2.a_2.a(R.color.palette_blue, restartComposer, 6)),
                    s1_2.i(l2.a_2.a(R.color.palette_green, restartComposer, 6))}), 0L, 0L, 0, 14, null);
            Modifier.a_2 companion = Modifier.a_5;
            // Row modifier: m_2.i with 15. The measure policy comes from g0_2.b with x.b_2.a.e()
            // and e_2.a.l().
            Modifier rowModifier = androidx.compose.foundation.layout.m_2.i(companion, c3.h_2.k(15));
            l0_2 measurePolicy = g0_2.b(x.b_2.a.e(), e_2.a.l(), restartComposer, 0);
            int compositeKeyHash = h_2.a(restartComposer, 0);
            androidx.compose.runtime.y_2 localMap = restartComposer.q();
            Modifier materializedModifier = i1.k_2.e(restartComposer, rowModifier);
            androidx.compose.ui.node.c_2.a_2 nodeCompanion = androidx.compose.ui.node.c_2.i;
            Function0 nodeFactory = nodeCompanion.a();
            if (restartComposer.i() == null) {
                h_2.c();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.w(nodeFactory);
            } else {
                restartComposer.r();
            }
            Composer updater = e4_2.a(restartComposer);
            e4_2.c(updater, measurePolicy, nodeCompanion.c());
            e4_2.c(updater, localMap, nodeCompanion.e());
            Function2 setCompositeKeyHash = nodeCompanion.b();
            if (updater.e() || !Intrinsics.b(updater.C(), compositeKeyHash)) {
                updater.s(compositeKeyHash);
                updater.x(compositeKeyHash, setCompositeKeyHash);
            }
            e4_2.c(updater, materializedModifier, nodeCompanion.d());
            j0_2 rowScope = j0_2.a;
            // The icon modifier is sized 20 by p_2.p, then passed through
            // androidx.compose.ui.graphics.b_2.c with 0.99F among its arguments. The cached draw
            // lambda is attached to it later.
            Modifier iconModifier = androidx.compose.ui.graphics.b_2.c(
                    androidx.compose.foundation.layout.p_2.p(companion, c3.h_2.k(20)), 0.0F, 0.0F, 0.99F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0L, null, false, null, 0L, 0L, 0, 131067, null);
            // The draw lambda is rebuilt only when composer.T(gradient) is true or the held value
            // equals Composer.a.a(). Otherwise the stored lambda is reused.
            restartComposer.U(5004770);
            boolean gradientChanged = restartComposer.T(gradient);
            Object cached = restartComposer.C();
            if (gradientChanged || cached == Composer.a.a()) {
                cached = (Function1) given0 -> buildSectionIconDrawing(gradient, (m1.f_2) given0);
                restartComposer.s(cached);
            }
            Function1 drawCache = (Function1) cached;
            restartComposer.O();
            // dirty & 0xe | 0x30 keeps the icon's bits 1-3 and adds 0x30. The draw lambda is
            // attached to iconModifier through androidx.compose.ui.draw.b_2.c.
            r.y_2.b(icon, null, androidx.compose.ui.draw.b_2.c(iconModifier, drawCache), null, null, 0.0F, null,
                    restartComposer, dirty & 0xe | 0x30, 120);
            k0_2.a(androidx.compose.foundation.layout.p_2.t(companion, c3.h_2.k(10)), restartComposer, 6);
            AppTheme theme = AppTheme.INSTANCE;
            // dirty >> 3 & 0xe moves the title slot from bits 4-6 down to bits 1-3 so it lines up
            // with the first argument's slot; for example, 0x20 becomes 0x4.
            f3_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    theme.getTypography(restartComposer, 6).getBody(), restartComposer, dirty >> 3 & 0xe, 0, 65534);
            // The i0_2.b element with 1.0F on the row scope sits between the title and the count,
            // so the count is the last element in the row.
            k0_2.a(i0_2.b(rowScope, companion, 1.0F, false, 2, null), restartComposer, 0);
            // The count is shown as decimal text from String.valueOf, in the secondary text
            // colour; for example, 12 becomes "12".
            String countText = String.valueOf(count);
            v0_2 countStyle = theme.getTypography(restartComposer, 6).getBody();
            f3_2.b(countText, null, ThemeAttrKt.colorFromAttr(android.R.attr.textColorSecondary, restartComposer, 6),
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, countStyle, restartComposer, 0, 0,
                    65530);
            restartComposer.u();
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        ScopeUpdateScope scope = restartComposer.j();
        if (scope != null) {
            scope.a((given0, given1) -> recomposeSectionItem(this, icon, title, count, changed, (Composer) given0,
                    (Integer) given1));
        }
    }

    /**
     * Builds the cached drawing for one gradient through cacheScope.o. The gradient is captured,
     * so a different gradient needs a new call, which sectionItem makes when its key changes.
     */
    private static final j_2 sectionIconDrawing(i1_2 gradient, m1.f_2 cacheScope) {
        return cacheScope.o(given0 -> drawSectionIconContent(gradient, (r1.c_2) given0));
    }

    // Draws the icon, then tints it with the gradient.
    private static final Unit drawSectionIcon(i1_2 gradient, r1.c_2 contentScope) {
        contentScope.S1();
        r1.f_2.D0(contentScope, gradient, 0L, 0L, 0.0F, null, null, b1_2.a.y(), 62, null);
        return Unit.a;
    }

    /**
     * Re-enters sectionItem with the icon, title and count captured by the restart lambda, and
     * with bit 0 set in the flags before j2_2.a.
     */
    private static final Unit restartSectionItem(SetupTeamVaultSuccessScreen screen, d_2 icon, String title,
            int count, int changed, Composer composer, int ignored) {
        screen.sectionItem(icon, title, count, composer, j2_2.a(changed | 1));
        return Unit.a;
    }

    /**
     * Slots: sections in bits 1-2 from composer.E(sections) and the receiver in bits 4-5 from
     * composer.E(this). Each is filled only when the caller left it at 0.
     */
    private final void sharedEntitiesSection(List sections, Composer composer, int changed) {
        Composer restartComposer = composer.g(141051217);
        int listDirty;
        if ((changed & 6) == 0) {
            listDirty = (restartComposer.E(sections) ? 4 : 2) | changed;
        } else {
            listDirty = changed;
        }
        int dirty = (changed & 0x30) == 0 ? listDirty | (restartComposer.E(this) ? 32 : 16) : listDirty;
        // Three exits. The skip path calls K() and registers recomposeSharedEntitiesSection. The
        // nothing-to-show path ends the trace and registers recomposeEmptySharedEntitiesSection.
        // The drawn path breaks out of composed and also registers recomposeSharedEntitiesSection.
        // Every restart target re-enters this method the same way.
        composed: {
            if ((dirty & 0x13) != 18 || !restartComposer.h()) {
                if (ComposerKt.J()) {
                    ComposerKt.R(141051217, dirty, -1,
                            "com.server.auditor.ssh.client.fragments.SetupTeamVaultSuccessScreen.SharedEntitiesSection (SetupTeamVaultSuccessScreen.kt:289)");
                }
                nothingToShow: {
                    // A non-null empty list fails this test and goes straight to the
                    // nothing-to-show exit without iterating.
                    if (sections == null || !sections.isEmpty()) {
                        // Nothing is drawn unless at least one section has items.
                        Iterator iterator = sections.iterator();
                        // The scan stops at the first section that has items and falls through to
                        // the card. Reaching the end means every section was empty; for example,
                        // Hosts with 0 items and Snippets with 0 items emit nothing.
                        do {
                            if (!iterator.hasNext()) {
                                break nothingToShow;
                            }
                        } while (((SetupTeamVaultShareEntitiesSectionType) iterator.next()).getItems().isEmpty());
                        // Card modifier: m_2.k with the edge margin, then b_2.c with the
                        // termius_background_background colour and the shape from d0.g_2.c with
                        // 10.
                        Modifier cardModifier = b_2.c(androidx.compose.foundation.layout.m_2.k(Modifier.a_5,
                                l2.e_2.b(R.dimen.default_screen_edge_margin, restartComposer, 6), 0.0F, 2, null),
                                ThemeAttrKt.colorFromAttr(R.attr.termius_background_background, restartComposer, 6),
                                d0.g_2.c(c3.h_2.k(10)));
                        x.b_2.m_2 verticalArrangement = x.b_2.a.f();
                        e_2.b_2 horizontalAlignment = e_2.a.k();
                        int index = 0;
                        l0_2 measurePolicy = g_2.a(verticalArrangement, horizontalAlignment, restartComposer, 0);
                        int compositeKeyHash = h_2.a(restartComposer, 0);
                        androidx.compose.runtime.y_2 localMap = restartComposer.q();
                        Modifier materializedModifier = i1.k_2.e(restartComposer, cardModifier);
                        androidx.compose.ui.node.c_2.a_2 nodeCompanion = androidx.compose.ui.node.c_2.i;
                        Function0 nodeFactory = nodeCompanion.a();
                        if (restartComposer.i() == null) {
                            h_2.c();
                        }
                        restartComposer.H();
                        if (restartComposer.e()) {
                            restartComposer.w(nodeFactory);
                        } else {
                            restartComposer.r();
                        }
                        Composer updater = e4_2.a(restartComposer);
                        e4_2.c(updater, measurePolicy, nodeCompanion.c());
                        e4_2.c(updater, localMap, nodeCompanion.e());
                        Function2 setCompositeKeyHash = nodeCompanion.b();
                        if (updater.e() || !Intrinsics.b(updater.C(), compositeKeyHash)) {
                            updater.s(compositeKeyHash);
                            updater.x(compositeKeyHash, setCompositeKeyHash);
                        }
                        e4_2.c(updater, materializedModifier, nodeCompanion.d());
                        x.j_2 columnScope = x.j_2.a;
                        restartComposer.U(-679016924);
                        // index counts every section, empty or not, and is the position used for
                        // the separator test.
                        for (Object item : sections) {
                            int nextIndex = index + 1;
                            // index can only go negative after passing Integer.MAX_VALUE, and only
                            // then is CollectionsKt.v() called.
                            if (index < 0) {
                                CollectionsKt.v();
                            }
                            SetupTeamVaultShareEntitiesSectionType type = (SetupTeamVaultShareEntitiesSectionType) item;
                            if (!type.getItems().isEmpty()) {
                                restartComposer.U(-679016421);
                                // The h0_2.b call in the foreground colour comes before each
                                // non-empty section whose index is from 1 to
                                // CollectionsKt.n(sections). Because index also counts empty
                                // sections, Groups with 0 items, Hosts with 3 and Snippets with 2
                                // give that call above both Hosts and Snippets.
                                if (1 <= index && index <= CollectionsKt.n(sections)) {
                                    h0_2.b(null, 0.0F,
                                            ThemeAttrKt.colorFromAttr(R.attr.termius_background_foreground,
                                            restartComposer, 6), restartComposer, 0, 3);
                                }
                                restartComposer.O();
                                if (type instanceof SetupTeamVaultShareEntitiesSectionType.Groups) {
                                    restartComposer.U(1005682128);
                                    // dirty << 6 & 0x1c00 moves the receiver slot, bits 4-6, up to
                                    // bits 10-12 for sectionItem; for example, 0x20 becomes 0x800.
                                    // Each branch passes the size of that section's item list as
                                    // the count.
                                    sectionItem(l2.j_2.b(d_2.k, R.drawable.ic_group, restartComposer, 54),
                                            l2.i_2.b(R.string.expandable_section_groups, restartComposer, 6),
                                            ((SetupTeamVaultShareEntitiesSectionType.Groups) type).getItems().size(),
                                            restartComposer, dirty << 6 & 0x1c00);
                                    restartComposer.O();
                                } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.Hosts) {
                                    restartComposer.U(1006083113);
                                    sectionItem(l2.j_2.b(d_2.k, R.drawable.ic_gradient_host, restartComposer, 54),
                                            l2.i_2.b(R.string.expandable_section_hosts, restartComposer, 6),
                                            ((SetupTeamVaultShareEntitiesSectionType.Hosts) type).getItems().size(),
                                            restartComposer, dirty << 6 & 0x1c00);
                                    restartComposer.O();
                                } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.Snippets) {
                                    restartComposer.U(1006493739);
                                    sectionItem(l2.j_2.b(d_2.k, R.drawable.ic_snippets, restartComposer, 54),
                                            l2.i_2.b(R.string.expandable_section_snippets, restartComposer, 6),
                                            ((SetupTeamVaultShareEntitiesSectionType.Snippets) type).getItems().size(),
                                            restartComposer, dirty << 6 & 0x1c00);
                                    restartComposer.O();
                                } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.SnippetPackages) {
                                    restartComposer.U(1006909852);
                                    sectionItem(l2.j_2.b(d_2.k, R.drawable.ic_snippet_package, restartComposer, 54),
                                            l2.i_2.b(R.string.expandable_section_snippet_packages, restartComposer, 6),
                                            ((SetupTeamVaultShareEntitiesSectionType.SnippetPackages) type).getItems()
                                            .size(), restartComposer, dirty << 6 & 0x1c00);
                                    restartComposer.O();
                                } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.PortForwardings) {
                                    restartComposer.U(1007340318);
                                    sectionItem(l2.j_2.b(d_2.k, R.drawable.menu_portforward, restartComposer, 54),
                                            l2.i_2.b(R.string.expandable_section_port_forwardings, restartComposer, 6),
                                            ((SetupTeamVaultShareEntitiesSectionType.PortForwardings) type).getItems()
                                            .size(), restartComposer, dirty << 6 & 0x1c00);
                                    restartComposer.O();
                                } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.Identities) {
                                    restartComposer.U(1007763561);
                                    sectionItem(l2.j_2.b(d_2.k, R.drawable.ic_identity, restartComposer, 54),
                                            l2.i_2.b(R.string.expandable_section_identities, restartComposer, 6),
                                            ((SetupTeamVaultShareEntitiesSectionType.Identities) type).getItems()
                                            .size(), restartComposer, dirty << 6 & 0x1c00);
                                    restartComposer.O();
                                } else if (type instanceof SetupTeamVaultShareEntitiesSectionType.SshKeys) {
                                    restartComposer.U(1008173040);
                                    sectionItem(l2.j_2.b(d_2.k, R.drawable.ic_key, restartComposer, 54),
                                            l2.i_2.b(R.string.expandable_section_ssh_keys, restartComposer, 6),
                                            ((SetupTeamVaultShareEntitiesSectionType.SshKeys) type).getItems().size(),
                                            restartComposer, dirty << 6 & 0x1c00);
                                    restartComposer.O();
                                } else {
                                    // A subtype outside the eight handled here closes its group
                                    // and then throws NoWhenBranchMatchedException.
                                    if (!(type instanceof SetupTeamVaultShareEntitiesSectionType.KnownHosts)) {
                                        restartComposer.U(-937389774);
                                        restartComposer.O();
                                        throw new NoWhenBranchMatchedException();
                                    }
                                    restartComposer.U(1008579171);
                                    sectionItem(l2.j_2.b(d_2.k, R.drawable.ic_gradient_host, restartComposer, 54),
                                            l2.i_2.b(R.string.expandable_section_known_hosts, restartComposer, 6),
                                            ((SetupTeamVaultShareEntitiesSectionType.KnownHosts) type).getItems()
                                            .size(), restartComposer, dirty << 6 & 0x1c00);
                                    restartComposer.O();
                                }
                            }
                            index = nextIndex;
                        }
                        // Closes the loop's group, then u() ends the card column before the trace
                        // is ended.
                        restartComposer.O();
                        restartComposer.u();
                        if (ComposerKt.J()) {
                            ComposerKt.Q();
                        }
                        break composed;
                    }
                }
                if (ComposerKt.J()) {
                    ComposerKt.Q();
                }
                ScopeUpdateScope scope = restartComposer.j();
                if (scope != null) {
                    scope.a((given0, given1) -> recomposeEmptySharedEntitiesSection(this, sections, changed,
                            (Composer) given0, (Integer) given1));
                }
                return;
            }
            restartComposer.K();
        }
        ScopeUpdateScope scope = restartComposer.j();
        if (scope != null) {
            scope.a((given0, given1) -> recomposeSharedEntitiesSection(this, sections, changed, (Composer) given0,
                    (Integer) given1));
            return;
        }
    }

    /**
     * Target of the nothing-to-show restart. It sets bit 0 in the original flags before j2_2.a,
     * exactly as restartSharedEntitiesSection does.
     */
    private static final Unit restartEmptySharedEntitiesSection(SetupTeamVaultSuccessScreen screen, List sections,
            int changed, Composer composer, int ignored) {
        screen.sharedEntitiesSection(sections, composer, j2_2.a(changed | 1));
        return Unit.a;
    }

    private static final Unit restartSharedEntitiesSection(SetupTeamVaultSuccessScreen screen, List sections,
            int changed, Composer composer, int ignored) {
        screen.sharedEntitiesSection(sections, composer, j2_2.a(changed | 1));
        return Unit.a;
    }

    /**
     * Forwards changed unchanged, so the caller's slot bits are used as given.
     */
    public static final void accessDescriptionText(SetupTeamVaultSuccessScreen screen, String text, Modifier modifier,
            Composer composer, int changed) {
        screen.descriptionText(text, modifier, composer, changed);
    }

    public static final void accessFooter(SetupTeamVaultSuccessScreen screen, Composer composer, int changed) {
        screen.footer(composer, changed);
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached. The result
     * is set before finish() so that it goes out with the finishing activity.
     */
    private final void finishWithResult(int resultCode) {
        Activity activity = requireActivity();
        activity.setResult(resultCode);
        activity.finish();
    }

    public static final void accessHeader(SetupTeamVaultSuccessScreen screen, Composer composer, int changed) {
        screen.header(composer, changed);
    }

    /**
     * The callback is built by androidx.activity.i0_2.b from the activity's dispatcher, this
     * fragment, false and backPressedHandler. setEnabled(true) then turns it on straight away.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        OnBackPressedCallback callback = androidx.activity.i0_2.b(requireActivity().getOnBackPressedDispatcher(),
                this, false, given0 -> backPressedHandler((OnBackPressedCallback) given0), 2, null);
        onBackPressedCallback = callback;
        callback.setEnabled(true);
    }

    /**
     * Order matters here: binding is inflated before applyWindowInsets and initViews, because both
     * go through getBinding and would throw if it were null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = SetupTeamVaultSuccessBinding.inflate(inflater, container, false);
        applyWindowInsets();
        initViews();
        ConstraintLayout root = getBinding().getRoot();
        return root;
    }

    /**
     * Clearing binding makes getBinding throw once the view is gone, until the next onCreateView
     * assigns it again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * remove() runs before super.onDetach() and detaches the callback created in onAttach. This
     * method assumes onAttach already ran.
     */
    @Override
    public void onDetach() {
        OnBackPressedCallback callback = onBackPressedCallback;
        callback.remove();
        super.onDetach();
    }
}
