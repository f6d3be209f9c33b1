/*
 * Builds the screen shown after reset-password instructions are sent. The screen entry reads the
 * tablet flag from the welcome-flow metrics local, calls ComposeNavigationHelper.setupNavigation
 * and hands off to the content function. The content emits a full-size box holding the welcome
 * form container (logo, title, description, the address and a back-to-login button) and, after it,
 * a row with an icon button. Both functions track per-argument change bits in a dirty mask, skip
 * when nothing changed, and register a restart lambda that calls them again with the force bit
 * set. The caller's back action drives both buttons.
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

import app.ui.screens.ComposeButtonKt;

import colors.ColorsKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.ComposeNavigationHelper;
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeFlowNavGraph;

import app.auth.components.WelcomeFlowFormContainerKt;

import dt.m0_2;

import e2.l0_2;

import i1.e_2;
import i1.k_2;

import l2.j_2;

import app.welcome.compose.WelcomeFlowMetrics;

import o0.f3_2;
import o0.x0_2;

import st.q_2;

import app.theme.ExtendedThemeAccessor;

import tt.t_2;

import x.i_2;
import x.j0_2;
import x.k0_2;
import x.p0_2;
import x.s0_2;
import x.v0_2;

public abstract class WelcomeSignInResetPasswordSentKt {
    public static final void WelcomeSignInResetPasswordInstructionsSentScreen(final String email, final st.a_2 onBackClicked, Composer composer, final int changed) {
        int dirty;
        t_2.f(email, "email");
        t_2.f(onBackClicked, "onBackClicked");
        Composer restartComposer = composer.startRestartGroup(-209192538);
        // Each argument has a 3-bit slot above force bit 0, and the address uses bits 1-3. When
        // the caller leaves that slot at 0 (unknown), the address is compared with its stored
        // value: 4 means changed, 2 means same.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(email) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The callback slot is bits 4-6 and is compared by instance: 32 means changed, 16 means
        // same.
        if ((changed & 48) == 0) {
            dirty |= restartComposer.changedInstance(onBackClicked) ? 32 : 16;
        }
        // 19 masks the force bit and the low bit of both slots. 18 means both arguments are the
        // same and the call is not forced, the only case that keeps the previous output.
        if ((dirty & 19) != 18 || !restartComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-209192538, dirty, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.WelcomeSignInResetPasswordInstructionsSentScreen (WelcomeSignInResetPasswordInstructionsSentScreen.kt:50)");
            }
            boolean isTablet = ((WelcomeFlowMetrics) restartComposer.consume(WelcomeFlowNavGraph.getLocalWelcomeFlowMetrics())).isTablet();
            // Flag 6 sets slot bits 1-2, marking the constant true as static.
            ComposeNavigationHelper.setupNavigation(true, restartComposer, 6);
            // Shifting left by 3 moves the address and callback slots from bits 1-6 to bits 4-9,
            // because the content takes the tablet flag first; 1008 keeps only bits 4-9 and drops
            // the force bit. Example: dirty 34 (address same, callback changed) becomes 272, which
            // the content reads as 16 for the address and 256 for the callback. The tablet slot
            // stays 0, so the content compares that flag itself.
            WelcomeSignInResetPasswordInstructionsSentContent(isTablet, email, onBackClicked, restartComposer, (dirty << 3) & 1008, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // A non-null scope gets a lambda the runtime can call to rerun this function alone; it
        // captures the original address, callback and flags.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new st.p_2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    m0_2 result;
                    int intValue = ((Integer) obj2).intValue();
                    result = WelcomeSignInResetPasswordSentKt.recomposeScreen(email, onBackClicked, changed, (Composer) obj, intValue);
                    return result;
                }
            });
        }
    }

    /**
     * Body of the remembered top-row click handler: it calls the back action and returns unit.
     */
    private static final m0_2 invokeBackClicked(st.a_2 onBackClicked) {
        onBackClicked.a();
        return m0_2.a;
    }

    private static final m0_2 recomposeScreen(String email, st.a_2 onBackClicked, int changed, Composer composer, int force) {
        // OR-ing in 1 sets force bit 0. With that bit set, dirty & 19 can never equal 18, so the
        // rerun always takes the full branch.
        WelcomeSignInResetPasswordInstructionsSentScreen(email, onBackClicked, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return m0_2.a;
    }

    /**
     * defaults carries one bit per argument, bit 0 for isTablet, bit 1 for email and bit 2 for
     * onBackClicked; a set bit means that argument was left to its default.
     */
    public static final void WelcomeSignInResetPasswordInstructionsSentContent(boolean isTablet, final String email, final st.a_2 onBackClicked, Composer composer, final int changed, final int defaults) {
        int dirty;
        final boolean resolvedTablet;
        t_2.f(email, "email");
        t_2.f(onBackClicked, "onBackClicked");
        Composer restartComposer = composer.startRestartGroup(-1068283169);
        // Bit 0 of the defaults mask: the tablet flag was not passed and falls back to false.
        int tabletDefaulted = defaults & 1;
        if (tabletDefaulted != 0) {
            // A defaulted argument gets 6 (static) in its slot, so it never counts as changed.
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(isTablet) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bits 1 and 2 of defaults do the same for the address slot (48, bits 4-5) and the
        // callback slot (384, bits 7-8).
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartComposer.changed(email) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= restartComposer.changedInstance(onBackClicked) ? 256 : 128;
        }
        // 147 masks bits 0, 1, 4 and 7. Only 146, meaning all three arguments are the same and the
        // call is not forced, allows skipping.
        if ((dirty & 147) != 146 || !restartComposer.getSkipping()) {
            // With bit 0 of defaults set, the passed flag is ignored: defaults 1 with isTablet
            // true still takes the non-tablet logo and sizes.
            final boolean tablet = tabletDefaulted != 0 ? false : isTablet;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1068283169, dirty, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.WelcomeSignInResetPasswordInstructionsSentContent (WelcomeSignInResetPasswordInstructionsSentScreen.kt:66)");
            }
            i1.l_2.a_2 modifierCompanion = i1.l_2.a_5;
            i1.l_2 boxModifier = s0_2.d(SizeKt.fillMaxSize$default(modifierCompanion, 0.0f, 1, null), v0_2.f(p0_2.a, restartComposer, 6));
            e_2.a_2 alignmentCompanion = e_2.a;
            l0_2 boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignmentCompanion.o(), false);
            int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap boxLocalMap = restartComposer.getCurrentCompositionLocalMap();
            i1.l_2 boxMaterialized = k_2.e(restartComposer, boxModifier);
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            st.a_2 boxConstructor = nodeFactory.getConstructor();
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Opens the outer box. It stays open until the second endNode at the end, so the form
            // container and the top row are both its children, with the row emitted last.
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(boxConstructor);
            } else {
                restartComposer.useNode();
            }
            Composer boxUpdater = Updater.a(restartComposer);
            Updater.c(boxUpdater, boxMeasurePolicy, nodeFactory.getSetMeasurePolicy());
            Updater.c(boxUpdater, boxLocalMap, nodeFactory.getSetResolvedCompositionLocals());
            st.p_2 setBoxKeyHash = nodeFactory.getSetCompositeKeyHash();
            // The key hash is written only on insert or when it differs from the stored value.
            if (boxUpdater.getInserting() || !t_2.b(boxUpdater.rememberedValue(), boxKeyHash)) {
                boxUpdater.updateRememberedValue(boxKeyHash);
                boxUpdater.apply(boxKeyHash, setBoxKeyHash);
            }
            Updater.c(boxUpdater, boxMaterialized, nodeFactory.getSetModifier());
            // dirty << 3 & 112 moves the tablet slot from bits 1-3 into bits 4-6, the container's
            // second argument. 24582 = 6 + 24576 marks the box scope (bits 1-2) and the content
            // lambda (bits 13-14) static.
            WelcomeFlowFormContainerKt.WelcomeFlowFormContainer(BoxScopeInstance.INSTANCE, tablet, false, false, d1.d_2.d(-1356001012, true, new q_2() {
                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    invoke((i_2) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return m0_2.a;
                }

                public final void invoke(i_2 WelcomeFlowFormContainer, Composer composer2, int changed2) {
                    t_2.f(WelcomeFlowFormContainer, "$this$WelcomeFlowFormContainer");
                    // Returns early when not forced, unchanged and skippable, leaving the earlier
                    // content in place.
                    if ((changed2 & 17) == 16 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1356001012, changed2, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.WelcomeSignInResetPasswordInstructionsSentContent.<anonymous>.<anonymous> (WelcomeSignInResetPasswordInstructionsSentScreen.kt:78)");
                    }
                    i1.l_2.a_2 innerCompanion = i1.l_2.a_5;
                    i1.l_2 logoModifier = SizeKt.wrapContentSize$default(innerCompanion, null, false, 3, null);
                    // Takes the tablet logo drawable when tablet is true, otherwise the other one.
                    // 432 sets bits 4-5 and 7-8, marking the null second argument and the modifier
                    // static; 120 lets arguments 3 to 6 default.
                    r.y_2.b(j_2.b(u1.d_2.k, tablet ? R.drawable.welcome_sign_in_password_logo_tablet : R.drawable.welcome_sign_in_password_logo, composer2, 6), null, logoModifier, null, null, 0.0f, null, composer2, 432, 120);
                    // The size here is 40 on tablets and 50 otherwise.
                    k0_2.a(SizeKt.i(innerCompanion, tablet ? c3.h_2.k(40) : c3.h_2.k(50)), composer2, 0);
                    String title = l2.i_2.b(R.string.welcome_reset_encryption_password_sent_title, composer2, 6);
                    ExtendedThemeAccessor themeAccessor = ExtendedThemeAccessor.INSTANCE;
                    q2.v0_2 titleStyle = themeAccessor.getTypography(composer2, 6).getTitle();
                    long titleColor = ColorsKt.getPrimaryTextColor();
                    b3.j_2.a_2 textAlignCompanion = b3.j_2.b;
                    // 65018 leaves bits 0, 2 and 9 clear, so the title, colour and alignment are
                    // the given arguments and the rest default.
                    f3_2.b(title, null, titleColor, 0L, null, null, null, 0L, null, b3.j_2.h(textAlignCompanion.a()), 0L, 0, false, 0, 0, null, titleStyle, composer2, 384, 0, 65018);
                    // One value shared by both gaps around the description, so they stay equal.
                    float smallSpacing = 5;
                    k0_2.a(SizeKt.i(innerCompanion, c3.h_2.k(smallSpacing)), composer2, 6);
                    String description = l2.i_2.b(R.string.welcome_reset_encryption_password_sent_description, composer2, 6);
                    q2.v0_2 descriptionStyle = themeAccessor.getTypography(composer2, 6).getBody();
                    f3_2.b(description, null, ColorsKt.getSecondaryTextColor(), 0L, null, null, null, 0L, null, b3.j_2.h(textAlignCompanion.a()), 0L, 0, false, 0, 0, null, descriptionStyle, composer2, 384, 0, 65018);
                    k0_2.a(SizeKt.i(innerCompanion, c3.h_2.k(smallSpacing)), composer2, 6);
                    q2.v0_2 emailStyle = themeAccessor.getTypography(composer2, 6).getBody();
                    long emailColor = ColorsKt.getPrimaryTextColor();
                    int emailAlign = textAlignCompanion.a();
                    // The defaults mask 54778 leaves bits 0, 2, 9, 11 and 13 clear: the address,
                    // colour, alignment, overflow and the line limit of 1 are given. The second
                    // flags word, 3120, marks the overflow (bits 4-5) and the line limit (bits
                    // 10-11) static.
                    int emailOverflow = b3.t_2.a.b();
                    // Single line, cut off when the address is too long
                    f3_2.b(email, null, emailColor, 0L, null, null, null, 0L, null, b3.j_2.h(emailAlign), 0L, emailOverflow, false, 1, 0, null, emailStyle, composer2, 384, 3120, 54778);
                    // A value of 30 separates the address from the button below.
                    k0_2.a(SizeKt.i(innerCompanion, c3.h_2.k(30)), composer2, 6);
                    // This button calls onBackClicked directly, while the top row goes through a
                    // remembered wrapper; both reach the same action. 3120 marks the modifier and
                    // the content lambda static, and defaults 4 lets the third argument, false
                    // here, fall back.
                    ComposeButtonKt.blueButton(onBackClicked, SizeKt.fillMaxWidth$default(innerCompanion, 0.0f, 1, null), false, ResetInstructionsSentComposables.INSTANCE.getBackToLoginButtonLambda(), composer2, 3120, 4);
                    k0_2.a(SizeKt.i(innerCompanion, c3.h_2.k(15)), composer2, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }, restartComposer, 54), restartComposer, ((dirty << 3) & 112) | 24582, 6);
            // Top row holding the back button
            x.b_2.f_2 rowArrangement = x.b_2.a.d();
            // The row uses the same node protocol as the box; its modifier fills the width and
            // applies a size of 48.
            l0_2 rowMeasurePolicy = x.g0_2.b(rowArrangement, alignmentCompanion.l(), restartComposer, 6);
            int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap rowLocalMap = restartComposer.getCurrentCompositionLocalMap();
            i1.l_2 rowMaterialized = k_2.e(restartComposer, SizeKt.i(SizeKt.fillMaxWidth$default(modifierCompanion, 0.0f, 1, null), c3.h_2.k(48)));
            st.a_2 rowConstructor = nodeFactory.getConstructor();
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(rowConstructor);
            } else {
                restartComposer.useNode();
            }
            Composer rowUpdater = Updater.a(restartComposer);
            Updater.c(rowUpdater, rowMeasurePolicy, nodeFactory.getSetMeasurePolicy());
            Updater.c(rowUpdater, rowLocalMap, nodeFactory.getSetResolvedCompositionLocals());
            st.p_2 setRowKeyHash = nodeFactory.getSetCompositeKeyHash();
            if (rowUpdater.getInserting() || !t_2.b(rowUpdater.rememberedValue(), rowKeyHash)) {
                rowUpdater.updateRememberedValue(rowKeyHash);
                rowUpdater.apply(rowKeyHash, setRowKeyHash);
            }
            Updater.c(rowUpdater, rowMaterialized, nodeFactory.getSetModifier());
            j0_2 rowScope = j0_2.a;
            restartComposer.startReplaceGroup(5004770);
            // 896 masks the callback slot, bits 7-9. A value of 256 means the caller reported a
            // new callback, which forces a fresh wrapper; otherwise the stored wrapper is reused
            // once it exists.
            boolean backClickedChanged = (dirty & 896) == 256;
            Object onClick = restartComposer.rememberedValue();
            if (backClickedChanged || onClick == Composer.Companion.getEmpty()) {
                onClick = new st.a_2() {
                    @Override
                    public final Object a() {
                        m0_2 result;
                        result = WelcomeSignInResetPasswordSentKt.invokeBackClicked(onBackClicked);
                        return result;
                    }
                };
                restartComposer.updateRememberedValue(onClick);
            }
            restartComposer.endReplaceGroup();
            // 196608 sets bits 16-17, marking the sixth argument, the icon lambda, static;
            // defaults 30 lets arguments 1 to 4 fall back.
            x0_2.a((st.a_2) onClick, null, false, null, null, ResetInstructionsSentComposables.INSTANCE.getIconLambda(), restartComposer, 196608, 30);
            k0_2.a(SizeKt.t(modifierCompanion, c3.h_2.k(1)), restartComposer, 6);
            // The first endNode closes the row and the second closes the outer box; they must stay
            // in this order to match the two opens.
            restartComposer.endNode();
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Keeps the flag value actually used so the restart lambda passes it on; the skip
            // branch keeps the passed value. Because defaults travels with it, a restart with bit
            // 0 set still resolves to false.
            resolvedTablet = tablet;
        } else {
            restartComposer.skipToGroupEnd();
            resolvedTablet = isTablet;
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new st.p_2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    m0_2 result;
                    int intValue = ((Integer) obj2).intValue();
                    // Reruns with the first call's changed and defaults, plus the tablet value
                    // resolved above.
                    result = WelcomeSignInResetPasswordSentKt.recomposeContent(resolvedTablet, email, onBackClicked, changed, defaults, (Composer) obj, intValue);
                    return result;
                }
            });
        }
    }

    private static final m0_2 recomposeContent(boolean isTablet, String email, st.a_2 onBackClicked, int changed, int defaults, Composer composer, int force) {
        // Setting force bit 1 makes the rerun take the full branch even when every argument
        // compares as unchanged.
        WelcomeSignInResetPasswordInstructionsSentContent(isTablet, email, onBackClicked, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return m0_2.a;
    }
}
