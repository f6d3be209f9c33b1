/*
 * Gets a SentryDebuggerViewModel from d_2.c and wraps five of its methods in the Ref adapter
 * classes, then passes them to SentryDebuggerActivity.renderScreenContentFrom. Each adapter is
 * built only when E(viewModel) is true or C() returns the empty marker. Otherwise the object from
 * C() is used, so adapters are replaced when the view model instance changes. The clear-tags slot
 * is sent as null with $default 16, so renderScreenContent puts its own no-op lambda there.
 */
package com.server.auditor.ssh.client.ui.sentry.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import au.f_2;

import com.server.auditor.ssh.client.ui.sentry.domain.SentryDebuggerViewModel;

import dt.m0_2;

import p4.d_2;

import st.a_2;
import st.l_2;
import st.p_2;

final class ViewModelContent implements p_2 {
    final SentryDebuggerActivity $activity;

    ViewModelContent(SentryDebuggerActivity sentryDebuggerActivity) {
        this.$activity = sentryDebuggerActivity;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        content((Composer) p1, ((Number) p2).intValue());
        return m0_2.a;
    }

    public final void content(Composer $composer, int $changed) {
        // When ($changed & 3) is 2 and h() is true, K() is called and nothing is built. For
        // example, 2 skips and 0 draws.
        if (($changed & 3) == 2 && $composer.h()) {
            $composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-1089180480, $changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.SentryDebuggerActivity.onCreate.<anonymous>.<anonymous> (SentryDebuggerActivity.kt:47)");
        }
        final SentryDebuggerViewModel viewModel = (SentryDebuggerViewModel) d_2.c(SentryDebuggerViewModel.class, null, null, null, null, $composer, 0, 30);
        $composer.U(5004770);
        boolean modelChanged = $composer.E(viewModel);
        Object addBreadcrumbRef = $composer.C();
        if (modelChanged || addBreadcrumbRef == Composer.a.a()) {
            addBreadcrumbRef = new BreadcrumbRef(viewModel);
            $composer.s(addBreadcrumbRef);
        }
        $composer.O();
        // Each adapter is cast to au.f_2 and then to the callable type the screen expects. The
        // four blocks below repeat this pattern, each with its own slot and its own E(viewModel)
        // check.
        p_2 function2 = (p_2) ((f_2) addBreadcrumbRef);
        $composer.U(5004770);
        boolean modelChanged2 = $composer.E(viewModel);
        Object clearBreadcrumbsRef = $composer.C();
        if (modelChanged2 || clearBreadcrumbsRef == Composer.a.a()) {
            clearBreadcrumbsRef = new ClearBreadcrumbsRef(viewModel);
            $composer.s(clearBreadcrumbsRef);
        }
        $composer.O();
        a_2 function0 = (a_2) ((f_2) clearBreadcrumbsRef);
        $composer.U(5004770);
        boolean modelChanged3 = $composer.E(viewModel);
        Object addTagRef = $composer.C();
        if (modelChanged3 || addTagRef == Composer.a.a()) {
            addTagRef = new AddTagRef(viewModel);
            $composer.s(addTagRef);
        }
        $composer.O();
        p_2 function22 = (p_2) ((f_2) addTagRef);
        $composer.U(5004770);
        boolean modelChanged4 = $composer.E(viewModel);
        Object removeTagRef = $composer.C();
        if (modelChanged4 || removeTagRef == Composer.a.a()) {
            removeTagRef = new RemoveTagRef(viewModel);
            $composer.s(removeTagRef);
        }
        $composer.O();
        l_2 function1 = (l_2) ((f_2) removeTagRef);
        $composer.U(5004770);
        boolean modelChanged5 = $composer.E(viewModel);
        Object sendTestEventRef = $composer.C();
        if (modelChanged5 || sendTestEventRef == Composer.a.a()) {
            sendTestEventRef = new SendTestEventRef(viewModel);
            $composer.s(sendTestEventRef);
        }
        $composer.O();
        // The arguments map to onAddBreadcrumb, onClearBreadcrumbs, onAddTag, onRemoveTag,
        // onClearTags as null, and onSendTestEvent. $changed 0 leaves every argument to be checked
        // with E(). $default 16 marks only onClearTags, which makes $dirty gain 24576.
        SentryDebuggerActivity.renderScreenContentFrom(this.$activity, function2, function0, function22, function1, null, (l_2) ((f_2) sendTestEventRef), $composer, 0, 16);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }
}
