/*
 * Holds seven composable lambdas. Each is built once, when the class initialises, by wrapping one
 * of the package's Function3 singletons with ComposableLambdaKt.composableLambdaInstance. Plain
 * getters on INSTANCE hand them out: next, skip and done labels in two variants each, plus one
 * title lambda.
 */
package announcement;

import d1.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class AnnouncementLambdas {

    public static final AnnouncementLambdas INSTANCE = new AnnouncementLambdas();

    /**
     * Each key matches the integer its wrapped lambda passes to ComposerKt.R, for example
     * -2076432116 for NextButtonLambda, so the two stay in step only if both are edited together.
     */
    private static Function3 nextButton = ComposableLambdaKt.composableLambdaInstance(-2076432116, false, NextButtonLambda.INSTANCE);

    private static Function3 skipButton = ComposableLambdaKt.composableLambdaInstance(-2036832445, false, SkipButtonLambda.INSTANCE);

    private static Function3 doneButton = ComposableLambdaKt.composableLambdaInstance(930022997, false, DoneButtonLambda.INSTANCE);

    private static Function3 titleContent = ComposableLambdaKt.composableLambdaInstance(2082026421, false, TitleContentLambda.INSTANCE);

    private static Function3 nextButtonAlt = ComposableLambdaKt.composableLambdaInstance(-1112895036, false, NextButtonAltLambda.INSTANCE);

    private static Function3 skipButtonAlt = ComposableLambdaKt.composableLambdaInstance(114694765, false, SkipButtonAltLambda.INSTANCE);

    private static Function3 doneButtonAlt = ComposableLambdaKt.composableLambdaInstance(1892900251, false, DoneButtonAltLambda.INSTANCE);

    public final Function3 getNextButtonAlt() {
        return nextButtonAlt;
    }

    public final Function3 getSkipButton() {
        return skipButton;
    }

    public final Function3 getNextButton() {
        return nextButton;
    }

    public final Function3 getSkipButtonAlt() {
        return skipButtonAlt;
    }

    public final Function3 getDoneButtonAlt() {
        return doneButtonAlt;
    }

    public final Function3 getTitleContent() {
        return titleContent;
    }

    public final Function3 getDoneButton() {
        return doneButton;
    }
}
