/*
 * Renders the known-host route's body inside TabletPanelWrapper. It holds the suite type, route,
 * callbacks and controller captured for the current composition of the route. It turns them into
 * four remembered callbacks (finish, back, generic navigation, host editor) and passes these with
 * the route's knownHostId to KnownHostInfoViewScreen. Finishing only dismisses the detail pane,
 * and editor requests give the controller an EditHostRoute for the requested id.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.knownhosts;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KnownHostsNavGraphRoute;

import kotlin.Unit;

import i1.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import t0.NavigationSuiteType;

import kotlin.jvm.internal.Intrinsics;

/**
 * All fields are set once in the constructor; a new instance is made each time the route composes.
 */
final class ViewKnownHostContent implements Function3 {
    final String navigationSuiteType;
    final KnownHostsNavGraphRoute.ViewKnownHostRoute route;
    final Function0 onDataChanged;
    final Function0 dismissDetailPane;
    final NavHostController navController;

    ViewKnownHostContent(String navigationSuiteType, KnownHostsNavGraphRoute.ViewKnownHostRoute route, Function0 onDataChanged, Function0 dismissDetailPane, NavHostController navController) {
        this.navigationSuiteType = navigationSuiteType;
        this.route = route;
        this.onDataChanged = onDataChanged;
        this.dismissDetailPane = dismissDetailPane;
        this.navController = navController;
    }

    /**
     * Used as onFinishFlow. It dismisses the pane whatever the back-stack depth.
     */
    private static final Unit finishFlow(Function0 dismissDetailPane) {
        dismissDetailPane.invoke();
        return Unit.INSTANCE;
    }

    // Pops the back stack when there is a previous entry, otherwise closes the detail pane.
    private static final Unit navigateBack(NavHostController navController, Function0 dismissDetailPane) {
        if (navController.getPreviousBackStackEntry() != null) {
            navController.popBackStack();
        } else {
            dismissDetailPane.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * A null destination is rejected before the controller is touched. The trailing 6 and null
     * leave the call's two optional arguments at their defaults.
     */
    private static final Unit navigateTo(NavHostController navController, Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        androidx.navigation.m0_2.S(navController, it, null, null, 6, null);
        return Unit.INSTANCE;
    }

    /**
     * Only the host id is set on EditHostRoute; mask 6 leaves its second and third constructor
     * values at their defaults.
     */
    private static final Unit showHostEditor(NavHostController navController, long hostId) {
        androidx.navigation.m0_2.S(navController, new HostsNavGraphRoute.EditHostRoute(Long.valueOf(hostId), null, null, 6, null),
                null, null, 6, null);
        return Unit.INSTANCE;
    }

    public final void renderContent(String it, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Mask 0x11 with value 16 means the force bit is clear and bit 4 is set. Only then is the
        // body skipped, and the String argument takes no part in the check.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1196013086, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.knownhosts.registerViewKnownHostRoute.<anonymous>.<anonymous> (ComposeKnownHostInfoViewScreen.kt:133)");
        }
        // This flag sets both the top bar colour and the back icon inside the screen.
        boolean inPanel = NavigationSuiteType.h(this.navigationSuiteType, NavigationSuiteType.Companion.c());
        Modifier fillModifier = SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0F, 1, null);
        long knownHostId = this.route.getKnownHostId();
        Function0 dataChanged = this.onDataChanged;
        // Each remember group below rebuilds its lambda only when its captured inputs change:
        // dismissDetailPane is checked with changed and navController by instance. Stable
        // identities let KnownHostInfoViewScreen skip when nothing changed.
        composer.startReplaceGroup(5004770);
        boolean dismissChanged = composer.changed(this.dismissDetailPane);
        final Function0 finishDismiss = this.dismissDetailPane;
        Object rememberedFinish = composer.rememberedValue();
        if (dismissChanged || rememberedFinish == Composer.Companion.getEmpty()) {
            rememberedFinish = new Function0() {
                @Override
                public Object invoke() {
                    return finishFlow(finishDismiss);
                }
            };
            composer.updateRememberedValue(rememberedFinish);
        }
        Function0 onFinishFlow = (Function0) rememberedFinish;
        composer.endReplaceGroup();
        composer.startReplaceGroup(-1633490746);
        // The non-short-circuit | makes both checks run every time. Each call records its value in
        // the slot table, and skipping one would misalign later compositions.
        boolean backChanged = composer.changedInstance(this.navController) | composer.changed(this.dismissDetailPane);
        final NavHostController backController = this.navController;
        final Function0 backDismiss = this.dismissDetailPane;
        Object rememberedBack = composer.rememberedValue();
        if (backChanged || rememberedBack == Composer.Companion.getEmpty()) {
            rememberedBack = new Function0() {
                @Override
                public Object invoke() {
                    return navigateBack(backController, backDismiss);
                }
            };
            composer.updateRememberedValue(rememberedBack);
        }
        Function0 onBack = (Function0) rememberedBack;
        composer.endReplaceGroup();
        composer.startReplaceGroup(5004770);
        boolean navigateChanged = composer.changedInstance(this.navController);
        final NavHostController navigateController = this.navController;
        Object rememberedNavigate = composer.rememberedValue();
        if (navigateChanged || rememberedNavigate == Composer.Companion.getEmpty()) {
            rememberedNavigate = new Function1() {
                @Override
                public Object invoke(Object obj) {
                    return navigateTo(navigateController, obj);
                }
            };
            composer.updateRememberedValue(rememberedNavigate);
        }
        Function1 onNavigate = (Function1) rememberedNavigate;
        composer.endReplaceGroup();
        composer.startReplaceGroup(5004770);
        boolean editorChanged = composer.changedInstance(this.navController);
        final NavHostController editorController = this.navController;
        Object rememberedEditor = composer.rememberedValue();
        if (editorChanged || rememberedEditor == Composer.Companion.getEmpty()) {
            rememberedEditor = new Function1() {
                @Override
                public Object invoke(Object obj) {
                    return showHostEditor(editorController, (Long) obj);
                }
            };
            composer.updateRememberedValue(rememberedEditor);
        }
        Function1 onShowHostEditor = (Function1) rememberedEditor;
        composer.endReplaceGroup();
        // Flags 6 mark the modifier Static. Defaults 256 (0x100) make the screen resolve its view
        // model from LocalViewModelStoreOwner, and onNavigate fills onEvent so that default is not
        // used.
        ComposeKnownHostInfoViewScreen.KnownHostInfoViewScreen(fillModifier, inPanel, knownHostId, dataChanged, onFinishFlow, onBack, onNavigate, onShowHostEditor, null, composer, 6, 256);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        renderContent(((NavigationSuiteType) obj).k(), (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
