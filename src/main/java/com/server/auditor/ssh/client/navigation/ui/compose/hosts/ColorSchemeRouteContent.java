/*
 * Supplies the body of the color scheme manager destination: it reads the screen settings from the
 * route object and passes them, with two callbacks, to composeColorSchemeManagerScreen. The back
 * callback runs navigateBack, and the result callback runs deliverResult, which writes font size,
 * color scheme, purpose and typeface into the SavedStateHandle of the entry returned by
 * navController.B(). The navigation controller, route, navigation suite type and pane dismiss
 * action are fixed when the object is built, and both callbacks share them.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.r1_2;

import com.server.auditor.ssh.client.fragments.editors.choisemanagers.TypefaceModel;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

final class ColorSchemeRouteContent implements Function3 {
    /**
     * Called by navigateBack only when navController.B() returns null.
     */
    final Function0 dismissDetailPane;
    /**
     * Passed with NavigationSuiteType.b.c() to NavigationSuiteType.h, and the outcome becomes the
     * screen's inPanel flag.
     */
    final String navigationSuiteType;
    final r1_2 navController;
    final HostsNavGraphRoute.ColorSchemeManagerRoute route;

    ColorSchemeRouteContent(String str, HostsNavGraphRoute.ColorSchemeManagerRoute colorSchemeManagerRoute, r1_2 navController, Function0 dismissDetailPane) {
        this.navigationSuiteType = str;
        this.route = colorSchemeManagerRoute;
        this.navController = navController;
        this.dismissDetailPane = dismissDetailPane;
    }

    // Pops back when a previous destination exists, otherwise closes the detail pane
    private static final Unit navigateBack(r1_2 navController, Function0 dismissDetailPane) {
        if (navController.B() != null) {
            navController.T();
        } else {
            dismissDetailPane.invoke();
        }
        return Unit.INSTANCE;
    }

    // Results are handed to the previous destination through its saved state
    private static final Unit deliverResult(r1_2 navController, HostsNavGraphRoute.ColorSchemeManagerRoute route, Integer num, String str, TypefaceModel typefaceModel) {
        NavBackStackEntry previousEntry = navController.B();
        // With no previous entry, or a null saved state handle, every value is dropped without an
        // error.
        if (previousEntry != null) {
            SavedStateHandle savedStateHandle = previousEntry.getSavedStateHandle();
            if (savedStateHandle != null) {
                // A null font size is written as a reset flag under its own key, not as a value,
                // so the receiver has to check both FONT_SIZE_RESULT_KEY and
                // FONT_SIZE_RESULT_KEY_IS_RESET; the typeface below follows the same rule.
                if (num == null) {
                    savedStateHandle.set("FONT_SIZE_RESULT_KEY_IS_RESET", Boolean.TRUE);
                } else {
                    savedStateHandle.set("FONT_SIZE_RESULT_KEY", num);
                }
                // A null color scheme writes nothing at all; unlike font size and typeface, it has
                // no reset flag.
                if (str != null) {
                    savedStateHandle.set("COLOR_SCHEME_RESULT_KEY", str);
                }
                // The purpose comes from the route, not from the fragment's result, and it is
                // written on every delivery that reaches this point.
                savedStateHandle.set("COLOR_SCHEME_PURPOSE_KEY", route.getSelectPurpose());
                if (typefaceModel == null) {
                    savedStateHandle.set("TYPEFACE_RESULT_KEY_IS_RESET", Boolean.TRUE);
                } else {
                    savedStateHandle.set("TYPEFACE_RESULT_KEY", typefaceModel);
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Casts the generic arguments to their real types and forwards them to the typed overload
        // below.
        invoke(((NavigationSuiteType) obj).k(), (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(String it, Composer composer, int changed) {
        // Mask 17 covers bits 0 and 4; a result of 16 means bit 4 is set and bit 0 is clear, and
        // that is the only case where composer.h() is checked and the body can end early.
        if ((changed & 17) == 16 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(-2106495569, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.registerColorSchemeManagerRoute.<anonymous>.<anonymous> (ComposeColorSchemeManagerScreen.kt:124)");
        }
        Modifier modifier = SizeKt.f(Modifier.Companion, 0.0f, 1, null);
        boolean inPanel = NavigationSuiteType.h(this.navigationSuiteType, NavigationSuiteType.b.c());
        boolean isSettingsMode = this.route.isSettingsMode();
        boolean isInGroupEditor = this.route.isInGroupEditor();
        String initialColorScheme = this.route.getInitialColorScheme();
        String defaultColorScheme = this.route.getDefaultColorScheme();
        composer.U(-1633490746);
        // The back lambda depends only on navController and dismissDetailPane, so a new one is
        // built only when either changes or the read-back slot is empty; otherwise the object read
        // from composer.C() is reused.
        boolean backInvalid = composer.E(this.navController) | composer.T(this.dismissDetailPane);
        final r1_2 navController = this.navController;
        final Function0 dismissDetailPane = this.dismissDetailPane;
        Object onBack = composer.C();
        if (backInvalid || onBack == Composer.Companion.getEmpty()) {
            onBack = (Function0) () -> navigateBack(navController, dismissDetailPane);
            composer.s(onBack);
        }
        Function0 onNavigateBack = (Function0) onBack;
        composer.O();
        composer.U(-1633490746);
        // The result lambda depends on navController and route, because deliverResult needs the
        // route's select purpose.
        boolean resultInvalid = composer.E(this.navController) | composer.E(this.route);
        final r1_2 navController2 = this.navController;
        final HostsNavGraphRoute.ColorSchemeManagerRoute colorSchemeManagerRoute = this.route;
        Object onResultValue = composer.C();
        if (resultInvalid || onResultValue == Composer.Companion.getEmpty()) {
            onResultValue = (Function3) (fontSize, colorScheme, typeface) -> deliverResult(navController2, colorSchemeManagerRoute, (Integer) fontSize, (String) colorScheme, (TypefaceModel) typeface);
            composer.s(onResultValue);
        }
        Function3 onResult = (Function3) onResultValue;
        composer.O();
        // A null view model with 256 in defaults marks that parameter as defaulted, so the screen
        // resolves its own view model, and the 6 in changed fills the modifier's slot so the
        // callee does not test it again.
        ComposeColorSchemeManagerScreenKt.composeColorSchemeManagerScreen(modifier, inPanel, isSettingsMode, isInGroupEditor, initialColorScheme, defaultColorScheme, onNavigateBack, onResult, null, composer, 6, 256);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }
}
