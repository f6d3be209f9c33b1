/*
 * Fills a ComposeView with the terminals screen's quick connect UI. The content is a composable
 * that collects the view model's quick connect flow into State and renders QuickConnectContent
 * with that State inside AppTheme.
 */
package com.server.auditor.ssh.client.fragments.terminals;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.ComposeView;

import theme.AppTheme;

import lambdas.ComposableLambdas;

import core.UnitValue;

import flows.FlowStates;

import functions.TwoArgFunction;

public abstract class TerminalsComposeInitializer {

    public static final void initCompose(ComposeView view, final TerminalsRecyclerFragmentViewMode viewModel) {
        view.setContent(ComposableLambdas.createLambda(-1025946393,
                true,
                new TwoArgFunction() {
                    public final void invoke(Composer composer, int changed) {
                        // The body runs unless the low two bits of changed equal 2 and the
                        // composer reports it may skip; in that case skipToGroupEnd keeps the
                        // previous output.
                        if (((changed & 3) != 2 || !composer.getSkipping())) {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(-1025946393, changed, -1, "com.server.auditor.ssh.client.fragments.terminals.initCompose.<anonymous> (QuickConnectComposeHelper.kt:26)");
                            }

                            // collectAsState recomposes this scope whenever getShowQuickConnect
                            // emits, and the State object is handed on, so QuickConnectContent
                            // reads the latest value.
                            State showQuickConnect = FlowStates.collectAsState(viewModel.getShowQuickConnect(), null, null, null, composer, 0, 7);
                            AppTheme.ThemeContent(false, ComposableLambdas.rememberLambda(1138524267, true,
                                    new QuickConnectContent(viewModel, showQuickConnect),
                                    composer,
                                    54), composer, 48, 1);

                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        }
                        else {
                            composer.skipToGroupEnd();
                        }
                    }

                    @Override
                    public Object invoke(Object composer, Object changed) {
                        // Generic entry point: unboxes the arguments for the typed invoke and
                        // returns Unit.
                        this.invoke((Composer) composer, ((Number) changed).intValue());
                        return UnitValue.INSTANCE;
                    }
                }));
    }

}
