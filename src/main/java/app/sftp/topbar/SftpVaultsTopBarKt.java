/*
 * Renders the SFTP vaults top bar by choosing the action-mode or the base-mode top bar from the
 * runtime type of topBarMode. Bits of defaults mark parameters left to their default, which are
 * then replaced by Modifier.a_5 or cached no-op lambdas. The changed flags are turned into a dirty
 * word with three bits per parameter, which decides whether the body runs and is repacked for the
 * chosen callee. When composerR.j() returns a scope, a lambda is registered that calls this
 * function again with the resolved values.
 */
package app.sftp.topbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import vaults.VaultsSelectorState;

import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.TopBarMode;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import i1.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class SftpVaultsTopBarKt {
    public static final void SftpVaultsTopBarContent(
            Modifier modifier,
            boolean indexMode,
            TopBarMode topBarMode,
            Function0 onBackClick,
            Function1 onPageChange,
            Function1 onSelectChange,
            Function0 onActionClick,
            VaultsSelectorState vaultsSelectorState,
            Composer composer,
            int changed,
            int defaults
    ) {
        // dirty gives each parameter a 3-bit field starting at bit 1: modifier at bits 1-3,
        // indexMode 4-6, topBarMode 7-9, onBackClick 10-12, onPageChange 13-15, onSelectChange
        // 16-18, onActionClick 19-21, vaultsSelectorState 22-24.
        int dirty = changed;
        Composer composerR = composer.g(1109437852);
        // Bit n of defaults, counting from 0 with modifier first, marks parameter n as defaulted;
        // a defaulted field gets both of its lower bits, as with the 6 here.
        int modifierDefault = defaults & 1;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 6) == 0) {
            modifier2 = modifier;
            // When changed has no bits in this field, the field becomes 4 if composerR.T(modifier)
            // returns true and 2 otherwise; the same pattern, shifted, repeats for each later
            // parameter.
            dirty = (composerR.T(modifier) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composerR.a(indexMode) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composerR.T(topBarMode) ? 256 : 128;
        }
        int backClickDefault = defaults & 8;
        Function0 onBackClick2;
        if (backClickDefault != 0) {
            dirty |= 0xc00;
            onBackClick2 = onBackClick;
        } else if ((changed & 0xc00) == 0) {
            onBackClick2 = onBackClick;
            dirty |= composerR.E(onBackClick) ? 2048 : 1024;
        } else {
            onBackClick2 = onBackClick;
        }
        int pageChangeDefault = defaults & 0x10;
        Function1 onPageChange2;
        if (pageChangeDefault != 0) {
            dirty |= 0x6000;
            onPageChange2 = onPageChange;
        } else if ((changed & 0x6000) == 0) {
            onPageChange2 = onPageChange;
            dirty |= composerR.E(onPageChange) ? 16384 : 8192;
        } else {
            onPageChange2 = onPageChange;
        }
        int selectChangeDefault = defaults & 0x20;
        Function1 onSelectChange2;
        if (selectChangeDefault != 0) {
            dirty |= 0x30000;
            onSelectChange2 = onSelectChange;
        } else if ((0x30000 & changed) == 0) {
            onSelectChange2 = onSelectChange;
            dirty |= composerR.E(onSelectChange) ? 131072 : 65536;
        } else {
            onSelectChange2 = onSelectChange;
        }
        int actionClickDefault = defaults & 0x40;
        Function0 onActionClick2;
        if (actionClickDefault != 0) {
            dirty |= 0x180000;
            onActionClick2 = onActionClick;
        } else {
            onActionClick2 = onActionClick;
            if ((changed & 0x180000) == 0) {
                dirty |= composerR.E(onActionClick) ? 1048576 : 524288;
            }
        }
        if ((defaults & 0x80) != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composerR.E(vaultsSelectorState) ? 8388608 : 4194304;
        }
        // The mask 0x492493 picks bit 0 and the lowest bit of each field, and equals 0x492492 only
        // when bit 0 is clear and every field holds 2 or 6, never 4; then, if composerR.h() also
        // returns true, composerR.K() runs in place of the body. Example: all fields 2 gives dirty
        // 0x492492, a match; a topBarMode field of 4 clears bit 7 and the body runs.
        if ((0x492493 & dirty) == 4793490 && composerR.h()) {
            composerR.K();
        } else {
            if (modifierDefault != 0) {
                // Modifier.a_5 is the same value ActionModeTopBarContent passes.
                modifier2 = Modifier.a_5;
            }
            if (backClickDefault != 0) {
                // Each no-op default is created only when composerR.C() returns Composer.a.a() and
                // is then given to composerR.s, so later calls take the stored object back from
                // C().
                composerR.U(1849434622);
                Object cached = composerR.C();
                if (cached == Composer.a.a()) {
                    cached = (Function0) () -> noopBackClick();
                    composerR.s(cached);
                }
                onBackClick2 = (Function0) cached;
                composerR.O();
            }
            if (pageChangeDefault != 0) {
                composerR.U(1849434622);
                Object cached = composerR.C();
                if (cached == Composer.a.a()) {
                    cached = (Function1) value -> noopPageChange((Integer) value);
                    composerR.s(cached);
                }
                onPageChange2 = (Function1) cached;
                composerR.O();
            }
            if (selectChangeDefault != 0) {
                composerR.U(1849434622);
                Object cached = composerR.C();
                if (cached == Composer.a.a()) {
                    cached = (Function1) value -> noopSelectChange((Integer) value);
                    composerR.s(cached);
                }
                onSelectChange2 = (Function1) cached;
                composerR.O();
            }
            if (actionClickDefault != 0) {
                composerR.U(1849434622);
                Object cached = composerR.C();
                if (cached == Composer.a.a()) {
                    cached = (Function0) () -> noopActionClick();
                    composerR.s(cached);
                }
                onActionClick2 = (Function0) cached;
                composerR.O();
            }
            if (ComposerKt.J()) {
                ComposerKt.R(
                        1109437852,
                        dirty,
                        -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.sftp.SftpVaultsTopBar (SftpVaultsTopBar.kt:21)"
                );
            }
            // The action-mode bar receives indexMode, onActionClick and onSelectChange;
            // onBackClick, onPageChange and vaultsSelectorState are not passed to it.
            if (topBarMode instanceof TopBarMode.ActionMode) {
                composerR.U(1017899752);
                SftpActionModeTopAppBarKt.actionModeTopAppBar(
                        (androidx.compose.ui.Modifier) modifier2,
                        indexMode,
                        (TopBarMode.ActionMode) topBarMode,
                        onActionClick2,
                        onSelectChange2,
                        composerR,
                        dirty & 0x7e | dirty >> 9 & 0x1c00 | 0xe000 & dirty >> 3,
                        0
                );
                composerR.O();
            } else {
                // Any TopBarMode that is neither ActionMode nor BaseMode ends in
                // NoWhenBranchMatchedException, after composerR.U and composerR.O are called as a
                // pair.
                if (!(topBarMode instanceof TopBarMode.BaseMode)) {
                    composerR.U(1017897813);
                    composerR.O();
                    throw new NoWhenBranchMatchedException();
                }
                composerR.U(1490439581);
                TopBarMode.BaseMode baseMode = (TopBarMode.BaseMode) topBarMode;
                int shifted = dirty >> 3;
                SftpBaseModeTopAppBarKt.baseModeTopAppBar(
                        (androidx.compose.ui.Modifier) modifier2,
                        baseMode,
                        onBackClick2,
                        onPageChange2,
                        vaultsSelectorState,
                        composerR,
                        dirty & 0xe | shifted & 0x380 | shifted & 0x1c00 | 0xe000 & dirty >> 9
                );
                composerR.O();
            }
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        ScopeUpdateScope lastVar = composerR.j();
        if (lastVar != null) {
            // Copied into new locals because Java lambdas capture only effectively final
            // variables, and these were reassigned above.
            Modifier finalModifier = modifier2;
            Function0 finalBackClick = onBackClick2;
            Function1 finalPageChange = onPageChange2;
            Function1 finalSelectChange = onSelectChange2;
            Function0 finalActionClick = onActionClick2;
            // Runs this composable again with the same arguments when its scope recomposes
            lastVar.a((nextComposer, force) -> {
                // Passes the resolved values, including the cached no-ops, together with the
                // original defaults mask; changed | 1 goes through RecomposeScopeImplKt.a.
                SftpVaultsTopBarContent(finalModifier, indexMode, topBarMode, finalBackClick, finalPageChange,
                        finalSelectChange, finalActionClick, vaultsSelectorState, (Composer) nextComposer,
                        RecomposeScopeImplKt.a(changed | 1), defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * No-op defaults used when the matching defaults bit is set; each returns Unit and ignores any
     * index it is given.
     */
    private static final Unit noopBackClick() {
        return Unit.INSTANCE;
    }

    private static final Unit noopPageChange(int index) {
        return Unit.INSTANCE;
    }

    private static final Unit noopSelectChange(int index) {
        return Unit.INSTANCE;
    }

    private static final Unit noopActionClick() {
        return Unit.INSTANCE;
    }
}
