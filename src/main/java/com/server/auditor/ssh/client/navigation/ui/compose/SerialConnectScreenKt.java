/*
 * Lays out the serial connect screen with a top bar holding the title and a back icon, and a body
 * that hosts SerialConnectParameters inside a manually emitted layout node padded by the inner
 * paddings. onNavigateBack reaches the icon through SerialConnectContentLambda. onDismissRequest
 * is given to the hosted SerialConnectParameters instance on each update through a remembered
 * callback. The entry computes dirty bits for its three parameters, skips when all are unchanged,
 * and registers a scope that calls it again with the original flags.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import android.os.Bundle;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.e4_2;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.fragments.serial.SerialConnectParameters;

import e2.l0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import o0.e_2;
import o0.g3_2;
import o0.h3_2;
import o0.p2_2;

import x.a0_2;

public abstract class SerialConnectScreenKt {
    public static final void SerialConnectScreenContent(i1.l_2 modifier, Function0 onNavigateBack,
            Function0 onDismissRequest, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(onNavigateBack, "onNavigateBack");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Composer restartComposer = composer.g(1379663589);
        // Defaults bits 1, 2 and 4 mark modifier, onNavigateBack and onDismissRequest as omitted;
        // each omitted parameter gets its dirty slot filled so it counts as unchanged.
        int modifierDefault = defaults & 1;
        i1.l_2 currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (restartComposer.T(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.E(onNavigateBack) ? 32 : 16;
        }
        // onDismissRequest uses the third slot, bits 7-9, recording 256 when changed and 128 when
        // equal.
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.E(onDismissRequest) ? 256 : 128;
        }
        // Example: all three unchanged give 2 | 16 | 128 = 146, which matches the 0x93 mask, so
        // the body is skipped when allowed.
        if ((dirty & 0x93) == 146 && restartComposer.h()) {
            restartComposer.K();
        } else {
            // The default modifier is substituted only after the skip check, so a skipped call
            // keeps the passed value for the restart lambda.
            if (modifierDefault != 0) {
                currentModifier = i1.l_2.a_5;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1379663589, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.SerialConnectScreenContent (SerialConnectScreen.kt:32)");
            }
            // dirty & 0xe forwards the modifier bits, the 508 mask defaults the middle parameters,
            // and 0x30000030 marks the top bar and body lambdas as static.
            p2_2.a(currentModifier, d1.d_2.d(-1861137503, true, new Function2() {
                public final void content(Composer topBarComposer, int topBarChanged) {
                    if ((topBarChanged & 3) == 2 && topBarComposer.h()) {
                        topBarComposer.K();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1861137503, topBarChanged, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.SerialConnectScreenContent.<anonymous> (SerialConnectScreen.kt:36)");
                    }
                    g3_2 colors = h3_2.a_5.j(bl.a_2.a.a(topBarComposer, 6).h(), 0L, 0L, 0L, 0L, topBarComposer, h3_2.g << 15, 30);
                    // Same top bar arrangement as the notifications screen, with this screen's
                    // title and SerialConnectContentLambda under key -265432358 for the icon.
                    e_2.a(SerialConnectScreenComposables.INSTANCE.title(), null,
                            d1.d_2.d(-265432358, true, new SerialConnectContentLambda(onNavigateBack), topBarComposer, 54),
                            null, 0.0F, null, colors, null, topBarComposer, 390, 186);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    content((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), null, null, null, 0, 0L, 0L, null, d1.d_2.d(-1585272074, true, new Function3() {
                // Update callback: each time it runs, it attaches the current dismiss function to
                // the SerialConnectParameters instance, and the not-null check throws if none is
                // passed.
                private static final Unit onParameters(Function0 dismiss, SerialConnectParameters it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    it.setOnDismissRequest(dismiss);
                    return Unit.INSTANCE;
                }

                public final void content(a0_2 innerPaddings, Composer contentComposer, int contentChanged) {
                    Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
                    // innerPaddings is the only tracked argument here; it is compared when the
                    // caller gave no information.
                    if ((contentChanged & 6) == 0) {
                        contentChanged |= contentComposer.T(innerPaddings) ? 4 : 2;
                    }
                    if ((contentChanged & 0x13) == 18 && contentComposer.h()) {
                        contentComposer.K();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1585272074, contentChanged, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.SerialConnectScreenContent.<anonymous> (SerialConnectScreen.kt:57)");
                    }
                    i1.l_2.a_2 companion = i1.l_2.a_5;
                    i1.l_2 paddedModifier = androidx.compose.foundation.layout.m_2.h(companion, innerPaddings);
                    Function0 dismiss = onDismissRequest;
                    // Box node that hosts the serial connect fragment
                    l0_2 measurePolicy = androidx.compose.foundation.layout.d_2.g(i1.e_2.a.o(), false);
                    // The key hash, local map and materialized modifier are read before the node
                    // opens, because the updater below writes them into it.
                    int compositeKeyHash = androidx.compose.runtime.h_2.a(contentComposer, 0);
                    CompositionLocalMap localMap = contentComposer.q();
                    i1.l_2 materializedModifier = i1.k_2.e(contentComposer, paddedModifier);
                    ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                    Function0 nodeConstructor = nodeCompanion.a();
                    // Checks that the composer has an applier before a node is emitted, calling
                    // h_2.c when it does not.
                    if (contentComposer.i() == null) {
                        androidx.compose.runtime.h_2.c();
                    }
                    // Opens the node: a new one is built with the constructor while inserting, and
                    // the existing one is reused otherwise.
                    contentComposer.H();
                    if (contentComposer.e()) {
                        contentComposer.w(nodeConstructor);
                    } else {
                        contentComposer.r();
                    }
                    Composer updater = e4_2.a(contentComposer);
                    e4_2.c(updater, measurePolicy, nodeCompanion.c());
                    e4_2.c(updater, localMap, nodeCompanion.e());
                    Function2 setCompositeKeyHash = nodeCompanion.b();
                    // The key hash is written only on insert or when it differs from the stored
                    // value, which avoids a redundant set on every recomposition.
                    if (updater.e() || !Intrinsics.areEqual(updater.C(), compositeKeyHash)) {
                        updater.s(compositeKeyHash);
                        updater.x(compositeKeyHash, setCompositeKeyHash);
                    }
                    e4_2.c(updater, materializedModifier, nodeCompanion.d());
                    BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                    i1.l_2 fragmentModifier = androidx.compose.foundation.layout.p_2.f(companion, 0.0F, 1, null);
                    contentComposer.U(5004770);
                    // Remembered on dismiss, so the update callback keeps its identity until
                    // onDismissRequest changes.
                    boolean dismissChanged = contentComposer.T(dismiss);
                    Object remembered = contentComposer.C();
                    if (dismissChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = (Function1) parameters -> onParameters(dismiss, (SerialConnectParameters) parameters);
                        contentComposer.s(remembered);
                    }
                    Function1 onFragmentUpdate = (Function1) remembered;
                    contentComposer.O();
                    // Group around the hosting call, closed by S(); u() then ends the node opened
                    // above.
                    contentComposer.B(1765406104);
                    // Creates the host from SerialConnectParameters.class with an empty Bundle and
                    // a state from i4.d_2.b; onFragmentUpdate is how onDismissRequest reaches the
                    // instance.
                    i4.a_2.a(SerialConnectParameters.class, fragmentModifier, i4.d_2.b(contentComposer, 0), Bundle.EMPTY,
                            onFragmentUpdate, contentComposer, 48, 0);
                    contentComposer.S();
                    contentComposer.u();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
                    content((a0_2) paddingArg, (Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), restartComposer, dirty & 0xe | 0x30000030, 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.j();
        if (scope != null) {
            i1.l_2 finalModifier = currentModifier;
            // The restart lambda reuses the resolved modifier, both callbacks, and the original
            // changed and defaults flags.
            scope.updateScope((nextComposer, force) -> restartSerialConnectScreenContent(finalModifier, onNavigateBack,
                    onDismissRequest, changed, defaults, (Composer) nextComposer, (Integer) force));
        }
    }

    private static final Unit restartSerialConnectScreenContent(i1.l_2 modifier, Function0 onNavigateBack,
            Function0 onDismissRequest, int changed, int defaults, Composer composer, int force) {
        // Bit 0 is set on the original flags before re-entering.
        SerialConnectScreenContent(modifier, onNavigateBack, onDismissRequest, composer,
                androidx.compose.runtime.j2_2.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
