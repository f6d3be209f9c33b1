/*
 * Draws one selectable vault row: the vault icon, the vault name given the row's 1.0f share, and a
 * trailing badge chosen from VaultBadgeType. VaultItem checks its three required arguments, folds
 * per-parameter change flags into i and, on the run path, builds a padded row with onClick
 * attached. The badge is a check icon for Shared (drawn only when enabled), EnableSyncBadge,
 * InviteMembersBadge or PendingAccessBadge, and any other value ends in an s_2 throw. Each of the
 * four drawing methods ends by registering a restart helper that re-runs it with bit 0 of n set
 * and n2 unchanged. EnableSyncBadge and InviteMembersBadge differ only in their drawable and
 * string, while PendingAccessBadge adds a rounded background and inner padding.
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

import c3.h_2;
import d0.g_2;
import dt.m0_2;
import dt.s_2;
import e2.l0_2;
import i1.e_2;
import i1.k_2;
import i1.l_2;
import l2.i_2;
import l2.j_2;
import model.VaultBadgeType;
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

public abstract class VaultSelectionVaultItemKt {

    public static final void VaultItem(
        String vaultName,
        boolean enabled,
        VaultBadgeType badge,
        a_2 onClick,
        l_2 modifier,
        androidx.compose.runtime.l_2 composer,
        int n,
        int n2
    ) {
        // i gathers the change bits of all five parameters; n is kept as passed because the
        // restart lambda hands it back unchanged.
        int i = n;
        // vaultName, badge and onClick each go through t_2.f with their parameter name before the
        // composer is touched; enabled and modifier get no such call.
        t_2.f(
            vaultName,
            "vaultName"
        );
        t_2.f(
            badge,
            "badge"
        );
        t_2.f(
            onClick,
            "onClick"
        );
        final androidx.compose.runtime.l_2 scopeComposer = composer.g(
            1935155661
        );
        // Collect per-parameter change flags; bits of n2 mark defaulted parameters
        if ((n2 & 0x1) != 0) {
            // Each parameter owns a two-bit field in i: vaultName 0x6, enabled 0x30, badge 0x180,
            // onClick 0xC00, modifier 0x6000. A set n2 bit (1, 2, 4, 8, 16, in that order) fills
            // the whole field; otherwise a check writes the high or the low value of that field.
            i = n | 0x6;
        } else if ((n & 0x6) == 0) {
            i = (scopeComposer.T(
                vaultName
            ) ? 4 : 2) | n;
        }
        if ((n2 & 0x2) != 0) {
            i |= 0x30;
        } else if ((n & 0x30) == 0) {
            i |= scopeComposer.a(
                enabled
            ) ? 32 : 16;
        }
        if ((n2 & 0x4) != 0) {
            i |= 0x180;
        } else if ((n & 0x180) == 0) {
            // The check used for badge depends on bit 0x200 of n: clear uses scopeComposer.T, set
            // uses scopeComposer.E, while onClick is always checked with E.
            i |= ((n & 0x200) == 0 ? scopeComposer.T(
                badge
            ) : scopeComposer.E(
                badge
            )) ? 256 : 128;
        }
        if ((n2 & 0x8) != 0) {
            i |= 0xC00;
        } else if ((n & 0xC00) == 0) {
            i |= scopeComposer.E(
                onClick
            ) ? 2048 : 1024;
        }
        // Only the modifier has a substitute value; the other parameters with a set n2 bit keep
        // whatever the caller passed.
        final int defaultMask = n2 & 0x10;
        l_2 modifier2;
        if (defaultMask != 0) {
            i |= 0x6000;
            modifier2 = modifier;
        } else if ((n & 0x6000) == 0) {
            modifier2 = modifier;
            i |= scopeComposer.T(
                modifier
            ) ? 16384 : 8192;
        } else {
            modifier2 = modifier;
        }
        // Skip when nothing changed since the last composition
        if ((i & 0x2493) == 9362 && scopeComposer.h()) {
            // Example: with all five n2 bits set and n = 0, i is 0x6DB6, and 0x6DB6 & 0x2493 gives
            // 0x2492, which is 9362, so the skip path is open; if the vaultName check instead
            // returns the high value 4, bit 0x2 is clear and the body runs.
            scopeComposer.K();
        } else {
            if (defaultMask != 0) {
                modifier2 = l_2.a_5;
            }
            if (o_2.J()) {
                o_2.R(
                    1935155661,
                    i,
                    -1,
                    "com.server.auditor.ssh.client.ui.vaults.presentation.components.VaultSelectionBottomSheetVaultItem (VaultSelectionBottomSheetVaultItem.kt:41)"
                );
            }
            e_2.c_2 vertical = e_2.a.i();
            // onClick is attached to the full-width modifier before padding is added, so the 20
            // and 10 paddings wrap the modifier that carries the click handler.
            l_2 clickableRow = androidx.compose.foundation.d_2.f(
                p_2.h(
                    modifier2,
                    0.0f,
                    1,
                    null
                ),
                false,
                null,
                null,
                onClick,
                7,
                null
            );
            float horizontalPadding = h_2.k(
                20
            );
            // gap = 10 is shared by the second padding value and the spacer after the icon,
            // matching the loading row so both kinds of row have the same spacing.
            float gap = 10;
            l_2 padded = m_2.j(
                clickableRow,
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
            // The node set-up follows the same fixed order as in the loading row: the i() check,
            // H(), then w(factory) on e() or r() otherwise, and then the updater calls.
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
            // keyHash reaches updater.s and updater.x only when updater.e() is true or updater.C()
            // differs from it under t_2.b.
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
            // iconSize 16 is used for both the vault icon and the Shared check icon, so the two
            // stay the same size if it changes.
            float iconSize = 16;
            y0_2.b(
                icon,
                null,
                p_2.p(
                    companion,
                    h_2.k(
                        iconSize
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
            // The overflow value from b3.t_2.a.b(), the body typography and the primary content
            // colour are gathered here for the name text; the badges use the secondary content
            // colour instead.
            int overflow = b3.t_2.a.b();
            v0_2 textStyle = theme.getTypography(
                scopeComposer,
                6
            ).getBody();
            long textColor = theme.getColors(
                scopeComposer,
                6
            ).getPrimaryContent();
            // The flag word passed on is i & 0xE, which keeps only vaultName's field of i, so
            // changes to enabled, badge, onClick or modifier are not forwarded to the text call.
            f3_2.b(
                vaultName,
                i0_2.b(
                    rowScope,
                    companion,
                    1.0f,
                    false,
                    2,
                    null
                ),
                textColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                overflow,
                false,
                1,
                0,
                null,
                textStyle,
                scopeComposer,
                i & 0xE,
                3120,
                55288
            );
            // The badge is matched with t_2.b against each INSTANCE in turn; every branch opens
            // with scopeComposer.U and its own key and calls O() before it continues or throws, so
            // the U and O calls stay paired.
            if (t_2.b(
                    badge,
                    VaultBadgeType.Shared.INSTANCE
                )) {
                scopeComposer.U(
                    993521711
                );
                // When badge is Shared but enabled is false, the group is still opened and closed
                // but nothing is drawn after the name.
                if (enabled) {
                    // The check icon comes from m0.c_2.a on k0.a_2.a.a() rather than from a
                    // drawable resource, and it uses the same 16 size and secondary tint as the
                    // vault icon.
                    u1.d_2 checkIcon = m0.c_2.a(
                        k0.a_2.a.a()
                    );
                    long checkTint = theme.getColors(
                        scopeComposer,
                        6
                    ).getSecondaryContent();
                    y0_2.b(
                        checkIcon,
                        null,
                        p_2.p(
                            companion,
                            h_2.k(
                                iconSize
                            )
                        ),
                        checkTint,
                        scopeComposer,
                        432,
                        0
                    );
                }
                scopeComposer.O();
            } else if (t_2.b(
                    badge,
                    VaultBadgeType.EnableSync.INSTANCE
                )) {
                scopeComposer.U(
                    -383579120
                );
                // The badges are called with a null modifier and n2 = 1, so their default bit is
                // set and each one substitutes l_2.a_5 on its run path.
                EnableSyncBadge(
                    null,
                    scopeComposer,
                    0,
                    1
                );
                scopeComposer.O();
            } else if (t_2.b(
                    badge,
                    VaultBadgeType.InviteMembers.INSTANCE
                )) {
                scopeComposer.U(
                    -383576269
                );
                InviteMembersBadge(
                    null,
                    scopeComposer,
                    0,
                    1
                );
                scopeComposer.O();
            } else {
                // Any badge outside Shared, EnableSync, InviteMembers and PendingAccess lands
                // here: its group is opened and closed with its own key, and then s_2 is thrown
                // out of VaultItem.
                if (!t_2.b(
                        badge,
                        VaultBadgeType.PendingAccess.INSTANCE
                    )) {
                    scopeComposer.U(
                        -383594426
                    );
                    scopeComposer.O();
                    throw new s_2();
                }
                scopeComposer.U(
                    -383573325
                );
                PendingAccessBadge(
                    null,
                    scopeComposer,
                    0,
                    1
                );
                scopeComposer.O();
            }
            // u() runs after whichever badge branch was taken, and it runs only on the non-skipped
            // path.
            scopeComposer.u();
            if (o_2.J()) {
                o_2.Q();
            }
        }
        // The restart lambda is registered only when j() returns a scope; it captures modifier2
        // after default substitution together with the untouched n and n2.
        final v2_2 scope = scopeComposer.j();
        if (scope != null) {
            final l_2 restartModifier = modifier2;
            scope.a(
                (restartComposer, changed) -> vaultItemRestart(
                    vaultName,
                    enabled,
                    badge,
                    onClick,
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
     * Calls VaultItem with the captured arguments, n with bit 0 set through j2_2.a, and the
     * original n2, and returns m0_2.a as the lambda's result.
     */
    private static final m0_2 vaultItemRestart(
        String vaultName,
        boolean enabled,
        VaultBadgeType badge,
        a_2 onClick,
        l_2 modifier,
        int n,
        int n2,
        androidx.compose.runtime.l_2 composer,
        int changed
    ) {
        VaultItem(
            vaultName,
            enabled,
            badge,
            onClick,
            modifier,
            composer,
            j2_2.a(
                n | 1
            ),
            n2
        );
        return m0_2.a;
    }

    /**
     * Draws the ic_no_cloud_sync icon at 16, a 5-wide spacer and the enable_sync string in the
     * secondary content colour. Only the modifier is a parameter, so bit 0 of n2 alone marks a
     * default.
     */
    private static final void EnableSyncBadge(
        l_2 modifier,
        androidx.compose.runtime.l_2 composer,
        int n,
        int n2
    ) {
        int i = n;
        final androidx.compose.runtime.l_2 scopeComposer = composer.g(
            -101871865
        );
        // Example: VaultItem passes n = 0 and n2 = 1, so i becomes 6, i & 3 is 2, and the badge
        // can skip when scopeComposer.h() allows it.
        final int defaultMask = n2 & 0x1;
        l_2 modifier2;
        if (defaultMask != 0) {
            i = n | 0x6;
            modifier2 = modifier;
        } else if ((n & 0x6) == 0) {
            modifier2 = modifier;
            i = (scopeComposer.T(
                modifier
            ) ? 4 : 2) | n;
        } else {
            modifier2 = modifier;
        }
        if ((i & 0x3) == 2 && scopeComposer.h()) {
            scopeComposer.K();
        } else {
            if (defaultMask != 0) {
                modifier2 = l_2.a_5;
            }
            if (o_2.J()) {
                o_2.R(
                    -101871865,
                    i,
                    -1,
                    "com.server.auditor.ssh.client.ui.vaults.presentation.components.VaultSelectionEnableSyncBadge (VaultSelectionBottomSheetVaultItem.kt:92)"
                );
            }
            e_2.c_2 vertical = e_2.a.i();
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
            // modifier2 goes straight into the row here, with no full-width or padding step,
            // unlike the vault row.
            l_2 materialized = k_2.e(
                scopeComposer,
                modifier2
            );
            c_2.a_2 nodeCompanion = c_2.i;
            a_2 factory = nodeCompanion.a();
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
            u1.d_2 icon = j_2.b(
                u1.d_2.k,
                R.drawable.ic_no_cloud_sync,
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
            // This spacer is 5, half the 10 used in the vault row between icon and name.
            k0_2.a(
                p_2.t(
                    companion,
                    h_2.k(
                        5
                    )
                ),
                scopeComposer,
                6
            );
            // The label is read through i_2.b from R.string.enable_sync, so it follows the string
            // resources rather than a literal.
            String label = i_2.b(
                R.string.enable_sync,
                scopeComposer,
                6
            );
            int overflow = b3.t_2.a.b();
            v0_2 textStyle = theme.getTypography(
                scopeComposer,
                6
            ).getBody();
            // The flag words 48, 3120 and 55288 are the same as in the other two badge labels, so
            // the three labels are set up alike.
            f3_2.b(
                label,
                companion,
                theme.getColors(
                    scopeComposer,
                    6
                ).getSecondaryContent(),
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                overflow,
                false,
                1,
                0,
                null,
                textStyle,
                scopeComposer,
                48,
                3120,
                55288
            );
            scopeComposer.u();
            if (o_2.J()) {
                o_2.Q();
            }
        }
        // The lambda captures modifier2 after substitution and the original n and n2, so a re-run
        // goes through the same default handling.
        final v2_2 scope = scopeComposer.j();
        if (scope != null) {
            final l_2 restartModifier = modifier2;
            scope.a(
                (restartComposer, changed) -> enableSyncBadgeRestart(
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
     * Calls EnableSyncBadge with n's bit 0 set through j2_2.a and n2 unchanged, and returns
     * m0_2.a.
     */
    private static final m0_2 enableSyncBadgeRestart(
        l_2 modifier,
        int n,
        int n2,
        androidx.compose.runtime.l_2 composer,
        int changed
    ) {
        EnableSyncBadge(
            modifier,
            composer,
            j2_2.a(
                n | 1
            ),
            n2
        );
        return m0_2.a;
    }

    /**
     * Builds the same layout as EnableSyncBadge with the ic_invite_team_member drawable and a
     * different string; edits to one of these two badges are not reflected in the other.
     */
    private static final void InviteMembersBadge(
        l_2 modifier,
        androidx.compose.runtime.l_2 composer,
        int n,
        int n2
    ) {
        int i = n;
        final androidx.compose.runtime.l_2 scopeComposer = composer.g(
            67374345
        );
        final int defaultMask = n2 & 0x1;
        l_2 modifier2;
        if (defaultMask != 0) {
            i = n | 0x6;
            modifier2 = modifier;
        } else if ((n & 0x6) == 0) {
            modifier2 = modifier;
            i = (scopeComposer.T(
                modifier
            ) ? 4 : 2) | n;
        } else {
            modifier2 = modifier;
        }
        // With VaultItem's arguments, n = 0 and n2 = 1, i is 6 here, so this test depends only on
        // scopeComposer.h().
        if ((i & 0x3) == 2 && scopeComposer.h()) {
            scopeComposer.K();
        } else {
            if (defaultMask != 0) {
                modifier2 = l_2.a_5;
            }
            if (o_2.J()) {
                o_2.R(
                    67374345,
                    i,
                    -1,
                    "com.server.auditor.ssh.client.ui.vaults.presentation.components.VaultSelectionInviteMembersBadge (VaultSelectionBottomSheetVaultItem.kt:121)"
                );
            }
            e_2.c_2 vertical = e_2.a.i();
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
                modifier2
            );
            c_2.a_2 nodeCompanion = c_2.i;
            a_2 factory = nodeCompanion.a();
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
            u1.d_2 icon = j_2.b(
                u1.d_2.k,
                R.drawable.ic_invite_team_member,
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
                        5
                    )
                ),
                scopeComposer,
                6
            );
            // The label reuses R.string.create_team_promo_screen_add_members_title, so changing
            // that string also changes this badge.
            String label = i_2.b(
                R.string.create_team_promo_screen_add_members_title,
                scopeComposer,
                6
            );
            int overflow = b3.t_2.a.b();
            v0_2 textStyle = theme.getTypography(
                scopeComposer,
                6
            ).getBody();
            f3_2.b(
                label,
                companion,
                theme.getColors(
                    scopeComposer,
                    6
                ).getSecondaryContent(),
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                overflow,
                false,
                1,
                0,
                null,
                textStyle,
                scopeComposer,
                48,
                3120,
                55288
            );
            scopeComposer.u();
            if (o_2.J()) {
                o_2.Q();
            }
        }
        final v2_2 scope = scopeComposer.j();
        if (scope != null) {
            final l_2 restartModifier = modifier2;
            // As in the other badges, the lambda uses modifier2 after substitution together with
            // the untouched n and n2.
            scope.a(
                (restartComposer, changed) -> inviteMembersBadgeRestart(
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
     * Calls InviteMembersBadge with n's bit 0 set through j2_2.a and n2 unchanged, and returns
     * m0_2.a.
     */
    private static final m0_2 inviteMembersBadgeRestart(
        l_2 modifier,
        int n,
        int n2,
        androidx.compose.runtime.l_2 composer,
        int changed
    ) {
        InviteMembersBadge(
            modifier,
            composer,
            j2_2.a(
                n | 1
            ),
            n2
        );
        return m0_2.a;
    }

    /**
     * Draws the ic_lock_outline icon at 12 beside the pending_access string, inside a rounded area
     * filled with the badge background colour.
     */
    private static final void PendingAccessBadge(
        l_2 modifier,
        androidx.compose.runtime.l_2 composer,
        int n,
        int n2
    ) {
        int i = n;
        final androidx.compose.runtime.l_2 scopeComposer = composer.g(
            273219156
        );
        final int defaultMask = n2 & 0x1;
        l_2 modifier2;
        if (defaultMask != 0) {
            i = n | 0x6;
            modifier2 = modifier;
        } else if ((n & 0x6) == 0) {
            modifier2 = modifier;
            i = (scopeComposer.T(
                modifier
            ) ? 4 : 2) | n;
        } else {
            modifier2 = modifier;
        }
        if ((i & 0x3) == 2 && scopeComposer.h()) {
            scopeComposer.K();
        } else {
            if (defaultMask != 0) {
                modifier2 = l_2.a_5;
            }
            if (o_2.J()) {
                o_2.R(
                    273219156,
                    i,
                    -1,
                    "com.server.auditor.ssh.client.ui.vaults.presentation.components.VaultSelectionPendingAccessBadge (VaultSelectionBottomSheetVaultItem.kt:150)"
                );
            }
            e_2.c_2 vertical = e_2.a.i();
            ExtendedThemeAccessor theme = ExtendedThemeAccessor.INSTANCE;
            // getBadgeBackground is used only by this badge, so it is the only one of the three
            // badges drawn with a fill.
            long background = theme.getColors(
                scopeComposer,
                6
            ).getBadgeBackground();
            // gap = 5 sets the corner radius, the first padding value and the spacer after the
            // icon; the second padding value is a separate 2.
            float gap = 5;
            // Rounded background first, then inner padding
            l_2 padded = m_2.j(
                androidx.compose.foundation.b_2.c(
                    modifier2,
                    background,
                    g_2.c(
                        h_2.k(
                            gap
                        )
                    )
                ),
                h_2.k(
                    gap
                ),
                h_2.k(
                    2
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
            u1.d_2 icon = j_2.b(
                u1.d_2.k,
                R.drawable.ic_lock_outline,
                scopeComposer,
                54
            );
            long iconTint = theme.getColors(
                scopeComposer,
                6
            ).getSecondaryContent();
            l_2.a_2 companion = l_2.a_5;
            // The icon here is 12, smaller than the 16 used by the other badges and the vault
            // icon.
            y0_2.b(
                icon,
                null,
                p_2.p(
                    companion,
                    h_2.k(
                        12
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
            // The label comes from R.string.pending_access through i_2.b and is drawn in the
            // secondary content colour, like the other badge labels.
            String label = i_2.b(
                R.string.pending_access,
                scopeComposer,
                6
            );
            int overflow = b3.t_2.a.b();
            v0_2 textStyle = theme.getTypography(
                scopeComposer,
                6
            ).getBody();
            f3_2.b(
                label,
                companion,
                theme.getColors(
                    scopeComposer,
                    6
                ).getSecondaryContent(),
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                overflow,
                false,
                1,
                0,
                null,
                textStyle,
                scopeComposer,
                48,
                3120,
                55288
            );
            scopeComposer.u();
            if (o_2.J()) {
                o_2.Q();
            }
        }
        // The lambda captures modifier2 after substitution, so on a re-run the default bit in n2
        // replaces it again with l_2.a_5.
        final v2_2 scope = scopeComposer.j();
        if (scope != null) {
            final l_2 restartModifier = modifier2;
            scope.a(
                (restartComposer, changed) -> pendingAccessBadgeRestart(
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
     * Calls PendingAccessBadge with n's bit 0 set through j2_2.a and n2 unchanged, and returns
     * m0_2.a.
     */
    private static final m0_2 pendingAccessBadgeRestart(
        l_2 modifier,
        int n,
        int n2,
        androidx.compose.runtime.l_2 composer,
        int changed
    ) {
        PendingAccessBadge(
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
