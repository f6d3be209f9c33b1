/*
 * Fragment that shows a Compose screen confirming a trial extension. onCreateView returns a
 * ComposeView whose content wraps ScreenStateLambda in ThemeKt.AppTheme. That lambda reads the
 * view model and calls back into Content, which builds the background surface and passes the day
 * count, date and done callback to ScaffoldContentLambda and then to ScaffoldBodyLambda. The view
 * model is built lazily by a factory that reads the extended-until date from the navigation
 * arguments, so the arguments must be present before the view model is first used. The static
 * package methods let those lambda classes reach this fragment's private members.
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
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.fragment.app.Fragment;
import facade.fragment.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.chooseplan.domain.ProTrialSuccessfullyExtendedViewModel;

import d1.d_2;

import date.DateFormatter;

import dt.m0_2;
import dt.n_2;
import dt.o_2;
import dt.r_2;

import trial.viewmodels.ProTrialExtendedFactory;

import java.util.Calendar;
import java.util.Locale;

import l2.i_2;

import o0.f1_2;
import o0.y2_2;

import plan.ProTrialSuccessfullyExtendedScreenArgs;

import st.a_2;
import st.p_2;

import app.theme.ExtendedThemeAccessor;
import theme.ThemeKt;

import tt.n0_2;
import tt.t_2;

public final class ProTrialSuccessfullyExtendedScreen extends Fragment {
    /**
     * Parsed lazily from the fragment's Bundle through NavArgsProvider, so reading it throws
     * IllegalStateException when the fragment has no arguments.
     */
    private final NavArgsLazy navArgs = new NavArgsLazy(n0_2.b(ProTrialSuccessfullyExtendedScreenArgs.class), new NavArgsProvider(this));
    private final n_2 viewModel;

    public ProTrialSuccessfullyExtendedScreen() {
        ProTrialSuccessfullyExtendedScreen screen = this;
        // The factory is a lambda so that the navigation arguments are read only when the view
        // model is first requested, not while the fragment is being constructed.
        a_2 factoryProducer = () -> createViewModelFactory(screen);
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // One lazy owner lookup is shared by the store provider and the creation-extras provider
        // below.
        n_2 ownerLazy = o_2.a(r_2.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, n0_2.b(ProTrialSuccessfullyExtendedViewModel.class),
                new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(null, ownerLazy), factoryProducer);
    }

    /**
     * Used by the restart lambda in Content; it forwards to recomposeContent.
     */
    public static m0_2 recomposeContentBridge(ProTrialSuccessfullyExtendedScreen proTrialSuccessfullyExtendedScreen, int i, Calendar calendar, a_2 function0, int i2, Composer composer, int i3) {
        return recomposeContent(proTrialSuccessfullyExtendedScreen, i, calendar, function0, i2, composer, i3);
    }

    private final void Content(int i, Calendar calendar, a_2 function0, Composer composer, int i2) {
        int i3 = i2;
        Composer startRestartGroup = composer.startRestartGroup(-760743048);
        // Each check fills two bits per argument when the caller left them zero. The values are 4
        // or 2 for i, 32 or 16 for calendar, 256 or 128 for function0, and 2048 or 1024 for this,
        // taking the larger value when Composer reports a change.
        if ((i2 & 6) == 0) {
            i3 = (startRestartGroup.changed(i) ? 4 : 2) | i2;
        }
        if ((i2 & 48) == 0) {
            i3 |= startRestartGroup.changedInstance(calendar) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            i3 |= startRestartGroup.changedInstance(function0) ? 256 : 128;
        }
        if ((i2 & 3072) == 0) {
            i3 |= startRestartGroup.changedInstance(this) ? 2048 : 1024;
        }
        // The body is skipped only when every argument is unchanged and the composer can skip. For
        // example, with no incoming flags and nothing changed, i3 is 2|16|128|1024 = 1170, the
        // mask 1171 keeps 1170, and skipToGroupEnd runs instead of the body.
        if ((i3 & 1171) != 1170 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-760743048, i3, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ProTrialSuccessfullyExtendedScreen.ProTrialSuccessfullyExtendedScreenContent (ProTrialSuccessfullyExtendedScreen.kt:111)");
            }
            long background = ExtendedThemeAccessor.INSTANCE.getExtendedColors(startRestartGroup, 6).getBackground();
            // Unlike the background, the content color comes from f1_2 through o0.x_2.c, not from
            // ExtendedThemeAccessor.
            long contentColorFor = o0.x_2.c(f1_2.a.a(startRestartGroup, f1_2.b).a(), startRestartGroup, 0);
            // Both colors go to the surface here and also into ScaffoldContentLambda, together
            // with the day count, callback, this fragment and the calendar.
            y2_2.a(SizeKt.f(i1.l_2.a_5, 0.0F, 1, null), null, background, contentColorFor, 0.0F, 0.0F, null, d_2.d(-312474179, true, new ScaffoldContentLambda(background, contentColorFor, i, function0, this, calendar), startRestartGroup, 54), startRestartGroup, 12582918, 114);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // A non-null scope gets a lambda that calls Content again with the same captured arguments
        // and the original flags i2.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((given0, given1) -> recomposeContentBridge(this, i, calendar, function0, i2, (Composer) given0, (Integer) given1));
        }
    }

    /**
     * Re-runs Content with bit 0 set on the original flags, passes the result through
     * updateChangedFlags, and returns m0_2.a.
     */
    private static final m0_2 recomposeContent(ProTrialSuccessfullyExtendedScreen proTrialSuccessfullyExtendedScreen, int i, Calendar calendar, a_2 function0, int i2, Composer composer, int i3) {
        proTrialSuccessfullyExtendedScreen.Content(i, calendar, function0, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
        return m0_2.a;
    }

    /**
     * The static methods from here down to viewModelOf let ScreenStateLambda and
     * ScaffoldBodyLambda call this fragment's private members.
     */
    public static final void contentFor(ProTrialSuccessfullyExtendedScreen proTrialSuccessfullyExtendedScreen, int i, Calendar calendar, a_2 function0, Composer composer, int i2) {
        proTrialSuccessfullyExtendedScreen.Content(i, calendar, function0, composer, i2);
    }

    public static final void finishScreen(ProTrialSuccessfullyExtendedScreen proTrialSuccessfullyExtendedScreen) {
        proTrialSuccessfullyExtendedScreen.finishActivity();
    }

    public static final String extendedUntilInfoOf(ProTrialSuccessfullyExtendedScreen proTrialSuccessfullyExtendedScreen, Calendar calendar, Composer composer, int i) {
        return proTrialSuccessfullyExtendedScreen.extendedUntilInfo(calendar, composer, i);
    }

    public static final ProTrialSuccessfullyExtendedViewModel viewModelOf(ProTrialSuccessfullyExtendedScreen proTrialSuccessfullyExtendedScreen) {
        return proTrialSuccessfullyExtendedScreen.getViewModel();
    }

    private final ProTrialSuccessfullyExtendedScreenArgs getNavArgs() {
        return (ProTrialSuccessfullyExtendedScreenArgs) this.navArgs.getValue();
    }

    /**
     * Private, so it is reached only through extendedUntilInfoOf, whose result ScaffoldBodyLambda
     * appends after the fixed first line of its text.
     */
    private final String extendedUntilInfo(Calendar calendar, Composer composer, int i) {
        composer.U(-11159859);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-11159859, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ProTrialSuccessfullyExtendedScreen.getExtendedUntilInfo (ProTrialSuccessfullyExtendedScreen.kt:220)");
        }
        // The resource gets three arguments: DateFormatter's text for the calendar, the full month
        // name (field 2 is Calendar.MONTH, style 2 is Calendar.LONG) fixed to English whatever the
        // device locale, and the year from field 1, Calendar.YEAR.
        String stringResource = i_2.c(R.string.you_have_regained_full_termius_access_until_date, new Object[]{DateFormatter.INSTANCE.format(calendar), calendar.getDisplayName(2, 2, Locale.ENGLISH), Integer.valueOf(calendar.get(1))}, composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.O();
        return stringResource;
    }

    private final ProTrialSuccessfullyExtendedViewModel getViewModel() {
        return (ProTrialSuccessfullyExtendedViewModel) this.viewModel.getValue();
    }

    /**
     * Runs when the view model is first requested. It throws if the fragment has no arguments, and
     * the extended-until date it reads is the only input ProTrialExtendedFactory receives.
     */
    private static final ViewModelProvider.Factory createViewModelFactory(ProTrialSuccessfullyExtendedScreen proTrialSuccessfullyExtendedScreen) {
        Calendar calendar = proTrialSuccessfullyExtendedScreen.getNavArgs().getExtendedUntilDate();
        t_2.e(calendar, "getExtendedUntilDate(...)");
        return new ProTrialExtendedFactory(calendar);
    }

    /**
     * Finishes the whole host activity rather than only this fragment; requireActivity throws if
     * the fragment is not attached.
     */
    private final void finishActivity() {
        Activity requireActivity = requireActivity();
        t_2.e(requireActivity, "requireActivity(...)");
        requireActivity.finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        t_2.f(inflater, "inflater");
        Context requireContext = requireContext();
        t_2.e(requireContext, "requireContext(...)");
        ComposeView composeView = new ComposeView(requireContext, null, 0, 6, null);
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.c_2.INSTANCE);
        composeView.setContent(d_2.b(-768300967, true, new p_2() {
            public final void invoke(Composer composer, int i) {
                // When the low two flag bits equal 2 and the composer can skip, nothing has
                // changed, so the whole themed subtree is skipped.
                if ((i & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-768300967, i, -1, "com.server.auditor.ssh.client.ui.chooseplan.presentation.ProTrialSuccessfullyExtendedScreen.onCreateView.<anonymous>.<anonymous> (ProTrialSuccessfullyExtendedScreen.kt:80)");
                }
                ThemeKt.AppTheme(false, d_2.d(646849621, true, new ScreenStateLambda(ProTrialSuccessfullyExtendedScreen.this), composer, 54), composer, 48, 1);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                invoke((Composer) obj, ((Number) obj2).intValue());
                return m0_2.a;
            }
        }));
        return composeView;
    }
}
