/*
 * Builds a modal bottom sheet with two items: one dismisses the sheet and then opens a new
 * package, and the other dismisses it and then opens a new snippet. snippetsAddBottomSheet first
 * folds changed and defaults into a dirty mask and swaps in a sheet state from q1_2.l when
 * defaults asks for one. It then either runs the body or calls K, and finally registers a restart
 * lambda that re-enters through snippetsAddBottomSheetWithFlags with the same callbacks and the
 * sheet state chosen on this run.
 */
package app.snippets;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.j2_2;
import androidx.compose.runtime.y_2;

import ui.compose.components.BottomSheetItemKt;

import com.server.auditor.ssh.client.R;

import dt.Unit;

import d1.ComposableLambdaKt;

import e2.l0_2;

import i1.Modifier;

import o0.w2_2;
import o0.q1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import tt.Intrinsics;

public abstract class SnippetsAddBottomSheetKt {
    /**
     * Each argument has a two-bit field in changed, spaced three bits apart: onDismissRequest at
     * mask 6, onNewPackageClick at 48, onNewSnippetClick at 384 and sheetState at 3072. Bits 1, 2,
     * 4 and 8 of defaults mark the same four arguments as defaulted.
     */
    public static final void snippetsAddBottomSheet(final Function0 onDismissRequest, final Function0 onNewPackageClick, final Function0 onNewSnippetClick, w2_2 sheetState, Composer composer, final int changed, final int defaults) {
        w2_2 currentSheetState;
        int dirty;
        int stateFlag;
        Intrinsics.f(onDismissRequest, "onDismissRequest");
        Intrinsics.f(onNewPackageClick, "onNewPackageClick");
        Intrinsics.f(onNewSnippetClick, "onNewSnippetClick");
        // The key 2114962633 is the same one later passed to ComposerKt.R, and the outer calls
        // below all use the returned restartComposer.
        Composer restartComposer = composer.g(2114962633);
        // Changed/default bit flags as laid out by the Compose compiler
        if ((defaults & 1) != 0) {
            // A defaulted onDismissRequest gets both flag bits (2 | 4 = 6), so it is never handed
            // to E.
            dirty = changed | 6;
        } else {
            if ((changed & 6) == 0) {
                // When the caller left those bits clear, E picks 4 or 2, so changed = 0 with E
                // true gives dirty = 4.
                dirty = (restartComposer.E(onDismissRequest) ? 4 : 2) | changed;
            } else {
                dirty = changed;
            }
        }
        // The next two callbacks follow the same rule shifted by three bits each (48 = 6 << 3, 384
        // = 6 << 6), with E choosing 32 or 16 and then 256 or 128.
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartComposer.E(onNewPackageClick) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= restartComposer.E(onNewSnippetClick) ? 256 : 128;
        }
        // sheetState is checked with T rather than E, and a defaulted sheetState is recorded as
        // 1024 without calling T.
        if ((changed & 3072) == 0) {
            if ((defaults & 8) == 0) {
                currentSheetState = sheetState;
                stateFlag = restartComposer.T(currentSheetState) ? 2048 : 1024;
            } else {
                currentSheetState = sheetState;
                stateFlag = 1024;
            }
            dirty |= stateFlag;
        } else {
            currentSheetState = sheetState;
        }
        // 1171 is bit 0 plus the low bit of each field, and 1170 is the same without bit 0. So
        // only dirty = 2 | 16 | 128 | 1024 = 1170 with h() true reaches the K path, and every
        // other mask runs the body.
        if ((dirty & 1171) != 1170 || !restartComposer.h()) {
            restartComposer.F();
            // Defaults are applied between F and v only when bit 0 of changed is clear or M()
            // returns true, and on that path a defaulted sheetState is replaced by the result of
            // q1_2.l.
            if ((changed & 1) == 0 || restartComposer.M()) {
                if ((defaults & 8) != 0) {
                    currentSheetState = q1_2.l(true, null, restartComposer, 6, 2);
                    // -7169 is ~7168, which clears bits 10 to 12 and drops the flags computed from
                    // the passed sheetState.
                    dirty &= -7169;
                }
            } else {
                // On this path the passed sheetState is kept even when defaults bit 8 is set, and
                // the restart lambda passes back currentSheetState, which may hold an earlier
                // q1_2.l result.
                restartComposer.K();
                if ((defaults & 8) != 0) {
                    dirty &= -7169;
                }
            }
            restartComposer.v();
            if (ComposerKt.J()) {
                ComposerKt.R(2114962633, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.SnippetsAddBottomSheet (SnippetsAddBottomSheet.kt:29)");
            }
            // The forwarded flags keep dirty's first field (& 14) and shift the sheetState field
            // down three bits into 896, the slot of the third argument, so bit 2048 becomes 256.
            q1_2.a(onDismissRequest, null, currentSheetState, 0.0f, null, 0L, 0L, 0.0f, 0L, null, null, null, ComposableLambdaKt.d(-494092596, true, new Function3() {
                // onDismissRequest is always invoked before onNewPackageClick, and the snippet
                // helper below keeps the same order.
                private static final Unit dismissAndOpenNewPackage(Function0 dismiss, Function0 openNewPackage) {
                    dismiss.invoke();
                    openNewPackage.invoke();
                    return Unit.a;
                }

                private static final Unit dismissAndOpenNewSnippet(Function0 dismiss, Function0 openNewSnippet) {
                    dismiss.invoke();
                    openNewSnippet.invoke();
                    return Unit.a;
                }

                @Override
                public Object invoke(Object scope, Object composer2, Object changed2) {
                    invoke((x.i_2) scope, (Composer) composer2, ((Number) changed2).intValue());
                    return Unit.a;
                }

                public final void invoke(x.i_2 ModalBottomSheet, Composer composer2, int sheetChanged) {
                    Intrinsics.f(ModalBottomSheet, "$this$ModalBottomSheet");
                    // As in the outer function, bit 4 set and bit 0 clear in sheetChanged, with
                    // h() true, lead to K and a return before either item is built.
                    if ((sheetChanged & 17) == 16 && composer2.h()) {
                        composer2.K();
                        return;
                    }
                    if (ComposerKt.J()) {
                        ComposerKt.R(-494092596, sheetChanged, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.SnippetsAddBottomSheet.<anonymous> (SnippetsAddBottomSheet.kt:34)");
                    }
                    x.b_2 arrangement = x.b_2.a;
                    // spacing = 10 is used twice: through c3.h_2.k for the gap given to
                    // arrangement.m, and as the last padding value given to PaddingKt.m.
                    float spacing = 10;
                    x.b_2.f_2 verticalArrangement = arrangement.m(c3.h_2.k(spacing));
                    Modifier androidBottomSpacerModifier = PaddingKt.m(SizeKt.x(Modifier.a_5, null, false, 3, null), 0.0f, 0.0f, 0.0f, c3.h_2.k(spacing), 7, null);
                    Function0 dismiss = onDismissRequest;
                    Function0 openNewPackage = onNewPackageClick;
                    Function0 openNewSnippet = onNewSnippetClick;
                    l0_2 measurePolicy = x.g_2.a(verticalArrangement, i1.e_2.a.k(), composer2, 6);
                    int compositeKeyHash = androidx.compose.runtime.h_2.a(composer2, 0);
                    y_2 localMap = composer2.q();
                    Modifier materializedModifier = i1.k_2.e(composer2, androidBottomSpacerModifier);
                    androidx.compose.ui.node.c_2.a_2 nodeCompanion = androidx.compose.ui.node.c_2.i;
                    Function0 nodeFactory = nodeCompanion.a();
                    if (composer2.i() == null) {
                        androidx.compose.runtime.h_2.c();
                    }
                    composer2.H();
                    if (composer2.e()) {
                        composer2.w(nodeFactory);
                    } else {
                        composer2.r();
                    }
                    Composer updater = e4_2.a(composer2);
                    e4_2.c(updater, measurePolicy, nodeCompanion.c());
                    e4_2.c(updater, localMap, nodeCompanion.e());
                    Function2 setCompositeKeyHash = nodeCompanion.b();
                    // The hash is written only when updater.e() is true or the value from C()
                    // differs from compositeKeyHash; s stores it, then x receives it along with
                    // setCompositeKeyHash.
                    if (updater.e() || !Intrinsics.b(updater.C(), compositeKeyHash)) {
                        updater.s(compositeKeyHash);
                        updater.x(compositeKeyHash, setCompositeKeyHash);
                    }
                    e4_2.c(updater, materializedModifier, nodeCompanion.d());
                    x.j_2 columnScope = x.j_2.a;
                    t1.b_2 packageIcon = l2.d_2.c(R.drawable.ic_snippet_package, composer2, 6);
                    String packageLabel = l2.i_2.b(R.string.new_snippet_package_menu_item, composer2, 6);
                    // Both click groups use key -1633490746 and close with O(). The click lambda
                    // is rebuilt only when a T check is true or C() returns the Composer.a.a()
                    // marker; otherwise the object from C() is reused.
                    composer2.U(-1633490746);
                    // A bitwise | instead of || makes T run on both callbacks every time.
                    boolean packageChanged = composer2.T(dismiss) | composer2.T(openNewPackage);
                    Object packageClick = composer2.C();
                    if (packageChanged || packageClick == Composer.a.a()) {
                        packageClick = (Function0) () -> dismissAndOpenNewPackage(dismiss, openNewPackage);
                        composer2.s(packageClick);
                    }
                    composer2.O();
                    // The package item is emitted before the snippet item, which fixes their
                    // order.
                    BottomSheetItemKt.BottomSheetItem(packageIcon, null, packageLabel, (Function0) packageClick, composer2, 0, 2);
                    t1.b_2 snippetIcon = l2.d_2.c(R.drawable.ic_snippets_fam, composer2, 6);
                    String snippetLabel = l2.i_2.b(R.string.snippet_new, composer2, 6);
                    composer2.U(-1633490746);
                    boolean snippetChanged = composer2.T(dismiss) | composer2.T(openNewSnippet);
                    Object snippetClick = composer2.C();
                    if (snippetChanged || snippetClick == Composer.a.a()) {
                        snippetClick = (Function0) () -> dismissAndOpenNewSnippet(dismiss, openNewSnippet);
                        composer2.s(snippetClick);
                    }
                    composer2.O();
                    BottomSheetItemKt.BottomSheetItem(snippetIcon, null, snippetLabel, (Function0) snippetClick, composer2, 0, 2);
                    // u() follows both items and pairs with the H() call made before the node was
                    // set up.
                    composer2.u();
                    if (ComposerKt.J()) {
                        ComposerKt.Q();
                    }
                }
            }, restartComposer, 54), restartComposer, (dirty & 14) | ((dirty >> 3) & 896), 384, 4090);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        } else {
            restartComposer.K();
        }
        // currentSheetState is assigned on several paths, so it is copied into a final local that
        // the restart lambda can capture.
        final w2_2 scopeSheetState = currentSheetState;
        // The restart lambda is registered only when j() returns non-null, and it reuses the
        // original changed and defaults, not dirty.
        ScopeUpdateScope updateScope = restartComposer.j();
        if (updateScope != null) {
            // Restarts this composable with the same arguments on recomposition
            updateScope.a(new Function2() {
                @Override
                public final Object invoke(Object composer2, Object force) {
                    return SnippetsAddBottomSheetKt.snippetsAddBottomSheetWithFlags(onDismissRequest, onNewPackageClick, onNewSnippetClick, scopeSheetState, changed, defaults, (Composer) composer2, ((Integer) force).intValue());
                }
            });
        }
    }

    /**
     * Re-enters snippetsAddBottomSheet with changed | 1 passed through j2_2.a and defaults
     * unchanged, then returns Unit.a for the restart lambda.
     */
    private static final Unit snippetsAddBottomSheetWithFlags(Function0 onDismissRequest, Function0 onNewPackageClick, Function0 onNewSnippetClick, w2_2 sheetState, int changed, int defaults, Composer composer, int force) {
        snippetsAddBottomSheet(onDismissRequest, onNewPackageClick, onNewSnippetClick, sheetState, composer, j2_2.a(changed | 1), defaults);
        return Unit.a;
    }
}
