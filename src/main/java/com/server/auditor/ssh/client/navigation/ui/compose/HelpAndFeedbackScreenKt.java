/*
 * Builds the help-and-feedback dialog and the three screens shown inside it. HelpAndFeedbackScreen
 * opens a dialog only while show is true and hosts a navigation graph whose start route is
 * HelpAndFeedbackStartRoute; the destination classes registered there compose
 * HelpAndFeedbackStartScreen, ProductBoardWebViewScreen and LicenseScreen. The start screen embeds
 * HelpNavigator and wires its two callbacks, which push the product board route carrying an
 * address, or the license route. The product board screen passes that address on to
 * ProductBoardWebViewFragment in a Bundle, and the license screen shows fixed content from
 * HelpAndFeedbackComposables. Each screen pairs a title bar, whose back icon runs its
 * onDismissRequest, with a padded body.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import android.os.Bundle;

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
import androidx.compose.ui.window.DialogProperties;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;

import com.server.auditor.ssh.client.help.HelpNavigator;
import com.server.auditor.ssh.client.help.ProductBoardWebViewFragment;

import dt.m0_2;

import e2.l0_2;

import et.s0_2;
import et.v_2;

import o0.e_2;
import o0.g3_2;
import o0.h3_2;
import o0.p2_2;

import st.p_2;
import st.q_2;

import tt.n0_2;
import tt.t_2;

import x.a0_2;

public abstract class HelpAndFeedbackScreenKt {
    /**
     * $changed holds the force flag in bit 0, then three bits per parameter: bits 1-3 for show and
     * bits 4-6 for onDismissRequest. Within a slot, 0 means the caller did not know, the low bit
     * means the value is unchanged, and the next bit means it changed.
     */
    public static final void HelpAndFeedbackScreen(final boolean show, final st.a_2 onDismissRequest, Composer $composer, final int $changed) {
        int $dirty;
        int $dirty2;
        t_2.f(onDismissRequest, "onDismissRequest");
        Composer $composer2 = $composer.startRestartGroup(1271368045);
        // When the caller left show's slot empty, the value is compared with the stored one; for
        // example, an unchanged show gives $dirty = $changed | 2 and a changed one gives $changed
        // | 4.
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer2.changed(show) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty2 = $dirty | ($composer2.changedInstance(onDismissRequest) ? 32 : 16);
        } else {
            $dirty2 = $dirty;
        }
        // 19 selects the force bit plus the low bit of each slot. Both arguments unchanged gives 2
        // | 16 = 18, so the body is skipped. A changed show gives 4 | 16 = 20, which masks to 16,
        // so the body recomposes.
        if (($dirty2 & 19) == 18 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnding();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1271368045, $dirty2, -1, "com.server.auditor.ssh.client.navigation.ui.compose.HelpAndFeedbackScreen (HelpAndFeedbackScreen.kt:50)");
            }
            // Recomputed on every composition from t0.g_2.a.a and captured by the graph lambda
            // below, so each destination receives the current window size class string.
            final String windowSizeClass = t0.g_2.a.a(p0.b_2.b($composer2, 0));
            // When show is false nothing is composed here, so the dialog and everything remembered
            // inside it leave the composition.
            if (show) {
                // The DialogProperties flags are positional: the first two are true, the fourth
                // and fifth are false, and mask 4 leaves the third at its default. In the trailing
                // flags, ($dirty2 >> 3) & 14 moves onDismissRequest's slot bits 4-6 down to bits
                // 1-3, its position as the dialog's first argument, and 432 = 48 | 384 marks the
                // second and third arguments as static.
                androidx.compose.ui.window.b_2.a(onDismissRequest, new DialogProperties(true, true, null, false, false, 4, null), d1.d_2.d(-1523030405, true, new p_2() {
                    // Registers the start, product board and license destinations of the dialog's navigation graph.
                    public final m0_2 buildNavGraph(String $windowSizeClass, st.a_2 $onDismissRequest, NavGraphBuilder TerminalDynamicStartDestinationNavHost, NavHostController navController) {
                        // Only the start destination receives $onDismissRequest, so the dialog can
                        // be closed only from the start screen's back icon; the other two
                        // destinations get just the controller and pop the back stack.
                        t_2.f(TerminalDynamicStartDestinationNavHost, "$this$TerminalDynamicStartDestinationNavHost");
                        t_2.f(navController, "navController");
                        // Each content object is given the navController this builder was called
                        // with, so its navigation acts on this dialog's own graph.
                        androidx.navigation.compose.r_2.a(TerminalDynamicStartDestinationNavHost, n0_2.b(HelpAndFeedbackStartRoute.class), s0_2.h(), v_2.l(), null, null, null, null, null, d1.d_2.b(-27834213, true, new HelpStartDestination($windowSizeClass, $onDismissRequest, navController)));
                        androidx.navigation.compose.r_2.a(TerminalDynamicStartDestinationNavHost, n0_2.b(ProductBoardWebViewRoute.class), s0_2.h(), v_2.l(), null, null, null, null, null, d1.d_2.b(-1098237806, true, new ProductBoardWebViewDestination($windowSizeClass, navController)));
                        androidx.navigation.compose.r_2.a(TerminalDynamicStartDestinationNavHost, n0_2.b(LicenseRoute.class), s0_2.h(), v_2.l(), null, null, null, null, null, d1.d_2.b(1449711699, true, new LicenseDestination($windowSizeClass, navController)));
                        return m0_2.a;
                    }

                    @Override
                    public Object invoke(Object o, Object o1) {
                        content((Composer) o, ((Number) o1).intValue());
                        return m0_2.a;
                    }

                    // Runs on each composition of the dialog body: it remembers the graph builder
                    // and passes it, with HelpAndFeedbackStartRoute.INSTANCE as the first
                    // destination, to TerminalDynamicStartDestinationNavHost.
                    public final void content(Composer $composer3, int $changed2) {
                        // Skips only when the force bit is clear, bit 1 is set and the composer
                        // allows skipping.
                        if (($changed2 & 3) == 2 && $composer3.getSkipping()) {
                            $composer3.skipToGroupEnding();
                            return;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1523030405, $changed2, -1, "com.server.auditor.ssh.client.navigation.ui.compose.HelpAndFeedbackScreen.<anonymous> (HelpAndFeedbackScreen.kt:64)");
                        }
                        HelpAndFeedbackStartRoute helpAndFeedbackStartRoute = HelpAndFeedbackStartRoute.INSTANCE;
                        // The outer captured values are copied into final locals so the lambda
                        // below captures the values of this composition.
                        final String sizeClass = windowSizeClass;
                        final st.a_2 dismissRequest = onDismissRequest;
                        $composer3.startReplaceGroup(-1633490746);
                        // The non-short-circuit | runs both changed calls, because each call
                        // records its argument in the composer's slot table. With ||, a change in
                        // sizeClass would leave dismissRequest unrecorded.
                        boolean invalid$iv = $composer3.changed(sizeClass) | $composer3.changed(dismissRequest);
                        Object it$iv = $composer3.rememberedValue();
                        if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                            // The builder is created only when either input changes or the slot is
                            // empty, so the nav host receives the identical object when nothing
                            // changed.
                            it$iv = (p_2) (builder, controller) -> buildNavGraph(sizeClass, dismissRequest, (NavGraphBuilder) builder, (NavHostController) controller);
                            $composer3.updateRememberedValue(it$iv);
                        }
                        p_2 navGraph = (p_2) it$iv;
                        $composer3.endReplaceGroup();
                        // Passing 0 as $changed leaves both slots uncertain, so the callee
                        // compares each argument itself.
                        ComposeTerminalSnippetsDialogKt.TerminalDynamicStartDestinationNavHost(helpAndFeedbackStartRoute, navGraph, $composer3, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }, $composer2, 54), $composer2, ($dirty2 >> 3) & 14 | 432, 0);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when this group needs no restart scope. Otherwise the
        // registered lambda lets Compose rerun just this function with the same arguments.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer, changed) -> restartHelpAndFeedbackScreen(show, onDismissRequest, $changed, (Composer) composer, (Integer) changed));
        }
    }

    private static final m0_2 restartHelpAndFeedbackScreen(boolean show, st.a_2 onDismissRequest, int $changed, Composer $composer, int $force) {
        // Or-ing in 1 sets the force bit, so a restarted call gets past the mask-19 skip test even
        // when every slot says unchanged.
        HelpAndFeedbackScreen(show, onDismissRequest, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return m0_2.a;
    }

    /**
     * i is the default mask: bit 0 set means modifier was omitted, and bits 1-3 mark the three
     * callbacks the same way. In $changed, modifier uses bits 1-3, onDismissRequest 4-6,
     * onProductBoardNavRequest 7-9 and onLicenseNavRequest 10-12.
     */
    public static final void HelpAndFeedbackStartScreen(i1.l_2 modifier, final st.a_2 onDismissRequest, final st.l_2 onProductBoardNavRequest, final st.a_2 onLicenseNavRequest, Composer $composer, final int $changed, final int i) {
        int $changed$iv;
        Composer $composer2;
        i1.l_2 modifier2;
        Composer $composer3;
        t_2.f(onDismissRequest, "onDismissRequest");
        t_2.f(onProductBoardNavRequest, "onProductBoardNavRequest");
        t_2.f(onLicenseNavRequest, "onLicenseNavRequest");
        Composer $composer4 = $composer.startRestartGroup(847314607);
        int $dirty = $changed;
        int i2 = i & 1;
        // An omitted modifier gets 6 in its slot; that value has bit 1 set, so it counts as
        // unchanged in the skip test.
        if (i2 != 0) {
            $dirty |= 6;
            $changed$iv = i;
        } else if (($changed & 6) == 0) {
            $changed$iv = i;
            $dirty |= $composer4.changed(modifier) ? 4 : 2;
        } else {
            $changed$iv = i;
        }
        if (($changed$iv & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer4.changedInstance(onDismissRequest) ? 32 : 16;
        }
        if (($changed$iv & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= $composer4.changedInstance(onProductBoardNavRequest) ? 256 : 128;
        }
        if (($changed$iv & 8) != 0) {
            $dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            $dirty |= $composer4.changedInstance(onLicenseNavRequest) ? 2048 : 1024;
        }
        // 1171 = 1 + 2 + 16 + 128 + 1024, the force bit plus each slot's low bit. 1170 means no
        // force and all four arguments unchanged or defaulted.
        if (($dirty & 1171) == 1170 && $composer4.getSkipping()) {
            $composer4.skipToGroupEnding();
            modifier2 = modifier;
            $composer3 = $composer4;
        } else {
            // The default replaces modifier only on this path, after the skip test; modifier2 then
            // carries whichever value was used into the restart lambda.
            if (i2 != 0) {
                modifier = i1.l_2.a_5;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(847314607, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.HelpAndFeedbackStartScreen (HelpAndFeedbackScreen.kt:168)");
            }
            // Arguments 3 to 9 are placeholders left at their defaults by mask 508, which sets
            // bits 2 to 8. 805306416 = 48 + 805306368 marks the second and tenth arguments, the
            // two lambdas, as static, and $dirty & 14 forwards the modifier slot unchanged.
            p2_2.a(modifier, d1.d_2.d(-402845333, true, new p_2() {
                @Override
                public Object invoke(Object o, Object o1) {
                    content((Composer) o, ((Number) o1).intValue());
                    return m0_2.a;
                }

                public final void content(Composer $composer5, int $changed2) {
                    if (($changed2 & 3) == 2 && $composer5.getSkipping()) {
                        $composer5.skipToGroupEnding();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-402845333, $changed2, -1, "com.server.auditor.ssh.client.navigation.ui.compose.HelpAndFeedbackStartScreen.<anonymous> (HelpAndFeedbackScreen.kt:172)");
                    }
                    // Only the first color is supplied, from bl.a_2.a.a(...).h(); mask 30 leaves
                    // the four 0L arguments at their defaults.
                    g3_2 topAppBarColors = h3_2.a_5.j(bl.a_2.a.a($composer5, 6).h(), 0L, 0L, 0L, 0L, $composer5, h3_2.g << 15, 30);
                    // 390 = 6 | 384 marks the title and the navigation-icon lambda, the first and
                    // third arguments, as static. Mask 186 sets bits 1, 3, 4, 5 and 7, so the null
                    // and 0.0F placeholders take their defaults.
                    e_2.a(HelpAndFeedbackComposables.INSTANCE.getStartScreenTitle(), null, d1.d_2.d(-1330410716, true, new BackButtonContent(onDismissRequest), $composer5, 54), null, 0.0F, null, topAppBarColors, null, $composer5, 390, 186);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }, $composer4, 54), null, null, null, 0, 0L, 0L, null, d1.d_2.d(-1478944448, true, new q_2() {
                // Receives a HelpNavigator and only stores the two callbacks on it, so requests
                // from there reach the navigate lambdas that HelpStartDestination remembered.
                public final m0_2 bindNavigator(st.l_2 $onProductBoardNavRequest, st.a_2 $onLicenseNavRequest, HelpNavigator it) {
                    t_2.f(it, "it");
                    it.setOnProductBoardNavRequest($onProductBoardNavRequest);
                    it.setOnLicenseNavRequest($onLicenseNavRequest);
                    return m0_2.a;
                }

                @Override
                public Object invoke(Object o, Object o1, Object o2) {
                    content((a0_2) o, (Composer) o1, ((Number) o2).intValue());
                    return m0_2.a;
                }

                // innerPaddings are applied to the box's modifier; when the caller left its slot
                // empty, bits 1-3 are filled in here by comparison.
                public final void content(a0_2 innerPaddings, Composer $composer5, int $changed2) {
                    t_2.f(innerPaddings, "innerPaddings");
                    if (($changed2 & 6) == 0) {
                        $changed2 |= $composer5.changed(innerPaddings) ? 4 : 2;
                    }
                    // Skips when innerPaddings is unchanged, the force bit is clear and the
                    // composer allows skipping.
                    if (($changed2 & 19) == 18 && $composer5.getSkipping()) {
                        $composer5.skipToGroupEnding();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1478944448, $changed2, -1, "com.server.auditor.ssh.client.navigation.ui.compose.HelpAndFeedbackStartScreen.<anonymous> (HelpAndFeedbackScreen.kt:195)");
                    }
                    i1.l_2.a_2 companion = i1.l_2.a_5;
                    i1.l_2 padding = PaddingKt.padding(companion, innerPaddings);
                    final st.l_2 productBoardNavRequest = onProductBoardNavRequest;
                    final st.a_2 licenseNavRequest = onLicenseNavRequest;
                    // The box layout is assembled by hand here: a measure policy from BoxKt.g,
                    // then one layout node that is created on first insertion and reused
                    // afterwards.
                    l0_2 boxMeasurePolicy = BoxKt.g(i1.e_2.a.o(), false);
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer5, 0);
                    CompositionLocalMap currentCompositionLocalMap = $composer5.getCurrentCompositionLocalMap();
                    i1.l_2 materializedModifier = i1.k_2.e($composer5, padding);
                    ComposeUiNode.Companion node = ComposeUiNode.Companion;
                    st.a_2 constructor = node.getConstructor();
                    // A missing applier is reported through ComposablesKt.invalidApplier before
                    // any node work starts.
                    if ($composer5.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    $composer5.startReusableNode();
                    // On first composition a new node is created from the constructor; on
                    // recomposition the existing node at this position is reused.
                    if ($composer5.getInserting()) {
                        $composer5.createNode(constructor);
                    } else {
                        $composer5.useNode();
                    }
                    Composer updater = Updater.a($composer5);
                    Updater.c(updater, boxMeasurePolicy, node.getSetMeasurePolicy());
                    Updater.c(updater, currentCompositionLocalMap, node.getSetResolvedCompositionLocals());
                    p_2 setCompositeKeyHash = node.getSetCompositeKeyHash();
                    // The composite key hash is pushed to the node only when inserting or when it
                    // differs from the remembered one, which avoids a redundant update on each
                    // recomposition.
                    if (updater.getInserting() || !t_2.b(updater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                        updater.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
                        updater.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
                    }
                    Updater.c(updater, materializedModifier, node.getSetModifier());
                    BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
                    // The content is full width with 15 on three sides; mask 2 leaves the second
                    // side argument of PaddingKt.m at its default.
                    i1.l_2 fillMaxWidth = SizeKt.f(companion, 0.0F, 1, null);
                    float contentPadding = 15;
                    i1.l_2 padding2 = PaddingKt.m(fillMaxWidth, c3.h_2.k(contentPadding), 0.0F, c3.h_2.k(contentPadding), c3.h_2.k(contentPadding), 2, null);
                    $composer5.startReplaceGroup(-1633490746);
                    // Keyed on both callbacks; a new configure lambda is made only when one of
                    // them changes.
                    boolean invalid$iv = $composer5.changed(productBoardNavRequest) | $composer5.changed(licenseNavRequest);
                    Object it$iv = $composer5.rememberedValue();
                    if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                        it$iv = (st.l_2) navigator -> bindNavigator(productBoardNavRequest, licenseNavRequest, (HelpNavigator) navigator);
                        $composer5.updateRememberedValue(it$iv);
                    }
                    st.l_2 configureNavigator = (st.l_2) it$iv;
                    $composer5.endReplaceGroup();
                    $composer5.startReplaceableGroup(1765406104);
                    // The Bundle carries no arguments, so the two navigation callbacks reach the
                    // HelpNavigator only through configureNavigator. The value 48 marks the second
                    // argument, the padded modifier, as static.
                    i4.a_2.a(HelpNavigator.class, padding2, i4.d_2.b($composer5, 0), Bundle.EMPTY, configureNavigator, $composer5, 48, 0);
                    $composer5.endReplaceableGroup();
                    // Closes the node opened by startReusableNode; the two calls must stay paired.
                    $composer5.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }, $composer4, 54), $composer4, ($dirty & 14) | 805306416, 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            $composer2 = $composer4;
            modifier2 = modifier;
            $composer3 = $composer2;
        }
        ScopeUpdateScope endRestartGroup = $composer3.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer, changed) -> restartHelpAndFeedbackStartScreen(modifier2, onDismissRequest, onProductBoardNavRequest, onLicenseNavRequest, $changed, i, (Composer) composer, (Integer) changed));
        }
    }

    private static final m0_2 restartHelpAndFeedbackStartScreen(i1.l_2 modifier, st.a_2 onDismissRequest, st.l_2 onProductBoardNavRequest, st.a_2 onLicenseNavRequest, int $changed, int i, Composer $composer, int $force) {
        // Passes on the original mask i, so an omitted modifier is defaulted again on restart.
        HelpAndFeedbackStartScreen(modifier, onDismissRequest, onProductBoardNavRequest, onLicenseNavRequest, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), i);
        return m0_2.a;
    }

    /**
     * Two parameters: modifier uses bits 1-3 and onDismissRequest bits 4-6 of $changed. Bit 0 of i
     * marks the modifier as omitted and bit 1 marks the callback.
     */
    public static final void LicenseScreen(i1.l_2 modifier, final st.a_2 onDismissRequest, Composer $composer, final int $changed, final int i) {
        int $dirty;
        Composer $composer2;
        i1.l_2 modifier2;
        Composer $composer3;
        t_2.f(onDismissRequest, "onDismissRequest");
        Composer $composer4 = $composer.startRestartGroup(-409216858);
        int $dirty2 = $changed;
        if ((i & 1) != 0) {
            $dirty2 |= 6;
        } else if (($changed & 6) == 0) {
            $dirty2 |= $composer4.changed(modifier) ? 4 : 2;
        }
        if ((i & 2) != 0) {
            $dirty2 |= 48;
        } else if (($changed & 48) == 0) {
            $dirty2 |= $composer4.changedInstance(onDismissRequest) ? 32 : 16;
        }
        // The body is skipped only at 18: no force, with both slots unchanged or defaulted.
        if (($dirty2 & 19) == 18 && $composer4.getSkipping()) {
            $composer4.skipToGroupEnding();
            modifier2 = modifier;
            $composer3 = $composer4;
        } else {
            $dirty = $dirty2;
            $composer2 = $composer4;
            if ((i & 1) != 0) {
                modifier = i1.l_2.a_5;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-409216858, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.LicenseScreen (HelpAndFeedbackScreen.kt:263)");
            }
            // The body slot takes the license content from HelpAndFeedbackComposables directly
            // rather than a lambda built here, so only the title bar depends on onDismissRequest.
            p2_2.a(modifier, d1.d_2.d(68980330, true, new p_2() {
                @Override
                public Object invoke(Object o, Object o1) {
                    content((Composer) o, ((Number) o1).intValue());
                    return m0_2.a;
                }

                public final void content(Composer $composer5, int $changed2) {
                    if (($changed2 & 3) == 2 && $composer5.getSkipping()) {
                        $composer5.skipToGroupEnding();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(68980330, $changed2, -1, "com.server.auditor.ssh.client.navigation.ui.compose.LicenseScreen.<anonymous> (HelpAndFeedbackScreen.kt:267)");
                    }
                    g3_2 topAppBarColors = h3_2.a_5.j(bl.a_2.a.a($composer5, 6).h(), 0L, 0L, 0L, 0L, $composer5, h3_2.g << 15, 30);
                    // The back icon runs onDismissRequest, which LicenseDestination supplies as a
                    // back-stack pop.
                    e_2.a(HelpAndFeedbackComposables.INSTANCE.getLicenseTitle(), null, d1.d_2.d(-1824402031, true, new LicenseBackButtonContent(onDismissRequest), $composer5, 54), null, 0.0F, null, topAppBarColors, null, $composer5, 390, 186);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }, $composer2, 54), null, null, null, 0, 0L, 0L, null, HelpAndFeedbackComposables.INSTANCE.getLicenseContent(), $composer2, ($dirty & 14) | 805306416, 508);
            $composer3 = $composer2;
            modifier2 = modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer3.endRestartGroup();
        if (endRestartGroup != null) {
            // modifier2 holds the modifier actually used, so the restart lambda passes it with the
            // unchanged mask i.
            endRestartGroup.updateScope((composer, changed) -> restartLicenseScreen(modifier2, onDismissRequest, $changed, i, (Composer) composer, (Integer) changed));
        }
    }

    private static final m0_2 restartLicenseScreen(i1.l_2 modifier, st.a_2 onDismissRequest, int $changed, int i, Composer $composer, int $force) {
        LicenseScreen(modifier, onDismissRequest, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), i);
        return m0_2.a;
    }

    /**
     * address is compared with changed() in slot bits 4-6, and onDismissRequest with
     * changedInstance() in bits 7-9.
     */
    public static final void ProductBoardWebViewScreen(i1.l_2 modifier, final String address, final st.a_2 onDismissRequest, Composer $composer, final int $changed, final int i) {
        int $dirty;
        Composer $composer2;
        i1.l_2 modifier2;
        Composer $composer3;
        t_2.f(address, "address");
        t_2.f(onDismissRequest, "onDismissRequest");
        Composer $composer4 = $composer.startRestartGroup(1596011752);
        int $dirty2 = $changed;
        if ((i & 1) != 0) {
            $dirty2 |= 6;
        } else if (($changed & 6) == 0) {
            $dirty2 |= $composer4.changed(modifier) ? 4 : 2;
        }
        if ((i & 2) != 0) {
            $dirty2 |= 48;
        } else if (($changed & 48) == 0) {
            $dirty2 |= $composer4.changed(address) ? 32 : 16;
        }
        if ((i & 4) != 0) {
            $dirty2 |= 384;
        } else if (($changed & 384) == 0) {
            $dirty2 |= $composer4.changedInstance(onDismissRequest) ? 256 : 128;
        }
        // 147 = 1 + 2 + 16 + 128, and the body is skipped only at 146: no force and all three
        // slots unchanged. A new address, for example, sets bit 5 instead of bit 4, so the body
        // recomposes.
        if (($dirty2 & 147) == 146 && $composer4.getSkipping()) {
            $composer4.skipToGroupEnding();
            modifier2 = modifier;
            $composer3 = $composer4;
        } else {
            $dirty = $dirty2;
            $composer2 = $composer4;
            if ((i & 1) != 0) {
                modifier = i1.l_2.a_5;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1596011752, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ProductBoardWebViewScreen (HelpAndFeedbackScreen.kt:213)");
            }
            p2_2.a(modifier, d1.d_2.d(-1222999900, true, new p_2() {
                @Override
                public Object invoke(Object o, Object o1) {
                    content((Composer) o, ((Number) o1).intValue());
                    return m0_2.a;
                }

                public final void content(Composer $composer5, int $changed2) {
                    if (($changed2 & 3) == 2 && $composer5.getSkipping()) {
                        $composer5.skipToGroupEnding();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1222999900, $changed2, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ProductBoardWebViewScreen.<anonymous> (HelpAndFeedbackScreen.kt:217)");
                    }
                    g3_2 topAppBarColors = h3_2.a_5.j(bl.a_2.a.a($composer5, 6).h(), 0L, 0L, 0L, 0L, $composer5, h3_2.g << 15, 30);
                    // The back icon runs onDismissRequest, which ProductBoardWebViewDestination
                    // turns into a back-stack pop.
                    e_2.a(HelpAndFeedbackComposables.INSTANCE.getProductBoardTitle(), null, d1.d_2.d(-269385187, true, new ProductBoardBackButtonContent(onDismissRequest), $composer5, 54), null, 0.0F, null, topAppBarColors, null, $composer5, 390, 186);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }, $composer2, 54), null, null, null, 0, 0L, 0L, null, d1.d_2.d(2039853369, true, new q_2() {
                @Override
                public Object invoke(Object o, Object o1, Object o2) {
                    content((a0_2) o, (Composer) o1, ((Number) o2).intValue());
                    return m0_2.a;
                }

                public final void content(a0_2 innerPaddings, Composer $composer5, int $changed2) {
                    t_2.f(innerPaddings, "innerPaddings");
                    if (($changed2 & 6) == 0) {
                        $changed2 |= $composer5.changed(innerPaddings) ? 4 : 2;
                    }
                    if (($changed2 & 19) == 18 && $composer5.getSkipping()) {
                        $composer5.skipToGroupEnding();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2039853369, $changed2, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ProductBoardWebViewScreen.<anonymous> (HelpAndFeedbackScreen.kt:240)");
                    }
                    i1.l_2.a_2 companion = i1.l_2.a_5;
                    i1.l_2 padding = PaddingKt.padding(companion, innerPaddings);
                    // address is captured as str and read below when the argument Bundle is built.
                    final String str = address;
                    l0_2 boxMeasurePolicy = BoxKt.g(i1.e_2.a.o(), false);
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer5, 0);
                    CompositionLocalMap currentCompositionLocalMap = $composer5.getCurrentCompositionLocalMap();
                    i1.l_2 materializedModifier = i1.k_2.e($composer5, padding);
                    ComposeUiNode.Companion node = ComposeUiNode.Companion;
                    st.a_2 constructor = node.getConstructor();
                    if ($composer5.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    $composer5.startReusableNode();
                    if ($composer5.getInserting()) {
                        $composer5.createNode(constructor);
                    } else {
                        $composer5.useNode();
                    }
                    Composer updater = Updater.a($composer5);
                    Updater.c(updater, boxMeasurePolicy, node.getSetMeasurePolicy());
                    Updater.c(updater, currentCompositionLocalMap, node.getSetResolvedCompositionLocals());
                    p_2 setCompositeKeyHash = node.getSetCompositeKeyHash();
                    if (updater.getInserting() || !t_2.b(updater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                        updater.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
                        updater.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
                    }
                    Updater.c(updater, materializedModifier, node.getSetModifier());
                    BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
                    // A fresh Bundle is built on every composition of the body, carrying address
                    // under the key "address".
                    Bundle args = new Bundle();
                    args.putString("address", str);
                    i1.l_2 fillMaxWidth = SizeKt.f(companion, 0.0F, 1, null);
                    float contentPadding = 15;
                    i1.l_2 padding2 = PaddingKt.m(fillMaxWidth, c3.h_2.k(contentPadding), 0.0F, c3.h_2.k(contentPadding), c3.h_2.k(contentPadding), 2, null);
                    $composer5.startReplaceableGroup(1765406104);
                    // Unlike the start screen, nothing is set on the hosted
                    // ProductBoardWebViewFragment after creation, because
                    // NoOpFragmentConfigurator.INSTANCE ignores its argument.
                    i4.a_2.a(ProductBoardWebViewFragment.class, padding2, i4.d_2.b($composer5, 0), args, NoOpFragmentConfigurator.INSTANCE, $composer5, 48, 0);
                    $composer5.endReplaceableGroup();
                    $composer5.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }, $composer2, 54), $composer2, ($dirty & 14) | 805306416, 508);
            $composer3 = $composer2;
            modifier2 = modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer3.endRestartGroup();
        if (endRestartGroup != null) {
            // The captured modifier2, address and callback let a restart recompose with the same
            // inputs.
            endRestartGroup.updateScope((composer, changed) -> restartProductBoardWebViewScreen(modifier2, address, onDismissRequest, $changed, i, (Composer) composer, (Integer) changed));
        }
    }

    private static final m0_2 restartProductBoardWebViewScreen(i1.l_2 modifier, String address, st.a_2 onDismissRequest, int $changed, int i, Composer $composer, int $force) {
        ProductBoardWebViewScreen(modifier, address, onDismissRequest, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), i);
        return m0_2.a;
    }
}
