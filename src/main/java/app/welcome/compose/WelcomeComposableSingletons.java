/*
 * Holds three Compose lambdas as static singletons: a Get Started button content lambda, the
 * welcome intro content at its final stage, and a second variant of that content. Each lambda
 * class is wrapped by ComposableLambdaKt.composableLambdaInstance under the same key it passes to
 * traceEventStart, and each invoke only unboxes its arguments and calls content. The two intro
 * lambdas build a Box node by hand with the background brush and place WelcomeIntroContent inside
 * it. They differ only in the first argument and the int flags passed to it. Only the button
 * lambda is reachable from outside, through getGetStartedButtonLambda.
 */
package app.welcome.compose;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.auth.welcome.data.WelcomeIntroStages;
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeFlowNavGraph;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import o0.f3_2;

import x.i0_2;

import app.theme.ExtendedThemeAccessor;

public final class WelcomeComposableSingletons {
    public static final WelcomeComposableSingletons INSTANCE = new WelcomeComposableSingletons();

    /**
     * Takes an i0_2 receiver and passes the get_started string, Color.Companion.h() and the
     * extended typography's button text style to f3_2.b.
     */
    static final class GetStartedButtonLambda implements Function3 {
        public static final GetStartedButtonLambda INSTANCE = new GetStartedButtonLambda();

        public final void content(i0_2 BlueTermiusButton, Composer composer, int changed) {
            // Throws if the receiver is null, before anything is composed.
            Intrinsics.checkNotNullParameter(BlueTermiusButton, "$this$BlueTermiusButton");
            // Worked: with changed 16, 16 & 17 is 16, so a skipping composer jumps to the group
            // end; with changed 17 the mask gives 17 and the body runs.
            if ((changed & 17) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            // The trace start here and the trace end below run only while a trace is in progress,
            // so they stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2089767894, changed, -1, "com.server.auditor.ssh.client.ui.auth.welcome.presentation.ComposableSingletons$WelcomeIntroScreenKt.lambda$-2089767894.<anonymous> (WelcomeIntroScreen.kt:318)");
            }
            f3_2.b(StringResources_androidKt.stringResource(R.string.get_started, composer, 6), null, Color.Companion.h(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ExtendedThemeAccessor.INSTANCE.getExtendedTypography(composer, 6).getButtonTextStyle(), composer, 384, 0, 65530);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        @Override
        public Object invoke(Object receiver, Object composer, Object changed) {
            // Casts the boxed arguments and returns Unit, as the Function3 contract requires.
            content((i0_2) receiver, (Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }
    }

    static final class WelcomeIntroContentLambda implements Function2 {
        public static final WelcomeIntroContentLambda INSTANCE = new WelcomeIntroContentLambda();

        public final void content(Composer composer, int changed) {
            // Worked: with changed 2, 2 & 3 is 2, so a skipping composer skips the body; changed 3
            // gives 3 and the body runs.
            if ((changed & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1623250049, changed, -1, "com.server.auditor.ssh.client.ui.auth.welcome.presentation.ComposableSingletons$WelcomeIntroScreenKt.lambda$-1623250049.<anonymous> (WelcomeIntroScreen.kt:421)");
            }
            // Inlined Box layout with the background brush around the final intro stage
            Modifier modifier = BackgroundKt.background$default(SizeKt.f(Modifier.Companion, 0.0f, 1, null),
                    WelcomeFlowNavGraph.getBackgroundBrush(), null, 0.0f, 6, null);
            MeasurePolicy measurePolicy = BoxKt.g(Alignment.Companion.o(), false);
            // The key hash, locals and materialized modifier are read before the node is started
            // because they are written into that node below.
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            Function0 constructor = nodeFactory.getConstructor();
            // A missing applier is reported through invalidApplier before any node work.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a new node is made from the factory's constructor; on
            // recomposition the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.a(composer);
            // The measure policy and composition locals are applied to the node through Updater.c
            // on every pass.
            Updater.c(updater, measurePolicy, nodeFactory.getSetMeasurePolicy());
            Updater.c(updater, localMap, nodeFactory.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = nodeFactory.getSetCompositeKeyHash();
            // The key hash is written only on insert or when it differs from the remembered value,
            // so an unchanged hash is not set again on recomposition.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            Updater.c(updater, materializedModifier, nodeFactory.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Placed inside the Box node opened above with the Final stage and false as its first
            // argument; endNode must follow to close that node.
            WelcomeIntroScreenKt.WelcomeIntroContent(false, 0.0f, WelcomeIntroStages.Final.INSTANCE, null, null, null, null, composer, 0, 123);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            content((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }
    }

    static final class WelcomeIntroPreviewLambda implements Function2 {
        public static final WelcomeIntroPreviewLambda INSTANCE = new WelcomeIntroPreviewLambda();

        public final void content(Composer composer, int changed) {
            if ((changed & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1799832769, changed, -1, "com.server.auditor.ssh.client.ui.auth.welcome.presentation.ComposableSingletons$WelcomeIntroScreenKt.lambda$1799832769.<anonymous> (WelcomeIntroScreen.kt:439)");
            }
            // Inlined Box layout with the background brush around the final intro stage
            Modifier modifier = BackgroundKt.background$default(SizeKt.f(Modifier.Companion, 0.0f, 1, null),
                    WelcomeFlowNavGraph.getBackgroundBrush(), null, 0.0f, 6, null);
            MeasurePolicy measurePolicy = BoxKt.g(Alignment.Companion.o(), false);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            Function0 constructor = nodeFactory.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.a(composer);
            Updater.c(updater, measurePolicy, nodeFactory.getSetMeasurePolicy());
            Updater.c(updater, localMap, nodeFactory.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = nodeFactory.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            Updater.c(updater, materializedModifier, nodeFactory.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Same Box layout as WelcomeIntroContentLambda, but it passes true as the first
            // argument and the flags 6 and 122 instead of 0 and 123.
            WelcomeIntroScreenKt.WelcomeIntroContent(true, 0.0f, WelcomeIntroStages.Final.INSTANCE, null, null, null, null, composer, 6, 122);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            content((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Created once when the class loads; each key equals the key its lambda passes to
     * traceEventStart.
     */
    private static Function3 getStartedButtonLambda = ComposableLambdaKt.composableLambdaInstance(-2089767894, false, GetStartedButtonLambda.INSTANCE);
    private static Function2 welcomeIntroContentLambda = ComposableLambdaKt.composableLambdaInstance(-1623250049, false, WelcomeIntroContentLambda.INSTANCE);
    private static Function2 welcomeIntroPreviewLambda = ComposableLambdaKt.composableLambdaInstance(1799832769, false, WelcomeIntroPreviewLambda.INSTANCE);

    /**
     * The only getter here; the two intro lambdas have no accessor in this class.
     */
    public final Function3 getGetStartedButtonLambda() {
        return getStartedButtonLambda;
    }
}
