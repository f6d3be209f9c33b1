/*
 * Holds one wrapped composable per screen fragment in this package, each created once at class
 * load and then handed out unchanged. Every field passes an integer key and a stateless block
 * singleton to ComposableLambdaKt.composableLambdaInstance. The key matches the one that block
 * uses in traceEventStart, for example 1585423399 for BooleanSwitchContent. Function3 fields wrap
 * blocks taking a scope or boolean plus Composer and flags, while Function2 fields wrap blocks
 * taking only Composer and flags.
 */
package app.promo.welcome;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import lambdas.ComposableLambdaKt;

// Cached composable lambdas used by the welcome "try premium" promo screen.
public final class ComposableSingletons {
    /**
     * Static fields initialise in declaration order during class loading, so every wrapper below
     * exists before any getter can be called on this instance.
     */
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    /**
     * Fields from here through featuresItem wrap blocks whose first argument is a LazyItemScope.
     */
    private static Function3 logoItem = ComposableLambdaKt.composableLambdaInstance(1230416935, false, LogoImage.INSTANCE);
    private static Function3 spacer50Item = ComposableLambdaKt.composableLambdaInstance(-2083388002, false, Spacer50Item.INSTANCE);
    private static Function3 proTitleItem = ComposableLambdaKt.composableLambdaInstance(501377996, false, ProTitleText.INSTANCE);
    private static Function3 spacer5Item = ComposableLambdaKt.composableLambdaInstance(-698229245, false, Spacer5Item.INSTANCE);
    private static Function3 proMessageItem = ComposableLambdaKt.composableLambdaInstance(1531657988, false, ProMessageText.INSTANCE);
    private static Function3 spacer30Item = ComposableLambdaKt.composableLambdaInstance(-533422075, false, Spacer30Item.INSTANCE);
    private static Function3 spacer30BeforeTitleItem = ComposableLambdaKt.composableLambdaInstance(1696465158, false, Spacer30BeforeTitleItem.INSTANCE);
    private static Function3 whatIsIncludedItem = ComposableLambdaKt.composableLambdaInstance(-368614905, false, WhatIsIncludedTitle.INSTANCE);
    private static Function3 spacer10Item = ComposableLambdaKt.composableLambdaInstance(1861272328, false, Spacer10Item.INSTANCE);
    private static Function3 featuresItem = ComposableLambdaKt.composableLambdaInstance(-203807735, false, FeaturesListItem.INSTANCE);
    /**
     * This block's first argument is a RowScope rather than a LazyItemScope, so it fits inside a
     * row-based button, not a list item.
     */
    private static Function3 skipButtonContent = ComposableLambdaKt.composableLambdaInstance(1739776107, false, SkipTextButton.INSTANCE);
    /**
     * The four Function2 wrappers take no scope. They render whole sections or single plan cards
     * with built-in sample data.
     */
    private static Function2 plansPreview = ComposableLambdaKt.composableLambdaInstance(-1086345942, false, PromoPlansBlock.INSTANCE);
    private static Function2 plansTruePreview = ComposableLambdaKt.composableLambdaInstance(441071524, false, PromoPlansTrueBlock.INSTANCE);
    /**
     * The wrapped block receives a boolean first and draws the selected or unselected icon
     * accordingly.
     */
    private static Function3 selectionIcon = ComposableLambdaKt.composableLambdaInstance(1585423399, false, BooleanSwitchContent.INSTANCE);
    private static Function2 annualSelectedPreview = ComposableLambdaKt.composableLambdaInstance(-1640273912, false, AnnualPlanSelectedBlock.INSTANCE);
    private static Function2 annualDeselectedPreview = ComposableLambdaKt.composableLambdaInstance(-1124753463, false, AnnualPlanDeselectedBlock.INSTANCE);

    /**
     * Each getter returns the stored object itself, so repeated calls yield the same reference and
     * nothing is rebuilt.
     */
    public final Function3 getFeaturesItem() {
        return featuresItem;
    }

    public final Function3 getSpacer50Item() {
        return spacer50Item;
    }

    public final Function3 getWhatIsIncludedItem() {
        return whatIsIncludedItem;
    }

    public final Function3 getSpacer30Item() {
        return spacer30Item;
    }

    public final Function3 getSpacer5Item() {
        return spacer5Item;
    }

    public final Function3 getLogoItem() {
        return logoItem;
    }

    public final Function3 getProMessageItem() {
        return proMessageItem;
    }

    public final Function3 getSelectionIcon() {
        return selectionIcon;
    }

    public final Function3 getSpacer30BeforeTitleItem() {
        return spacer30BeforeTitleItem;
    }

    public final Function3 getSkipButtonContent() {
        return skipButtonContent;
    }

    public final Function3 getSpacer10Item() {
        return spacer10Item;
    }

    public final Function3 getProTitleItem() {
        return proTitleItem;
    }
}
