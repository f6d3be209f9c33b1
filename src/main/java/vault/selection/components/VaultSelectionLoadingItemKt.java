/*
 * Draws a placeholder row for a vault entry that is still loading. The row holds the vault icon
 * tinted with the theme's secondary content colour, a 10-wide spacer, a 200-wide rounded
 * placeholder shape around empty body-style text, and a trailing spacer given a 1.0f share through
 * rowScope. LoadingVaultItem builds the row, unless the skip test lets it skip. It then registers
 * loadingVaultItemRestart, which calls LoadingVaultItem again with the same modifier and masks and
 * with bit 0 of n set.
 */
package vault.selection.components;

import androidx.compose.foundation.layout.m_2;
import androidx.compose.foundation.layout.p_2;
import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.j2_2;
import androidx.compose.runtime.o_2;
import androidx.compose.runtime.v2_2;
import androidx.compose.runtime.y_2;
import androidx.compose.ui.node.c_2;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.ItemTextLayout;

import c3.h_2;
import d0.g_2;
import dt.m0_2;
import e2.l0_2;
import i1.e_2;
import i1.k_2;
import i1.l_2;
import l2.j_2;
import o0.f3_2;
import o0.y0_2;
import q2.v0_2;
import st.a_2;
import app.theme.ExtendedThemeAccessor;
import tt.t_2;
import x.g0_2;
import x.i0_2;
import x.j0_2;
import x.k0_2;

public abstract class VaultSelectionLoadingItemKt {

    public static final void LoadingVaultItem(
        l_2 modifier,
        androidx.compose.runtime.l_2 composer,
        int n,
        int n2
    ) {
        // i starts as the caller's flag word and gains the modifier's bits below; n itself stays
        // untouched because the restart lambda passes the original n on.
        int i = n;
        final androidx.compose.runtime.l_2 scopeComposer = composer.g(
            -448480527
        );
        // Bit 0 of n2 marks the modifier as left at its default
        final int defaultMask = n2 & 0x1;
        l_2 modifier2;
        if (defaultMask != 0) {
            // Example: with the default bit set and n = 0, i becomes 6, so i & 3 is 2 and the skip
            // test below can pass.
            i = n | 0x6;
            modifier2 = modifier;
        } else if ((n & 0x6) == 0) {
            modifier2 = modifier;
            // Otherwise scopeComposer.T picks 4 or 2; a result of 4 leaves i & 3 at 0, which sends
            // control into the body whatever scopeComposer.h() returns.
            i = (scopeComposer.T(
                modifier
            ) ? 4 : 2) | n;
        } else {
            modifier2 = modifier;
        }
        // Skip when nothing changed since the last composition
        if ((i & 0x3) == 2 && scopeComposer.h()) {
            scopeComposer.K();
        } else {
            if (defaultMask != 0) {
                // The substitution happens on the run path only, so a skipped pass leaves
                // modifier2 as the caller passed it.
                modifier2 = l_2.a_5;
            }
            // The label is passed only when o_2.J() is true, and the same test guards the o_2.Q()
            // call at the end of the body, so the two calls come in pairs.
            if (o_2.J()) {
                o_2.R(
                    -448480527,
                    i,
                    -1,
                    "com.server.auditor.ssh.client.ui.vaults.presentation.components.VaultSelectionBottomSheetLoadingVaultItem (VaultSelectionBottomSheetLoadingVaultItem.kt:31)"
                );
            }
            e_2.c_2 vertical = e_2.a.i();
            l_2 fillWidth = p_2.h(
                modifier2,
                0.0f,
                1,
                null
            );
            float horizontalPadding = h_2.k(
                20
            );
            // gap = 10 sets both the second padding value here and the spacer after the icon, so
            // changing it moves both together; the 20 is the first padding value.
            float gap = 10;
            l_2 padded = m_2.j(
                fillWidth,
                horizontalPadding,
                h_2.k(
                    gap
                )
            );
            l0_2 measurePolicy = g0_2.b(
                x.b_2.a.e(),
                vertical,
                scopeComposer,
                0x30
            );
            int keyHash = androidx.compose.runtime.h_2.a(
                scopeComposer,
                0
            );
            y_2 localMap = scopeComposer.q();
            l_2 materialized = k_2.e(
                scopeComposer,
                padded
            );
            c_2.a_2 nodeCompanion = c_2.i;
            a_2 factory = nodeCompanion.a();
            // From here to the last e4_2.c call the order is fixed: the i() check, then H(), then
            // w(factory) or r() depending on e(), and only then the updater that receives the
            // measure policy, local map and modifier.
            if (scopeComposer.i() == null) {
                androidx.compose.runtime.h_2.c();
            }
            scopeComposer.H();
            if (scopeComposer.e()) {
                scopeComposer.w(
                    factory
                );
            } else {
                scopeComposer.r();
            }
            androidx.compose.runtime.l_2 updater = e4_2.a(
                scopeComposer
            );
            e4_2.c(
                updater,
                measurePolicy,
                nodeCompanion.c()
            );
            e4_2.c(
                updater,
                localMap,
                nodeCompanion.e()
            );
            st.p_2 setKeyHash = nodeCompanion.b();
            // keyHash reaches updater.s and updater.x only when updater.e() is true or t_2.b finds
            // updater.C() different from keyHash; an equal stored value skips both calls.
            if (updater.e() || !t_2.b(
                    updater.C(),
                    keyHash
                )) {
                updater.s(
                    keyHash
                );
                updater.x(
                    keyHash,
                    setKeyHash
                );
            }
            e4_2.c(
                updater,
                materialized,
                nodeCompanion.d()
            );
            j0_2 rowScope = j0_2.a;
            // This is the same drawable at the same size 16 that VaultItem draws, so the
            // placeholder icon lines up with real rows.
            u1.d_2 icon = j_2.b(
                u1.d_2.k,
                R.drawable.ic_one_vault_new,
                scopeComposer,
                54
            );
            ExtendedThemeAccessor theme = ExtendedThemeAccessor.INSTANCE;
            long iconTint = theme.getColors(
                scopeComposer,
                6
            ).getSecondaryContent();
            l_2.a_2 companion = l_2.a_5;
            y0_2.b(
                icon,
                null,
                p_2.p(
                    companion,
                    h_2.k(
                        16
                    )
                ),
                iconTint,
                scopeComposer,
                432,
                0
            );
            k0_2.a(
                p_2.t(
                    companion,
                    h_2.k(
                        gap
                    )
                ),
                scopeComposer,
                6
            );
            v0_2 textStyle = theme.getTypography(
                scopeComposer,
                6
            ).getBody();
            // The text is empty; the shape comes from ItemTextLayout.placeholder on a 200-wide
            // modifier with a corner of 5, drawn in the body typography.
            f3_2.b(
                "",
                ItemTextLayout.placeholder(
                    p_2.t(
                        companion,
                        h_2.k(
                            200
                        )
                    ),
                    false,
                    g_2.c(
                        h_2.k(
                            5
                        )
                    ),
                    0,
                    null,
                    null,
                    29,
                    null
                ),
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                textStyle,
                scopeComposer,
                6,
                0,
                65532
            );
            // This spacer gets the same 1.0f rowScope modifier that VaultItem gives the vault
            // name, so the placeholder row divides its width like a real row.
            k0_2.a(
                i0_2.b(
                    rowScope,
                    companion,
                    1.0f,
                    false,
                    2,
                    null
                ),
                scopeComposer,
                0
            );
            scopeComposer.u();
            if (o_2.J()) {
                o_2.Q();
            }
        }
        // The restart lambda is registered only when j() returns a scope; modifier2 is captured
        // after any default substitution, while n2 goes through unchanged, so the default bit
        // still applies on the re-run.
        final v2_2 scope = scopeComposer.j();
        if (scope != null) {
            final l_2 restartModifier = modifier2;
            scope.a(
                (restartComposer, changed) -> loadingVaultItemRestart(
                    restartModifier,
                    n,
                    n2,
                    (androidx.compose.runtime.l_2) restartComposer,
                    (Integer) changed
                )
            );
        }
    }

    /**
     * Calls LoadingVaultItem with the captured modifier, the original n with bit 0 set and passed
     * through j2_2.a, and the original n2, then returns m0_2.a as the lambda's result.
     */
    private static final m0_2 loadingVaultItemRestart(
        l_2 modifier,
        int n,
        int n2,
        androidx.compose.runtime.l_2 composer,
        int changed
    ) {
        LoadingVaultItem(
            modifier,
            composer,
            j2_2.a(
                n | 1
            ),
            n2
        );
        return m0_2.a;
    }
}
