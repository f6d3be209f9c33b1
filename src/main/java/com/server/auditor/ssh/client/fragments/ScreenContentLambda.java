/*
 * Builds the body of the success screen for one UiState inside two nested column nodes: an outer
 * one whose modifier starts from the received a0_2 padding values, and an inner one whose modifier
 * carries the scroll state. The fragment supplies the scroll state, itself and the state when this
 * object is created. content emits the header, a state-specific description, the shared-entities
 * section and a spacer into the inner column, then the footer into the outer one. All of those
 * parts are drawn by the fragment, reached through its public static access methods.
 */
package com.server.auditor.ssh.client.fragments;

import androidx.compose.foundation.layout.p_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.h_2;
import androidx.compose.ui.node.c_2;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.SetupTeamVaultShareEntitiesSectionType;
import com.server.auditor.ssh.client.viewmodels.SetupTeamVaultSuccessViewModel;

import kotlin.NoWhenBranchMatchedException;
import dt.Unit;

import e2.l0_2;

import i1.Modifier;
import i1.e_2;
import i1.k_2;

import java.util.Iterator;

import r.t0_2;
import r.v0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import tt.Intrinsics;

import x.a0_2;
import x.b_2;
import x.g_2;
import x.i_2;
import x.j_2;
import x.k0_2;

final class ScreenContentLambda implements Function3 {
    /**
     * Captured once and read on every content call. uiState is final, so a different state needs a
     * new instance.
     */
    final v0_2 scrollState;
    final SetupTeamVaultSuccessScreen screen;
    final SetupTeamVaultSuccessViewModel.UiState uiState;

    ScreenContentLambda(v0_2 scrollState, SetupTeamVaultSuccessScreen screen,
            SetupTeamVaultSuccessViewModel.UiState uiState) {
        this.scrollState = scrollState;
        this.screen = screen;
        this.uiState = uiState;
    }

    public final void content(a0_2 contentPaddings, Composer composer, int changed) {
        // The contentPaddings flag slot is bits 1-2 (mask 6). When the caller left it at 0, it is
        // filled with 4 or 2 depending on composer.T(contentPaddings).
        if ((changed & 6) == 0) {
            changed |= composer.T(contentPaddings) ? 4 : 2;
        }
        // Mask 0x13 keeps bit 0, bit 1 and bit 4. The value 18 means bit 0 is clear and the low
        // values 2 and 16 are set; for example, changed 0x12 gives 0x12 & 0x13 = 18. Only then,
        // and only if composer.h() also holds, does K() run and the method return without emitting
        // anything.
        if ((changed & 0x13) == 18 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-1126779481, changed, -1,
                    "com.server.auditor.ssh.client.fragments.SetupTeamVaultSuccessScreen.ScreenContent.<anonymous> (SetupTeamVaultSuccessScreen.kt:157)");
        }
        Modifier.a_2 companion = Modifier.a_5;
        // Outer column modifier: the padding values are applied through m_2.h first, and p_2.f is
        // then applied to that result.
        Modifier paddedModifier = p_2.f(androidx.compose.foundation.layout.m_2.h(companion, contentPaddings), 0.0F, 1,
                null);
        v0_2 columnScrollState = scrollState;
        SetupTeamVaultSuccessScreen fragment = screen;
        SetupTeamVaultSuccessViewModel.UiState state = uiState;
        b_2 arrangement = b_2.a;
        b_2.m_2 verticalArrangement = arrangement.f();
        e_2.a_2 alignment = e_2.a;
        // Measure policy, composite key hash, locals and materialized modifier are all computed
        // before the node is started, because they are written into it right after.
        l0_2 measurePolicy = g_2.a(verticalArrangement, alignment.k(), composer, 0);
        int compositeKeyHash = h_2.a(composer, 0);
        androidx.compose.runtime.y_2 localMap = composer.q();
        Modifier materializedModifier = k_2.e(composer, paddedModifier);
        c_2.a_2 nodeCompanion = c_2.i;
        Function0 nodeFactory = nodeCompanion.a();
        // h_2.c() is called only when composer.i() is null. After H(), the node comes from
        // w(nodeFactory) when composer.e() is true; otherwise r() is called instead.
        if (composer.i() == null) {
            h_2.c();
        }
        composer.H();
        if (composer.e()) {
            composer.w(nodeFactory);
        } else {
            composer.r();
        }
        Composer updater = e4_2.a(composer);
        e4_2.c(updater, measurePolicy, nodeCompanion.c());
        e4_2.c(updater, localMap, nodeCompanion.e());
        Function2 setCompositeKeyHash = nodeCompanion.b();
        // The hash is written only when updater.e() is true or updater.C() differs from
        // compositeKeyHash, so an unchanged hash is not written again.
        if (updater.e() || !Intrinsics.b(updater.C(), compositeKeyHash)) {
            updater.s(compositeKeyHash);
            updater.x(compositeKeyHash, setCompositeKeyHash);
        }
        e4_2.c(updater, materializedModifier, nodeCompanion.d());
        i_2 columnScope = j_2.a;
        // Inner column modifier: i_2.c with 1.0F on the outer column scope, then t0_2.e binds
        // columnScrollState. It goes through the same emission steps as the outer node.
        Modifier scrollModifier = t0_2.e(i_2.c(columnScope, companion, 1.0F, false, 2, null), columnScrollState, false,
                null, false, 14, null);
        l0_2 scrollMeasurePolicy = g_2.a(arrangement.f(), alignment.k(), composer, 0);
        int scrollKeyHash = h_2.a(composer, 0);
        androidx.compose.runtime.y_2 scrollLocalMap = composer.q();
        Modifier scrollMaterializedModifier = k_2.e(composer, scrollModifier);
        Function0 scrollNodeFactory = nodeCompanion.a();
        if (composer.i() == null) {
            h_2.c();
        }
        composer.H();
        if (composer.e()) {
            composer.w(scrollNodeFactory);
        } else {
            composer.r();
        }
        Composer scrollUpdater = e4_2.a(composer);
        e4_2.c(scrollUpdater, scrollMeasurePolicy, nodeCompanion.c());
        e4_2.c(scrollUpdater, scrollLocalMap, nodeCompanion.e());
        Function2 scrollSetCompositeKeyHash = nodeCompanion.b();
        if (scrollUpdater.e() || !Intrinsics.b(scrollUpdater.C(), scrollKeyHash)) {
            scrollUpdater.s(scrollKeyHash);
            scrollUpdater.x(scrollKeyHash, scrollSetCompositeKeyHash);
        }
        e4_2.c(scrollUpdater, scrollMaterializedModifier, nodeCompanion.d());
        // The header is emitted first in the inner column whatever the state is.
        SetupTeamVaultSuccessScreen.accessHeader(fragment, composer, 0);
        // Loading opens and closes an empty group. The screen then shows only the header, the
        // bottom spacer and the footer.
        if (Intrinsics.b(state, SetupTeamVaultSuccessViewModel.UiState.Loading.INSTANCE)) {
            composer.U(-1276668905);
            composer.O();
        } else if (state instanceof SetupTeamVaultSuccessViewModel.UiState.Invited) {
            composer.U(-1276481572);
            Object[] formatArgs = new Object[1];
            SetupTeamVaultSuccessViewModel.UiState.Invited invited = (SetupTeamVaultSuccessViewModel.UiState.Invited) state;
            // invitedCount is used both as the plural quantity and as the single format argument;
            // for example, 3 selects the plural form for 3 and fills it with 3.
            int invitedCount = invited.getInvitedCount();
            formatArgs[0] = invited.getInvitedCount();
            SetupTeamVaultSuccessScreen.accessDescriptionText(fragment,
                    l2.i_2.a(R.plurals.n_person_have_been_invited_to_join_your_team_vault, invitedCount, formatArgs,
                    composer, 6), columnScope.b(companion, alignment.g()), composer, 0);
            k0_2.a(p_2.i(companion, c3.h_2.k(20)), composer, 6);
            composer.O();
        } else {
            // Any UiState other than Loading, Invited or ItemsMoved closes its group and then
            // throws NoWhenBranchMatchedException.
            if (!(state instanceof SetupTeamVaultSuccessViewModel.UiState.ItemsMoved)) {
                composer.U(-1149562451);
                composer.O();
                throw new NoWhenBranchMatchedException();
            }
            composer.U(-1275739215);
            SetupTeamVaultSuccessViewModel.UiState.ItemsMoved itemsMoved =
                    (SetupTeamVaultSuccessViewModel.UiState.ItemsMoved) state;
            Iterator iterator = itemsMoved.getSharedEntities().iterator();
            // Sums the item counts over all sections. For example, a Hosts section with 2 items
            // and a Snippets section with 3 give movedCount 5; sections that are all empty give 0.
            int movedCount = 0;
            while (iterator.hasNext()) {
                movedCount += ((SetupTeamVaultShareEntitiesSectionType) iterator.next()).getItems().size();
            }
            composer.U(-1149527591);
            // With movedCount 0, the message and its 20 spacer are skipped, but the
            // shared-entities section below is still called with the same list.
            if (movedCount > 0) {
                String message = l2.i_2.a(R.plurals.n_items_have_been_moved_to_team_vault_successfully, movedCount,
                        new Object[]{movedCount}, composer, 6);
                Modifier.a_2 messageCompanion = Modifier.a_5;
                SetupTeamVaultSuccessScreen.accessDescriptionText(fragment, message,
                        columnScope.b(messageCompanion, e_2.a.g()), composer, 0);
                k0_2.a(p_2.i(messageCompanion, c3.h_2.k(20)), composer, 6);
            }
            composer.O();
            SetupTeamVaultSuccessScreen.accessSharedEntitiesSection(fragment, itemsMoved.getSharedEntities(), composer,
                    0);
            composer.O();
        }
        // Bottom spacer of the inner column, sized by default_screen_edge_margin, emitted after
        // whichever branch ran.
        k0_2.a(p_2.i(Modifier.a_5, l2.e_2.b(R.dimen.default_screen_edge_margin, composer, 6)), composer, 0);
        // The first u() ends the inner column, so the footer emitted next sits in the outer
        // column, outside the node bound to the scroll state. The second u() ends the outer
        // column.
        composer.u();
        SetupTeamVaultSuccessScreen.accessFooter(fragment, composer, 0);
        composer.u();
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // The third argument is unboxed through Number, so any boxed integer works. The call
        // always returns Unit.a.
        content((a0_2) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.a;
    }
}
