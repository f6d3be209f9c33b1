/*
 * Renders a screen for picking hosts to run a snippet on and wires its two exits to navigation.
 * renderContent reads the snippet id, script, host ids and encryption value from the route, keeps
 * a back action and a run action in the composer between passes, and hands both to
 * ComposeRunSnippetHostsSelectScreen. The back action goes through handleBack. The run action
 * navigates to an ExecuteSnippetConnectionsRoute while popping the current destination
 * inclusively. The public static methods forward unchanged to private ones and are what the
 * anonymous function objects call.
 */
package app.snippets;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;
import androidx.navigation.i1_2;
import androidx.navigation.r1_2;

import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute;

import stdlib.Unit;

import ui.Modifier;

import java.util.List;

import functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import tt.Intrinsics;

final class SelectRunSnippetHostsContent implements Function3 {
    /**
     * Captured once at construction and read on each renderContent call; navController feeds both
     * actions, and onBack feeds only the back action.
     */
    final SnippetsNavGraphRoute.SelectRunSnippetHostsRoute $route;
    final String $searchQuery;
    final r1_2 $navController;
    final Function0 $onBack;

    SelectRunSnippetHostsContent(SnippetsNavGraphRoute.SelectRunSnippetHostsRoute selectRunSnippetHostsRoute, String str, r1_2 navController, Function0 function0) {
        this.$route = selectRunSnippetHostsRoute;
        this.$searchQuery = str;
        this.$navController = navController;
        this.$onBack = function0;
    }

    public static Unit navigateWithPopUpTo(r1_2 navController, NavOptionsBuilder options) {
        return popUpToCurrent(navController, options);
    }

    public static Unit navigateToExecuteConnections(r1_2 navController, List hostIds, long snippetId, String script, boolean flag) {
        return openExecuteConnections(navController, hostIds, snippetId, script, flag);
    }

    public static Unit setInclusive(PopUpToBuilder popUpToOptions) {
        return makeInclusive(popUpToOptions);
    }

    // Pops the back stack when there is a previous entry, otherwise hands over to the back callback.
    private static final Unit handleBack(r1_2 navController, Function0 onBack) {
        if (navController.B() != null) {
            navController.T();
        } else {
            onBack.a();
        }
        return Unit.a;
    }

    /**
     * Builds the target route from all four arguments in order and passes a Function1 that applies
     * popUpToCurrent to the NavOptionsBuilder it receives.
     */
    private static final Unit openExecuteConnections(final r1_2 navController, List hostIds, long snippetId, String script, boolean flag) {
        Intrinsics.f(hostIds, "hostIds");
        navController.R(new SnippetsNavGraphRoute.ExecuteSnippetConnectionsRoute(hostIds, snippetId, script, flag), new Function1() {
            @Override // functions.Function1
            public final Object invoke(Object obj) {
                return SelectRunSnippetHostsContent.navigateWithPopUpTo(navController, (NavOptionsBuilder) obj);
            }
        });
        return Unit.a;
    }

    /**
     * If navController.v() returns null, the builder is left unchanged and navigation happens
     * without popping. Otherwise popUpTo targets destination.B(), and makeInclusive makes that
     * destination itself pop too.
     */
    private static final Unit popUpToCurrent(r1_2 navController, NavOptionsBuilder builder) {
        Intrinsics.f(builder, "$this$navigate");
        i1_2 destination = navController.v();
        if (destination != null) {
            builder.popUpTo(destination.B(), new Function1() {
                @Override // functions.Function1
                public final Object invoke(Object obj) {
                    return SelectRunSnippetHostsContent.setInclusive((PopUpToBuilder) obj);
                }
            });
            return Unit.a;
        }
        return Unit.a;
    }

    private static final Unit makeInclusive(PopUpToBuilder popUpTo) {
        Intrinsics.f(popUpTo, "$this$popUpTo");
        popUpTo.setInclusive(true);
        return Unit.a;
    }

    public final void renderContent(String it, Composer composer, int changed) {
        Intrinsics.f(it, "it");
        // The mask is 17. For example, changed = 16 may skip when composer.h() is true, while
        // changed = 0 or 17 renders.
        if ((changed & 17) == 16 && composer.h()) {
            composer.K();
            return;
        }
        if (ComposerKt.J()) {
            ComposerKt.R(412516144, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.registerSelectRunSnippetHostsRoute.<anonymous>.<anonymous> (ComposeRunSnippetHostsSelectScreen.kt:542)");
        }
        Long targetEncryptedWith = this.$route.getTargetEncryptedWith();
        Modifier modifier = SizeKt.f(Modifier.a_5, 0.0F, 1, null);
        List<Long> initialSnippetHostsListIds = this.$route.getInitialSnippetHostsListIds();
        // isPresetValue compares searchQuery with a fixed t0.k_2 value through t0.k_2.h;
        // searchQuery itself still goes to the screen unchanged.
        boolean isPresetValue = t0.k_2.h(this.$searchQuery, t0.k_2.b.c());
        long snippetId = this.$route.getSnippetId();
        String script = this.$route.getScript();
        composer.U(-1633490746);
        // The single | evaluates both composer.E and composer.T on every pass, even when the first
        // already reports a change.
        boolean backChanged = composer.E(this.$navController) | composer.T(this.$onBack);
        final r1_2 navController = this.$navController;
        final Function0 function0 = this.$onBack;
        Object backAction = composer.C();
        // A new back Function0 is built and stored with composer.s only when backChanged is true
        // or composer.C() returns Composer.a.a(). Otherwise the stored object is reused, so the
        // screen keeps one callback while navController and onBack report no change.
        if (backChanged || backAction == Composer.a.a()) {
            backAction = new Function0() {
                @Override // functions.Function0
                public final Object a() {
                    return SelectRunSnippetHostsContent.handleBack(navController, function0);
                }
            };
            composer.s(backAction);
        }
        Function0 onBackClick = (Function0) backAction;
        composer.O();
        composer.U(5004770);
        boolean runChanged = composer.E(this.$navController);
        final r1_2 navController2 = this.$navController;
        Object runAction = composer.C();
        // The run action is keyed only on navController, so a new onBack does not rebuild it. Its
        // Function4 unboxes snippetId and flag before forwarding.
        if (runChanged || runAction == Composer.a.a()) {
            runAction = new Function4() {
                @Override // functions.Function4
                public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                    return SelectRunSnippetHostsContent.navigateToExecuteConnections(navController2, (List) obj, ((Long) obj2).longValue(), (String) obj3, ((Boolean) obj4).booleanValue());
                }
            };
            composer.s(runAction);
        }
        Function4 function4 = (Function4) runAction;
        composer.O();
        ComposeRunSnippetHostsSelectScreenKt.ComposeRunSnippetHostsSelectScreen((i1.l_2) modifier, initialSnippetHostsListIds, targetEncryptedWith, snippetId, script, isPresetValue, onBackClick::invoke, new RunOnHostsCallback(function4), this.$searchQuery, null, (androidx.compose.runtime.l_2) composer, 6, 512);
        if (ComposerKt.J()) {
            ComposerKt.Q();
        }
    }

    @Override // functions.Function3
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument must be a t0.k_2, and its k() result becomes the String that
        // renderContent receives.
        renderContent(((t0.k_2) obj).k(), (Composer) obj2, ((Number) obj3).intValue());
        return Unit.a;
    }
}
