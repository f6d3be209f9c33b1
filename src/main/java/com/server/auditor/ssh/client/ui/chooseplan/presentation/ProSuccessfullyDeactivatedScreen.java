/*
 * Hosts the deactivation confirmation UI in a ComposeView and connects it to
 * ProSuccessfullyDeactivatedScreenViewModel. The constructor builds the view model delegate from
 * small lambda classes that all share one owner Lazy. onCreateView sets Compose content that wraps
 * ActionHandlerLambda in the app theme. That lambda reaches back into this fragment through the
 * static access methods to read the view model, finish the activity and call renderContent.
 * renderContent hands the theme colors and the done callback down to ScreenContentLambda.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.j2_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.f4_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.u0_2;

import com.server.auditor.ssh.client.ui.chooseplan.domain.ProSuccessfullyDeactivatedScreenViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import tt.Intrinsics;
import tt.Reflection;

import o0.f1_2;
import o0.x_2;
import o0.y2_2;

import theme.AppTheme;
import app.theme.ExtendedThemeAccessor;

/**
 * Fragment for displaying a congratulation screen when user has successfully deactivated Pro
 * subscription and has switched back to Starter plan.
 */
public final class ProSuccessfullyDeactivatedScreen extends Fragment {

    /**
     * Held as a Lazy; getViewModel reads it through getValue on every call.
     */
    private final Lazy viewModelDelegate;

    public ProSuccessfullyDeactivatedScreen() {
        FragmentHolderLambda holder = new FragmentHolderLambda(this);
        // Mode NONE means this Lazy does no locking, so it should be read from a single thread.
        // The store, extras and factory lambdas all receive this same Lazy, and its value is this
        // fragment, cast by FragmentOwnerLambda.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FragmentOwnerLambda(holder));
        this.viewModelDelegate = u0_2.b(
                this,
                Reflection.b(ProSuccessfullyDeactivatedScreenViewModel.class),
                new ViewModelStoreLambda(lazy),
                new CreationExtrasLambda(null, lazy),
                new ViewModelFactoryLambda(this, lazy)
        );
    }

    private final ProSuccessfullyDeactivatedScreenViewModel getViewModel() {
        return (ProSuccessfullyDeactivatedScreenViewModel) viewModelDelegate.getValue();
    }

    private final void finishActivity() {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        Activity activity = requireActivity();
        Intrinsics.e(activity, "requireActivity(...)");
        activity.finish();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        Intrinsics.f(inflater, "inflater");
        Context context = requireContext();
        Intrinsics.e(context, "requireContext(...)");
        ComposeView composeView = new ComposeView(context, null, 0, 6, null);
        composeView.setViewCompositionStrategy(f4_2.c_2.b);
        composeView.setContent(ComposableLambdaKt.b(-915136711, true, new Function2() {
            public final void drawContent(Composer composer, int changed) {
                // When the low two bits of changed equal 2, the call may return early without
                // drawing the theme or its content.
                if ((changed & 3) == 2 && composer.h()) {
                    composer.K();
                    return;
                }
                if (ComposerKt.J()) {
                    ComposerKt.R(-915136711, changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ProSuccessfullyDeactivatedScreen.onCreateView.<anonymous>.<anonymous> (ProSuccessfullyDeactivatedScreen.kt:64)");
                }

                // The themed body is ActionHandlerLambda bound to this fragment. It collects view
                // model actions and calls back into renderContent.
                AppTheme.AppThemeContent(false, ComposableLambdaKt.d(-1794967243, true, new ActionHandlerLambda(ProSuccessfullyDeactivatedScreen.this), composer, 54), composer, 48, 1);

                if (ComposerKt.J()) {
                    ComposerKt.Q();
                }
            }

            @Override
            public Object invoke(Object composer, Object changed) {
                drawContent((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }
        }));

        return composeView;
    }

    private void renderContent(Function0 onClick, Composer composer, int changed) {
        int $changed = changed;
        Composer $composer = composer.g(372804434);
        // onClick's flag bits are set only when bits 1 and 2 of changed are both unset. For
        // example, changed 0 with the composer check on onClick false gives 2, so ($changed & 3)
        // == 2 and the early return is possible. With the check true the value is 4, and the
        // content is always drawn.
        if ((changed & 6) == 0) {
            $changed = ($composer.E(onClick) ? 4 : 2) | changed;
        }
        if (($changed & 3) == 2 && $composer.h()) {
            $composer.K();
        } else {
            if (ComposerKt.J()) {
                ComposerKt.R(372804434, $changed, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ProSuccessfullyDeactivatedScreen.ProSuccessfullyDeactivatedScreenContent (ProSuccessfullyDeactivatedScreen.kt:90)");
            }

            // Both colors are read once here and passed by value into ScreenContentLambda, which
            // passes them on to ScaffoldKt.a.
            long backgroundColor = ExtendedThemeAccessor.INSTANCE.getExtendedColors($composer, 6).getBackground();
            long contentColor = x_2.c(f1_2.a.a($composer, f1_2.b).a(), $composer, 0);
            y2_2.a(SizeKt.f(Modifier.Companion, 0.0F, 1, null), null, backgroundColor, contentColor, 0.0F, 0.0F, null, ComposableLambdaKt.d(1992181037, true, new ScreenContentLambda(backgroundColor, contentColor, onClick), $composer, 54), $composer, 12582918, 114);

            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }

        // The registered lambda calls renderContent again with the same onClick and the original
        // changed, not the adjusted $changed. A null scope registers nothing.
        ScopeUpdateScope endRestartGroup = $composer.j();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((scopeComposer, scopeChanged) -> restartRenderContent(this, onClick, changed, (Composer) scopeComposer, (Integer) scopeChanged));
        }
    }

    // Recomposes the content with the original flags when its restart scope is invalidated.
    private static final Unit restartRenderContent(ProSuccessfullyDeactivatedScreen screen, Function0 onClick, int changed, Composer composer, int scopeChanged) {
        // The scope's own flag argument is ignored, and bit 1 is set on the original flags before
        // j2_2.a. For example, changed 4 becomes 5.
        screen.renderContent(onClick, composer, j2_2.a(changed | 1));
        return Unit.INSTANCE;
    }

    // Accessors used by the composable lambda classes of this screen.
    public static final void accessRenderContent(ProSuccessfullyDeactivatedScreen screen, Function0 onClick, Composer composer, int changed) {
        // These static methods let ActionHandlerLambda, a separate class, reach the private
        // renderContent, finishActivity and getViewModel.
        screen.renderContent(onClick, composer, changed);
    }

    public static final void accessFinishActivity(ProSuccessfullyDeactivatedScreen screen) {
        screen.finishActivity();
    }

    public static final ProSuccessfullyDeactivatedScreenViewModel accessViewModel(ProSuccessfullyDeactivatedScreen screen) {
        return screen.getViewModel();
    }
}
