/*
 * Supplies the body of the tag picker destination. It reads the chosen tag ids and the target
 * encryption value from the route, derives inPanel from the navigation suite type, and passes them
 * to TagSelectScreen together with three navigation callbacks. The callbacks close the screen,
 * hand the confirmed tag list to the entry below through its SavedStateHandle under
 * "selected_tags", and navigate to a given route object. All three act on the NavHostController
 * held in the instance, and each is cached in the composer until a different controller instance
 * arrives.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;

import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

final class TagSelectRouteContent implements Function3 {

    final String navigationSuiteType;

    final HostsNavGraphRoute.TagSelectRoute route;

    final NavHostController navController;

    TagSelectRouteContent(String str, HostsNavGraphRoute.TagSelectRoute tagSelectRoute, NavHostController navController) {
        this.navigationSuiteType = str;
        this.route = tagSelectRoute;
        this.navController = navController;
    }

    /**
     * Goes up only when there is an entry below. On a screen that is the root of the stack, the
     * close action does nothing.
     */
    private static final Unit navigateBackIfPresent(NavHostController navController) {
        if (navController.getPreviousBackStackEntry() != null) {
            navController.navigateUp();
        }
        return Unit.INSTANCE;
    }

    /**
     * Writes the list into the SavedStateHandle of the entry directly below the current one, where
     * that screen can read it after going back. With no entry below, the list is dropped. This
     * must run before the picker is popped, and TagSelectConfirmContent calls it first for that
     * reason.
     */
    private static final Unit saveSelectedTags(NavHostController navController, List<Long> list) {
        NavBackStackEntry backStackEntry = navController.getPreviousBackStackEntry();
        if (backStackEntry != null) {
            SavedStateHandle savedStateHandle = backStackEntry.getSavedStateHandle();
            if (savedStateHandle != null) {
                savedStateHandle.set("selected_tags", list);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Navigates with no options and no extras, so the destination's default behaviour applies.
     */
    private static final Unit navigateToRoute(NavHostController navController, Object obj) {
        navController.navigate(obj, (NavOptions) null, (Navigator.Extras) null);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        a(((t0.k_2) obj).k(), (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void a(String it, Composer composer, int i) {
        // Skips the body when the flags force no redo (bit 0 clear, bit 4 set) and the composer
        // allows skipping.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2095987635, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.registerTagSelectRoute.<anonymous>.<anonymous> (TagSelectScreen.kt:161)");
        }
        Modifier fillModifier = SizeKt.f(Modifier.Companion, 0.0f, 1, null);
        PaddingValues paddingValues = PaddingKt.c(0.0f, 0.0f, 3, null);
        // In TagSelectScreen, inPanel picks the top bar color and sets the fragment's isInPanel
        // argument.
        boolean inPanel = t0.k_2.h(this.navigationSuiteType, t0.k_2.b.c());
        List<Long> chosenTagIds = this.route.getChosenTagIds();
        Long targetEncryptedWith = this.route.getTargetEncryptedWith();
        composer.startReplaceGroup(5004770);
        // Each cached callback is keyed only on the controller instance. The same controller keeps
        // the cached lambda across recompositions, and a new controller rebuilds it so it never
        // acts on a stale one.
        boolean changed = composer.changedInstance(this.navController);
        final NavHostController navController2 = this.navController;
        Object objRememberedValue = composer.rememberedValue();
        if (changed || objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new Function0() {
                @Override
                public final Object invoke() {
                    return TagSelectRouteContent.navigateBackIfPresent(navController2);
                }
            };
            composer.updateRememberedValue(objRememberedValue);
        }
        Function0 function0 = (Function0) objRememberedValue;
        composer.endReplaceGroup();
        composer.startReplaceGroup(5004770);
        boolean changed2 = composer.changedInstance(this.navController);
        final NavHostController navController3 = this.navController;
        Object objRememberedValue2 = composer.rememberedValue();
        if (changed2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
            objRememberedValue2 = new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    return TagSelectRouteContent.saveSelectedTags(navController3, (List) obj);
                }
            };
            composer.updateRememberedValue(objRememberedValue2);
        }
        Function1 function1 = (Function1) objRememberedValue2;
        composer.endReplaceGroup();
        composer.startReplaceGroup(5004770);
        boolean changed3 = composer.changedInstance(this.navController);
        final NavHostController navController4 = this.navController;
        Object objRememberedValue3 = composer.rememberedValue();
        if (changed3 || objRememberedValue3 == Composer.Companion.getEmpty()) {
            objRememberedValue3 = new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    return TagSelectRouteContent.navigateToRoute(navController4, obj);
                }
            };
            composer.updateRememberedValue(objRememberedValue3);
        }
        Function1 function12 = (Function1) objRememberedValue3;
        composer.endReplaceGroup();
        // Flags 54 mark the modifier and padding slots as already settled, so TagSelectScreen does
        // not compare them. Default mask 256 leaves only the view model to be looked up inside,
        // and null is passed for it.
        TagSelectScreenKt.TagSelectScreen(fillModifier, paddingValues, inPanel, chosenTagIds, targetEncryptedWith, function0, function1, function12, null, composer, 54, 256);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
