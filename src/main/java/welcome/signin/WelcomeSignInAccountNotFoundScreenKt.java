/*
 * Shows the account-not-found step of the welcome flow. WelcomeSignInAccountNotFoundScreen reads
 * isTablet from the WelcomeFlowMetrics that WelcomeFlowNavGraph.getLocalWelcomeFlowMetrics()
 * yields, calls ComposeNavigationHelper.ConfigureWindow(true, …), and hands the email and both
 * callbacks to WelcomeSignInAccountNotFoundContent. The content emits a box holding
 * WelcomeFlowFormContainer, with logo, title, message, email and two buttons, plus a row with a
 * back icon wired to onNavigateBackToSignInEnterEmail. Both functions pack their arguments into
 * per-parameter bits to decide whether to skip, and register a lambda with the ScopeUpdateScope
 * from j() that re-enters them with the low bit of the flags set.
 */
package welcome.signin;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import buttons.ContentButtonKt;

import colors.AppColors;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.ComposeNavigationHelper;
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeFlowNavGraph;

import app.auth.components.WelcomeFlowFormContainerKt;

import dt.m0_2;

import e2.l0_2;

import i1.e_2;
import i1.k_2;

import app.welcome.compose.WelcomeFlowMetrics;

import o0.f3_2;
import o0.x0_2;

import st.q_2;

import app.theme.ExtendedThemeAccessor;

import tt.t_2;

import x.i0_2;
import x.i_2;
import x.j0_2;
import x.k0_2;
import x.p0_2;
import x.s0_2;
import x.v0_2;

public abstract class WelcomeSignInAccountNotFoundScreenKt {

    public static m0_2 renderAccountNotFoundScreen(String email, st.a_2 onNavigateToSignUpCheckEmail, st.a_2 onNavigateBackToSignInEnterEmail, int i, Composer composer, int i2) {
        return renderAccountNotFoundScreenImpl(email, onNavigateToSignUpCheckEmail, onNavigateBackToSignInEnterEmail, i, composer, i2);
    }

    /**
     * Called by the lambda that the content registers, with the tablet value it resolved and the
     * original i and i2, so defaults are applied again on the next pass.
     */
    public static m0_2 restartAccountNotFoundContent(boolean isTablet, String email, st.a_2 onNavigateToSignUpCheckEmail, st.a_2 onNavigateBackToSignInEnterEmail, int i, int i2, Composer composer, int i3) {
        return renderAccountNotFoundContent(isTablet, email, onNavigateToSignUpCheckEmail, onNavigateBackToSignInEnterEmail, i, i2, composer, i3);
    }

    /**
     * Bits of i carry caller-provided state per argument (tablet at mask 6, email 48, then the
     * callbacks at 384 and 3072), and bits 0–3 of i2 mark defaulted arguments; only tablet gets a
     * substituted value, false.
     */
    public static final void WelcomeSignInAccountNotFoundContent(boolean tablet, final String email, final st.a_2 onNavigateToSignUpCheckEmail, final st.a_2 onNavigateBackToSignInEnterEmail, Composer composer, int i, int i2) {
        int dirty;
        final boolean tabletLayout;
        final boolean isTablet;
        Composer composer2;
        t_2.f(email, "email");
        t_2.f(onNavigateToSignUpCheckEmail, "onNavigateToSignUpCheckEmail");
        t_2.f(onNavigateBackToSignInEnterEmail, "onNavigateBackToSignInEnterEmail");
        Composer startedComposer = composer.g(-2011454837);
        // A set bit 0 in i2 writes 6 into tablet's slot without asking the composer. A nonzero
        // slot in i is kept as given. Only an empty slot calls startedComposer.a(tablet), which
        // adds 4 on true and 2 on false.
        int tabletDefault = i2 & 1;
        if (tabletDefault != 0) {
            dirty = i | 6;
        } else if ((i & 6) == 0) {
            dirty = (startedComposer.a(tablet) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        // Email and the two callbacks follow the same pattern with values 16/32/48, 128/256/384
        // and 1024/2048/3072; email goes through T() and the callbacks through E().
        if ((i2 & 2) != 0) {
            dirty |= 48;
        } else if ((i & 48) == 0) {
            dirty |= startedComposer.T(email) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            dirty |= 384;
        } else if ((i & 384) == 0) {
            dirty |= startedComposer.E(onNavigateToSignUpCheckEmail) ? 256 : 128;
        }
        if ((i2 & 8) != 0) {
            dirty |= 3072;
        } else if ((i & 3072) == 0) {
            dirty |= startedComposer.E(onNavigateBackToSignInEnterEmail) ? 2048 : 1024;
        }
        // Skip when no input changed and the composer allows skipping.
        if ((dirty & 1171) == 1170 && startedComposer.h()) {
            // 1171 picks bits 0, 1, 4, 7 and 10, so it yields 1170 only when bit 0 is clear and
            // each slot holds 2, 16, 128 or 1024, or the defaulted 6, 48, 384 or 3072, which mask
            // to the same bits. A slot at 4, 32, 256 or 2048 masks to 0 and forces the full body.
            startedComposer.K();
            // This path takes the raw argument, because tabletLayout is not assigned here and the
            // lambda registered below can capture only a definitely assigned final local.
            isTablet = tablet;
            composer2 = startedComposer;
        } else {
            if (tabletDefault != 0) {
                tabletLayout = false;
            } else {
                tabletLayout = tablet;
            }
            if (ComposerKt.J()) {
                ComposerKt.R(-2011454837, dirty, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.WelcomeSignInAccountNotFoundContent (WelcomeSignInAccountNotFoundScreen.kt:71)");
            }
            i1.l_2.a_2 companion = i1.l_2.a_5;
            i1.l_2 fillMaxSizeModifier = SizeKt.f(companion, 0.0f, 1, null);
            p0_2.a_2 insetsCompanion = p0_2.a;
            i1.l_2 paddedModifier = s0_2.d(s0_2.d(fillMaxSizeModifier, v0_2.f(insetsCompanion, startedComposer, 6)), v0_2.b(insetsCompanion, startedComposer, 6));
            e_2.a_2 alignmentCompanion = e_2.a;
            l0_2 boxMeasurePolicy = BoxKt.g(alignmentCompanion.o(), false);
            // This key is stored with the same compare-then-set step used for the row below: s()
            // and x() run only when e() is true or C() holds a different value.
            int movableContentKey = ComposablesKt.a(startedComposer, 0);
            CompositionLocalMap localMap = startedComposer.q();
            i1.l_2 materializedModifier = k_2.e(startedComposer, paddedModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.i;
            st.a_2 constructor = nodeCompanion.a();
            if (startedComposer.i() == null) {
                ComposablesKt.c();
            }
            startedComposer.H();
            if (startedComposer.e()) {
                startedComposer.w(constructor);
            } else {
                startedComposer.r();
            }
            Composer updater = Updater.a(startedComposer);
            Updater.c(updater, boxMeasurePolicy, nodeCompanion.c());
            Updater.c(updater, localMap, nodeCompanion.e());
            st.p_2 setCompositeKeyHash = nodeCompanion.b();
            if (updater.e() || !t_2.b(updater.C(), Integer.valueOf(movableContentKey))) {
                updater.s(Integer.valueOf(movableContentKey));
                updater.x(Integer.valueOf(movableContentKey), setCompositeKeyHash);
            }
            Updater.c(updater, materializedModifier, nodeCompanion.d());
            Composer composer3 = startedComposer;
            // The container gets the resolved tabletLayout and a body keyed -344618504, the same
            // key its ComposerKt.R call uses. In its flags, ((dirty << 3) & 112) moves tablet's
            // bits 1–3 up to bits 4–6, so the 4 from a true a(tablet) becomes 32.
            WelcomeFlowFormContainerKt.WelcomeFlowFormContainer(BoxScopeInstance.a, tabletLayout, false, false, d1.d_2.d(-344618504, true, new q_2() {
                public final void invoke(i_2 WelcomeFlowFormContainer, Composer composer4, int changed) {
                    t_2.f(WelcomeFlowFormContainer, "$this$WelcomeFlowFormContainer");
                    // The body is skipped, leaving only composer4.K(), when changed & 17 equals 16
                    // (bit 4 set, bit 0 clear) and composer4.h() is true.
                    if ((changed & 17) != 16 || !composer4.h()) {
                        if (ComposerKt.J()) {
                            ComposerKt.R(-344618504, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.WelcomeSignInAccountNotFoundContent.<anonymous>.<anonymous> (WelcomeSignInAccountNotFoundScreen.kt:87)");
                        }
                        i1.l_2.a_2 companion4 = i1.l_2.a_5;
                        i1.l_2 wrapContentModifier = SizeKt.z(companion4, null, false, 3, null);
                        Composer composer5 = composer4;
                        // tabletLayout picks the tablet or phone logo drawable here, and the
                        // k0_2.a call that follows gets 40 on tablets and 50 otherwise.
                        r.y_2.b(l2.j_2.b(u1.d_2.k, tabletLayout ? R.drawable.welcome_auth_logo_tablet : R.drawable.welcome_auth_logo_phone, composer5, 6), null, wrapContentModifier, null, null, 0.0f, null, composer5, 432, 120);
                        k0_2.a(SizeKt.i(companion4, tabletLayout ? c3.h_2.k(40) : c3.h_2.k(50)), composer5, 0);
                        String title = l2.i_2.b(R.string.welcome_account_not_found, composer5, 6);
                        q2.v0_2 titleStyle = ExtendedThemeAccessor.INSTANCE.typography(composer5, 6).getTitle();
                        long titleColor = AppColors.getTextPrimary();
                        b3.j_2.a_2 textAlignCompanion = b3.j_2.b;
                        f3_2.b(title, null, titleColor, 0L, null, null, null, 0L, null, b3.j_2.h(textAlignCompanion.a()), 0L, 0, false, 0, 0, null, titleStyle, composer5, 384, 0, 65018);
                        k0_2.a(SizeKt.i(companion4, c3.h_2.k(5)), composer5, 6);
                        String message = l2.i_2.b(R.string.welcome_account_not_found_message, composer5, 6);
                        q2.v0_2 messageStyle = ExtendedThemeAccessor.INSTANCE.typography(composer5, 6).getBody();
                        f3_2.b(message, null, AppColors.getTextSecondary(), 0L, null, null, null, 0L, null, b3.j_2.h(textAlignCompanion.a()), 0L, 0, false, 0, 0, null, messageStyle, composer5, 384, 0, 65018);
                        k0_2.a(SizeKt.i(companion4, c3.h_2.k(5)), composer5, 6);
                        q2.v0_2 emailStyle = ExtendedThemeAccessor.INSTANCE.typography(composer5, 6).getBody();
                        long emailColor = AppColors.getTextPrimary();
                        int emailAlign = textAlignCompanion.a();
                        int emailOverflow = b3.t_2.a.b();
                        // Unlike the title and message, the email call passes emailOverflow and a
                        // 1 after the false, so its trailing flags become 3120 and 54778 instead
                        // of 0 and 65018.
                        f3_2.b(email, null, emailColor, 0L, null, null, null, 0L, null, b3.j_2.h(emailAlign), 0L, emailOverflow, false, 1, 0, null, emailStyle, composer5, 384, 3120, 54778);
                        k0_2.a(SizeKt.i(companion4, c3.h_2.k(30)), composer5, 6);
                        // The primary button receives onNavigateToSignUpCheckEmail as is, and the
                        // secondary one receives onNavigateBackToSignInEnterEmail; both take their
                        // content from WelcomeSignInAccountNotFoundSingletons.INSTANCE.
                        ContentButtonKt.PrimaryButton(onNavigateToSignUpCheckEmail, SizeKt.h(companion4, 0.0f, 1, null), false, WelcomeSignInAccountNotFoundSingletons.INSTANCE.getBlueButtonContent(), composer5, 3120, 4);
                        k0_2.a(SizeKt.i(companion4, c3.h_2.k(20)), composer5, 6);
                        ContentButtonKt.SecondaryButton(onNavigateBackToSignInEnterEmail, SizeKt.h(companion4, 0.0f, 1, null), false, WelcomeSignInAccountNotFoundSingletons.INSTANCE.getTransparentButtonContent(), composer5, 3120, 4);
                        k0_2.a(SizeKt.i(companion4, c3.h_2.k(15)), composer5, 6);
                        if (ComposerKt.J()) {
                            ComposerKt.Q();
                            return;
                        }
                        return;
                    }
                    composer4.K();
                }

                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    invoke((i_2) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return m0_2.a;
                }
            }, startedComposer, 54), composer3, ((dirty << 3) & 112) | 24582, 6);
            // The row is emitted after the container but before either u() call, so it sits inside
            // the box; the two u() calls at the end close the row first, then the box.
            x.b_2.f_2 arrangement = x.b_2.a.d();
            i1.l_2 rowModifier = SizeKt.i(SizeKt.h(companion, 0.0f, 1, null), c3.h_2.k(48));
            l0_2 rowMeasurePolicy = x.g0_2.b(arrangement, alignmentCompanion.l(), composer3, 6);
            int rowContentKey = ComposablesKt.a(composer3, 0);
            CompositionLocalMap rowLocalMap = composer3.q();
            i1.l_2 rowMaterializedModifier = k_2.e(composer3, rowModifier);
            st.a_2 rowConstructor = nodeCompanion.a();
            if (composer3.i() == null) {
                ComposablesKt.c();
            }
            composer3.H();
            if (composer3.e()) {
                composer3.w(rowConstructor);
            } else {
                composer3.r();
            }
            Composer rowUpdater = Updater.a(composer3);
            Updater.c(rowUpdater, rowMeasurePolicy, nodeCompanion.c());
            Updater.c(rowUpdater, rowLocalMap, nodeCompanion.e());
            st.p_2 rowSetCompositeKeyHash = nodeCompanion.b();
            if (rowUpdater.e() || !t_2.b(rowUpdater.C(), Integer.valueOf(rowContentKey))) {
                rowUpdater.s(Integer.valueOf(rowContentKey));
                rowUpdater.x(Integer.valueOf(rowContentKey), rowSetCompositeKeyHash);
            }
            Updater.c(rowUpdater, rowMaterializedModifier, nodeCompanion.d());
            j0_2 rowScope = j0_2.a;
            composer3.U(5004770);
            // Re-create the back callback only when the navigation lambda changed.
            boolean backCallbackChanged = (dirty & 7168) == 2048;
            Object remembered = composer3.C();
            // Bits 10–12 equal 2048 only when E() reported a changed back callback; an unchanged
            // 1024 or a defaulted 3072 keeps the stored lambda, and the first pass builds one
            // because C() returns the Composer.a.a() marker.
            if (backCallbackChanged || remembered == Composer.a.a()) {
                remembered = (st.a_2) () -> callAction(onNavigateBackToSignInEnterEmail);
                composer3.s(remembered);
            }
            st.a_2 onBackClick = (st.a_2) remembered;
            composer3.O();
            // The icon button receives the stored onBackClick, so its click reaches
            // onNavigateBackToSignInEnterEmail through callAction.
            x0_2.a(onBackClick, null, false, null, null, WelcomeSignInAccountNotFoundSingletons.INSTANCE.getIconContent(), composer3, 196608, 30);
            k0_2.a(i0_2.b(rowScope, companion, 1.0f, false, 2, null), composer3, 0);
            composer3.u();
            composer3.u();
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
            composer2 = composer3;
            isTablet = tabletLayout;
        }
        // The lambda captures the original i and i2 rather than dirty, so the next pass recomputes
        // every bit.
        ScopeUpdateScope restartScope = composer2.j();
        if (restartScope != null) {
            restartScope.a((nextComposer, changed) -> restartAccountNotFoundContent(isTablet, email, onNavigateToSignUpCheckEmail, onNavigateBackToSignInEnterEmail, i, i2, (Composer) nextComposer, (Integer) changed));
        }
    }

    /**
     * Calls action.a() and returns m0_2.a, so the call can be the body of an st.a_2 lambda.
     */
    private static final m0_2 callAction(st.a_2 action) {
        action.a();
        return m0_2.a;
    }

    /**
     * Passes i | 1 through RecomposeScopeImplKt.a, so the re-entered call sees bit 0 set.
     */
    private static final m0_2 renderAccountNotFoundContent(boolean isTablet, String email, st.a_2 onNavigateToSignUpCheckEmail, st.a_2 onNavigateBackToSignInEnterEmail, int i, int i2, Composer composer, int i3) {
        WelcomeSignInAccountNotFoundContent(isTablet, email, onNavigateToSignUpCheckEmail, onNavigateBackToSignInEnterEmail, composer, RecomposeScopeImplKt.a(i | 1), i2);
        return m0_2.a;
    }

    public static final void WelcomeSignInAccountNotFoundScreen(final String email, final st.a_2 onNavigateToSignUpCheckEmail, final st.a_2 onNavigateBackToSignInEnterEmail, Composer composer, final int i) {
        int i2;
        t_2.f(email, "email");
        t_2.f(onNavigateToSignUpCheckEmail, "onNavigateToSignUpCheckEmail");
        t_2.f(onNavigateBackToSignInEnterEmail, "onNavigateBackToSignInEnterEmail");
        Composer startedComposer = composer.g(-2065761080);
        // Here the slots start at email with 4 or 2, then 32/16 for onNavigateToSignUpCheckEmail
        // and 256/128 for the back callback; a slot the caller already filled in i is left as is,
        // and no argument has a default.
        if ((i & 6) == 0) {
            i2 = (startedComposer.T(email) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= startedComposer.E(onNavigateToSignUpCheckEmail) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= startedComposer.E(onNavigateBackToSignInEnterEmail) ? 256 : 128;
        }
        // 147 picks bits 0, 1, 4 and 7; a result of 146 means bit 0 is clear and each slot holds
        // its low value, and with h() also true only K() runs.
        if ((i2 & 147) != 146 || !startedComposer.h()) {
            if (ComposerKt.J()) {
                ComposerKt.R(-2065761080, i2, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.WelcomeSignInAccountNotFoundScreen (WelcomeSignInAccountNotFoundScreen.kt:53)");
            }
            boolean isTablet = ((WelcomeFlowMetrics) startedComposer.n(WelcomeFlowNavGraph.getLocalWelcomeFlowMetrics())).isTablet();
            ComposeNavigationHelper.ConfigureWindow(true, startedComposer, 6);
            // (i2 << 3) & 8176 shifts every slot up one place to follow the content's parameter
            // order, where tablet comes first, and clears bits 0–3. An email slot of 4 thus
            // becomes 32, and tablet's slot stays 0, so the content calls a(tablet) itself; the
            // final 0 means no defaults.
            WelcomeSignInAccountNotFoundContent(isTablet, email, onNavigateToSignUpCheckEmail, onNavigateBackToSignInEnterEmail, startedComposer, (i2 << 3) & 8176, 0);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        } else {
            startedComposer.K();
        }
        // Registered whether the body ran or was skipped, this lambda hands the original i and the
        // captured email and callbacks to renderAccountNotFoundScreen.
        ScopeUpdateScope restartScope = startedComposer.j();
        if (restartScope != null) {
            restartScope.a(new st.p_2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return WelcomeSignInAccountNotFoundScreenKt.renderAccountNotFoundScreen(email, onNavigateToSignUpCheckEmail, onNavigateBackToSignInEnterEmail, i, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Re-enters the screen with bit 0 of i forced on through RecomposeScopeImplKt.a(i | 1).
     */
    private static final m0_2 renderAccountNotFoundScreenImpl(String email, st.a_2 onNavigateToSignUpCheckEmail, st.a_2 onNavigateBackToSignInEnterEmail, int i, Composer composer, int i2) {
        WelcomeSignInAccountNotFoundScreen(email, onNavigateToSignUpCheckEmail, onNavigateBackToSignInEnterEmail, composer, RecomposeScopeImplKt.a(i | 1));
        return m0_2.a;
    }
}
