/*
 * Builds a congratulation screen as a full-size box holding a welcome form container, which shows
 * a three-layer logo whose two star layers pulse in opposite directions, a headline chosen by
 * count, an accent card with a title and message, and a continue button.
 * WelcomeCongratulationScreen reads the tablet flag from the welcome-flow metrics composition
 * local, applies screen mode and passes everything to WelcomeCongratulationContent. Both the back
 * handler and the button end by invoking the same onContinue callback. Each composable registers a
 * restart lambda that calls it again through the private helpers at the end of the class, with the
 * original arguments and bit 1 added to changed.
 */
package app.promo.welcome;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import b3.TextAlign;

import app.ui.screens.ComposeButtonKt;

import colors.ColorTokens;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.ComposeNavigationHelper;
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeFlowNavGraph;

import app.auth.components.WelcomeAccentCardKt;
import app.auth.components.WelcomeFlowFormContainerKt;

import d.d_2;

import d1.ComposableLambdaKt;

import dt.Unit;

import e2.MeasurePolicy;

import i1.Alignment;
import i1.ComposedModifierKt;
import i1.Modifier;

import l2.StringResources_androidKt;

import app.welcome.compose.WelcomeFlowMetrics;

import o0.TextKt;

import q.AnimationSpecKt;
import q.EasingKt;
import q.InfiniteRepeatableSpec;
import q.InfiniteTransition;
import q.InfiniteTransitionKt;
import q.RepeatMode;
import q.TweenSpec;

import st.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.theme.ExtendedThemeAccessor;

import tt.Intrinsics;

import x.Arrangement;
import x.RowKt;
import x.RowScopeInstance;
import x.SpacerKt;
import x.i_2;
import x.p0_2;
import x.s0_2;
import x.v0_2;

/**
 * Has no fields, so all state used by these composables lives in the composition: the remembered
 * back callback and the two animated float states.
 */
public abstract class WelcomeCongratulationScreenKt {
    /**
     * defaults bit 1 marks isTablet as omitted, which makes it false on the executed path; bits 2
     * and 4 only mark count and onContinue as needing no comparison.
     */
    public static final void WelcomeCongratulationContent(final boolean isTablet, final int count, final Function0 onContinue, Composer composer, final int changed, final int defaults) {
        int dirty;
        boolean tablet;
        Intrinsics.f(onContinue, "onContinue");
        Composer restartComposer = composer.g(-753059046);
        // An omitted isTablet gets slot value 6, so the composer is never asked whether it
        // changed.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else {
            dirty = changed;
            if ((changed & 6) == 0) {
                tablet = isTablet;
                // Each parameter owns a three-bit slot in dirty: 4 means the check reported a
                // change, 2 means it did not; count uses 32/16 and onContinue 256/128, each three
                // bits further left.
                dirty |= restartComposer.a(tablet) ? 4 : 2;
            }
        }
        tablet = isTablet;
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartComposer.c(count) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= restartComposer.E(onContinue) ? 256 : 128;
        }
        // 147 masks bit 1 plus the low bit of all three slots; 146 = 2 + 16 + 128 means every
        // parameter reported unchanged, and only then, if the composer check also passes, is the
        // whole body skipped.
        if ((dirty & 147) == 146 && restartComposer.h()) {
            restartComposer.K();
        } else {
            // The false default is applied only here, after the skip decision, so a skipped pass
            // leaves tablet equal to the passed value.
            if ((defaults & 1) != 0) {
                tablet = false;
            }
            if (ComposerKt.J()) {
                ComposerKt.R(-753059046, dirty, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.WelcomeCongratulationContent (WelcomeCongratulationScreen.kt:73)");
            }
            restartComposer.U(5004770);
            // (dirty & 896) == 256 holds only when onContinue's slot reported a change, e.g. 256
            // rebuilds the callback while 128 reuses the stored one.
            boolean callbackChanged = (dirty & 896) == 256;
            Object backCallback = restartComposer.C();
            // Reusing the stored instance keeps the back handler's callback object stable across
            // recompositions until onContinue itself changes.
            if (callbackChanged || backCallback == Composer.a.a()) {
                // Pressing back continues the flow, just like the button
                backCallback = new Function0() {
                    @Override
                    public final Object a() {
                        Unit result;
                        result = WelcomeCongratulationScreenKt.invokeOnContinue(onContinue);
                        return result;
                    }
                };
                // Storing the new lambda here is what lets later passes find it in the same group.
                restartComposer.s(backCallback);
            }
            restartComposer.O();
            d_2.a(true, (Function0) backCallback, restartComposer, 6, 0);
            Modifier rootModifier = s0_2.d(SizeKt.f(Modifier.a_5, 0.0f, 1, null), v0_2.f(p0_2.a, restartComposer, 6));
            MeasurePolicy rootPolicy = BoxKt.g(Alignment.a.o(), false);
            int rootKeyHash = ComposablesKt.a(restartComposer, 0);
            CompositionLocalMap rootLocals = restartComposer.q();
            Modifier rootMaterialized = ComposedModifierKt.e(restartComposer, rootModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.i;
            Function0 rootFactory = companion.a();
            // The root box node is created only while the composer is inserting; otherwise the
            // existing node is reused and only its properties are updated.
            if (restartComposer.i() == null) {
                ComposablesKt.c();
            }
            restartComposer.H();
            if (restartComposer.e()) {
                restartComposer.w(rootFactory);
            } else {
                restartComposer.r();
            }
            Composer rootUpdater = Updater.a(restartComposer);
            Updater.c(rootUpdater, rootPolicy, companion.c());
            Updater.c(rootUpdater, rootLocals, companion.e());
            Function2 rootSetHash = companion.b();
            // The composite key hash is written only on insertion or when it differs from the
            // stored value, avoiding a redundant update on each recomposition.
            if (rootUpdater.e() || !Intrinsics.b(rootUpdater.C(), Integer.valueOf(rootKeyHash))) {
                rootUpdater.s(Integer.valueOf(rootKeyHash));
                rootUpdater.x(Integer.valueOf(rootKeyHash), rootSetHash);
            }
            Updater.c(rootUpdater, rootMaterialized, companion.d());
            final BoxScopeInstance boxScopeInstance = BoxScopeInstance.a;
            // Captures the resolved flag, after the false default, so the inner lambda picks the
            // same layout as the container.
            final boolean useTabletLayout = tablet;
            // The content lambda is keyed and passed tablet plus two false flags; everything from
            // the logo down to the button is laid out inside this container.
            WelcomeFlowFormContainerKt.WelcomeFlowFormContainer(boxScopeInstance, tablet, false, false, ComposableLambdaKt.d(-354248697, true, new Function3() {
                // Reads the animated State's current value as a float; calling it inside the
                // lambda ties the read to this inner scope.
                private static final float invoke$lambda$3(State state) {
                    return ((Number) state.getValue()).floatValue();
                }

                private static final float invoke$lambda$5(State state) {
                    return ((Number) state.getValue()).floatValue();
                }

                public final void invoke(i_2 WelcomeFlowFormContainer, Composer composer2, int innerChanged) {
                    Composer composer3;
                    Intrinsics.f(WelcomeFlowFormContainer, "$this$WelcomeFlowFormContainer");
                    // The inner body is skipped only when the masked flags equal 16 and the
                    // composer check passes.
                    if ((innerChanged & 17) == 16 && composer2.h()) {
                        composer2.K();
                        return;
                    }
                    if (ComposerKt.J()) {
                        ComposerKt.R(-354248697, innerChanged, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.WelcomeCongratulationContent.<anonymous>.<anonymous> (WelcomeCongratulationScreen.kt:88)");
                    }
                    Modifier.Companion modifier = Modifier.a_5;
                    // The logo box stacks its three images on the same alignment, so the stars
                    // overlay the gift.
                    Modifier logoModifier = SizeKt.z(modifier, null, false, 3, null);
                    boolean tabletAssets = useTabletLayout;
                    MeasurePolicy logoPolicy = BoxKt.g(Alignment.a.o(), false);
                    int logoKeyHash = ComposablesKt.a(composer2, 0);
                    CompositionLocalMap logoLocals = composer2.q();
                    Modifier logoMaterialized = ComposedModifierKt.e(composer2, logoModifier);
                    ComposeUiNode.Companion companion2 = ComposeUiNode.i;
                    Function0 logoFactory = companion2.a();
                    if (composer2.i() == null) {
                        ComposablesKt.c();
                    }
                    composer2.H();
                    if (composer2.e()) {
                        composer2.w(logoFactory);
                    } else {
                        composer2.r();
                    }
                    Composer logoUpdater = Updater.a(composer2);
                    Updater.c(logoUpdater, logoPolicy, companion2.c());
                    Updater.c(logoUpdater, logoLocals, companion2.e());
                    Function2 logoSetHash = companion2.b();
                    if (logoUpdater.e() || !Intrinsics.b(logoUpdater.C(), Integer.valueOf(logoKeyHash))) {
                        logoUpdater.s(Integer.valueOf(logoKeyHash));
                        logoUpdater.x(Integer.valueOf(logoKeyHash), logoSetHash);
                    }
                    Updater.c(logoUpdater, logoMaterialized, companion2.d());
                    BoxScopeInstance boxScopeInstance2 = BoxScopeInstance.a;
                    // The star layers pulse in opposite directions
                    InfiniteTransition transition = InfiniteTransitionKt.c(null, composer2, 0, 1);
                    // Each leg runs 700 ms and reverses, so the value rises and falls without a
                    // jump.
                    TweenSpec tween = AnimationSpecKt.l(700, 0, EasingKt.e(), 2, null);
                    RepeatMode repeatMode = RepeatMode.Reverse;
                    // Top goes 0.6 to 1.0 while bottom goes 1.0 to 0.6 on the same transition, so
                    // at each turnaround one is at 1.0 and the other at 0.6.
                    State topStarValue = InfiniteTransitionKt.a(transition, 0.6f, 1.0f, AnimationSpecKt.e(tween, repeatMode, 0L, 4, null), null, composer2, InfiniteTransition.f | 432 | (InfiniteRepeatableSpec.d << 9), 8);
                    // A separate but identical 700 ms tween keeps both layers on the same timing.
                    State bottomStarsValue = InfiniteTransitionKt.a(transition, 1.0f, 0.6f, AnimationSpecKt.e(AnimationSpecKt.l(700, 0, EasingKt.e(), 2, null), repeatMode, 0L, 4, null), null, composer2, 432 | InfiniteTransition.f | (InfiniteRepeatableSpec.d << 9), 8);
                    // The animated value is read on each recomposition and passed along with the
                    // top star's modifier.
                    Modifier topStarModifier = m1.a_2.a(SizeKt.z(modifier, null, false, 3, null), invoke$lambda$3(topStarValue));
                    u1.d_2.b_2 imageCompanion = u1.d_2.k;
                    // The tablet flag selects the tablet drawable for each layer; images carry no
                    // content description.
                    r.y_2.b(l2.j_2.b(imageCompanion, tabletAssets ? R.drawable.welcome_congrats_logo_top_star_tablet : R.drawable.welcome_congrats_logo_top_star, composer2, 6), null, topStarModifier, null, null, 0.0f, null, composer2, 48, 120);
                    r.y_2.b(l2.j_2.b(imageCompanion, tabletAssets ? R.drawable.welcome_congrats_logo_bottom_stars_tablet : R.drawable.welcome_congrats_logo_bottom_stars, composer2, 6), null, m1.a_2.a(SizeKt.z(modifier, null, false, 3, null), invoke$lambda$5(bottomStarsValue)), null, null, 0.0f, null, composer2, 48, 120);
                    // The gift layer gets no animated value, so it stays still beneath the pulsing
                    // stars.
                    r.y_2.b(l2.j_2.b(imageCompanion, tabletAssets ? R.drawable.welcome_congrats_logo_gift_tablet : R.drawable.welcome_congrats_logo_gift, composer2, 6), null, SizeKt.z(modifier, null, false, 3, null), null, null, 0.0f, null, composer2, 432, 120);
                    // Closes the logo box before the spacer so the spacer lays out below it rather
                    // than on top.
                    composer2.u();
                    // Gap below the logo is 40 dp on tablet and 50 dp otherwise.
                    SpacerKt.a(SizeKt.i(modifier, tabletAssets ? c3.Dp.k(40) : c3.Dp.k(50)), composer2, 0);
                    String enjoyText;
                    // With count 3 the plural resource picks its form for 3 and also formats 3
                    // into the text; count 0 or negative falls back to the fixed full message.
                    if (count > 0) {
                        // Each branch has its own group key so switching between plural and fixed
                        // text does not mix their composition slots.
                        composer2.U(-685103531);
                        enjoyText = StringResources_androidKt.a(R.plurals.welcome_subscription_congratulation_enjoy, count, new Object[]{Integer.valueOf(count)}, composer2, 6);
                        composer2.O();
                    } else {
                        composer2.U(-684873108);
                        enjoyText = StringResources_androidKt.b(R.string.welcome_subscription_congratulation_enjoy_full, composer2, 6);
                        composer2.O();
                    }
                    q2.TextStyle headlineStyle = ExtendedThemeAccessor.INSTANCE.getExtendedTypography(composer2, 6).getHeadline();
                    long primaryText = ColorTokens.getPrimaryText();
                    TextAlign.Companion textAlign = TextAlign.b;
                    composer3 = composer2;
                    // Headline is centered in the primary text color with the extended headline
                    // style.
                    TextKt.b(enjoyText, null, primaryText, 0L, null, null, null, 0L, null, TextAlign.h(textAlign.a()), 0L, 0, false, 0, 0, null, headlineStyle, composer3, 384, 0, 65018);
                    SpacerKt.a(SizeKt.i(modifier, c3.Dp.k(30)), composer3, 6);
                    // The card box fills the width; its children stack, so the accent card is the
                    // background and the row sits over it.
                    Modifier cardModifier = SizeKt.z(SizeKt.h(modifier, 0.0f, 1, null), null, false, 3, null);
                    MeasurePolicy cardPolicy = BoxKt.g(Alignment.a.o(), false);
                    int cardKeyHash = ComposablesKt.a(composer3, 0);
                    CompositionLocalMap cardLocals = composer3.q();
                    Modifier cardMaterialized = ComposedModifierKt.e(composer3, cardModifier);
                    Function0 cardFactory = companion2.a();
                    if (composer3.i() == null) {
                        ComposablesKt.c();
                    }
                    composer3.H();
                    if (composer3.e()) {
                        composer3.w(cardFactory);
                    } else {
                        composer3.r();
                    }
                    Composer cardUpdater = Updater.a(composer3);
                    Updater.c(cardUpdater, cardPolicy, companion2.c());
                    Updater.c(cardUpdater, cardLocals, companion2.e());
                    Function2 cardSetHash = companion2.b();
                    if (cardUpdater.e() || !Intrinsics.b(cardUpdater.C(), Integer.valueOf(cardKeyHash))) {
                        cardUpdater.s(Integer.valueOf(cardKeyHash));
                        cardUpdater.x(Integer.valueOf(cardKeyHash), cardSetHash);
                    }
                    Updater.c(cardUpdater, cardMaterialized, companion2.d());
                    // Drawn first, so later children of this box paint above it.
                    WelcomeAccentCardKt.WelcomeAccentCard(boxScopeInstance2, null, composer3, 6, 1);
                    Alignment.Vertical verticalAlignment = Alignment.a.g();
                    Arrangement.f_2 horizontalArrangement = Arrangement.a.b();
                    // The row fills the width, is padded by 15 dp and 20 dp, and lays its texts
                    // out with the given vertical alignment and horizontal arrangement.
                    Modifier rowModifier = PaddingKt.j(SizeKt.x(SizeKt.h(modifier, 0.0f, 1, null), null, false, 3, null), c3.Dp.k(15), c3.Dp.k(20));
                    MeasurePolicy rowPolicy = RowKt.a(horizontalArrangement, verticalAlignment, composer3, 54);
                    int rowKeyHash = ComposablesKt.a(composer3, 0);
                    CompositionLocalMap rowLocals = composer3.q();
                    Modifier rowMaterialized = ComposedModifierKt.e(composer3, rowModifier);
                    Function0 rowFactory = companion2.a();
                    if (composer3.i() == null) {
                        ComposablesKt.c();
                    }
                    composer3.H();
                    if (composer3.e()) {
                        composer3.w(rowFactory);
                    } else {
                        composer3.r();
                    }
                    Composer rowUpdater = Updater.a(composer3);
                    Updater.c(rowUpdater, rowPolicy, companion2.c());
                    Updater.c(rowUpdater, rowLocals, companion2.e());
                    Function2 rowSetHash = companion2.b();
                    if (rowUpdater.e() || !Intrinsics.b(rowUpdater.C(), Integer.valueOf(rowKeyHash))) {
                        rowUpdater.s(Integer.valueOf(rowKeyHash));
                        rowUpdater.x(Integer.valueOf(rowKeyHash), rowSetHash);
                    }
                    Updater.c(rowUpdater, rowMaterialized, companion2.d());
                    RowScopeInstance rowScopeInstance = RowScopeInstance.a;
                    // Title and message are both centered; the message uses the secondary text
                    // color and the body style to sit below the title visually.
                    String saveUpText = StringResources_androidKt.b(R.string.welcome_subscription_congratulation_save_up_30, composer3, 6);
                    q2.TextStyle titleStyle = ExtendedThemeAccessor.INSTANCE.getExtendedTypography(composer3, 6).getTitle();
                    long primaryText2 = ColorTokens.getPrimaryText();
                    TextAlign.Companion textAlign2 = TextAlign.b;
                    TextKt.b(saveUpText, null, primaryText2, 0L, null, null, null, 0L, null, TextAlign.h(textAlign2.a()), 0L, 0, false, 0, 0, null, titleStyle, composer3, 384, 0, 65018);
                    SpacerKt.a(SizeKt.i(modifier, c3.Dp.k(15)), composer3, 6);
                    TextKt.b(StringResources_androidKt.b(R.string.welcome_subscription_congratulation_message, composer3, 6), null, ColorTokens.getSecondaryText(), 0L, null, null, null, 0L, null, TextAlign.h(textAlign2.a()), 0L, 0, false, 0, 0, null, ExtendedThemeAccessor.INSTANCE.getExtendedTypography(composer3, 6).getBody(), composer3, 384, 0, 65018);
                    // Two closes in this order: first the row, then the card box; swapping either
                    // with the next spacer would nest the button inside the card.
                    composer3.u();
                    composer3.u();
                    // Gap above the button is 40 dp on tablet and 30 dp otherwise, the reverse of
                    // the logo gap ratio.
                    SpacerKt.a(SizeKt.i(modifier, tabletAssets ? c3.Dp.k(40) : c3.Dp.k(30)), composer3, 0);
                    // The full-width button calls onContinue directly, the same action as back;
                    // its label comes from the shared singleton lambda.
                    ComposeButtonKt.accentButton(onContinue, SizeKt.h(modifier, 0.0f, 1, null), false, WelcomeCongratulationScreenSingletons.INSTANCE.getStartButtonLambda(), composer3, 3120, 4);
                    if (ComposerKt.J()) {
                        ComposerKt.Q();
                    }
                }

                // Generic bridge that unboxes the flags int and forwards to the typed invoke.
                @Override
                public Object invoke(Object p02, Object p12, Object p22) {
                    invoke((i_2) p02, (Composer) p12, ((Number) p22).intValue());
                    return Unit.a;
                }
            }, restartComposer, 54), restartComposer, ((dirty << 3) & 112) | 24582, 6);
            // Closes the root box opened before the container.
            restartComposer.u();
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        // Captured for the restart lambda; after a skip it is still the caller's value.
        final boolean restartTablet = tablet;
        // Registers the restart only when a scope is returned; the lambda reruns this composable
        // with the same arguments.
        ScopeUpdateScope endScope = restartComposer.j();
        if (endScope != null) {
            endScope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit result;
                    result = WelcomeCongratulationScreenKt.restartContent(restartTablet, count, onContinue, changed, defaults, (Composer) obj, ((Integer) obj2).intValue());
                    return result;
                }
            });
        }
    }

    /**
     * count and onContinue fill slots 4/2 and 32/16 here, since this composable has no isTablet
     * parameter.
     */
    public static final void WelcomeCongratulationScreen(final int count, final Function0 onContinue, Composer composer, final int changed) {
        int dirty;
        Intrinsics.f(onContinue, "onContinue");
        Composer restartComposer = composer.g(-863197419);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.c(count) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.E(onContinue) ? 32 : 16;
        }
        // 19 masks bit 1 and both slots' low bits; 18 = 2 + 16 means neither parameter reported a
        // change.
        if ((dirty & 19) == 18 && restartComposer.h()) {
            restartComposer.K();
        } else {
            if (ComposerKt.J()) {
                ComposerKt.R(-863197419, dirty, -1, "com.server.auditor.ssh.client.ui.auth.promo.presentation.WelcomeCongratulationScreen (WelcomeCongratulationScreen.kt:57)");
            }
            // The tablet choice comes from the metrics composition local, not from a parameter, so
            // callers cannot override it here.
            boolean isTablet = ((WelcomeFlowMetrics) restartComposer.n(WelcomeFlowNavGraph.getLocalWelcomeFlowMetrics())).isTablet();
            // Applied before the content so the screen mode is in place when the content composes.
            ComposeNavigationHelper.ApplyScreenMode(true, restartComposer, 6);
            // The content takes isTablet first, so these flags move up by one slot
            WelcomeCongratulationContent(isTablet, count, onContinue, restartComposer, (dirty << 3) & 1008, 0);
            if (ComposerKt.J()) {
                ComposerKt.Q();
            }
        }
        ScopeUpdateScope endScope = restartComposer.j();
        if (endScope != null) {
            endScope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit result;
                    result = WelcomeCongratulationScreenKt.restartScreen(count, onContinue, changed, (Composer) obj, ((Integer) obj2).intValue());
                    return result;
                }
            });
        }
    }

    /**
     * Adapts the no-result callback to the Unit-returning shape the back-handler lambda needs.
     */
    private static final Unit invokeOnContinue(Function0 function0) {
        function0.a();
        return Unit.a;
    }

    /**
     * Passes defaults through unchanged, so an omitted isTablet is reset to false again on the
     * rerun even though a captured value is supplied.
     */
    private static final Unit restartContent(boolean isTablet, int count, Function0 function0, int changed, int defaults, Composer composer, int force) {
        WelcomeCongratulationContent(isTablet, count, function0, composer, RecomposeScopeImplKt.a(changed | 1), defaults);
        return Unit.a;
    }

    /**
     * Reruns the screen with bit 1 added to the original changed flags.
     */
    private static final Unit restartScreen(int count, Function0 function0, int changed, Composer composer, int force) {
        WelcomeCongratulationScreen(count, function0, composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.a;
    }
}
