/*
 * Holds the parts of the help screens' top bars and the licence-screen body. Each is built once at
 * class load by passing a key, false and a lambda singleton to d_2.b. Six are p_2 values that take
 * a Composer and a change mask; innerPaddingContent is a q_2 that also takes the padding to apply.
 * The second group of getters returns the very same objects as the first, so a caller gets one
 * shared instance whichever name it uses.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import d1.d_2;

import st.p_2;
import st.q_2;

public final class HelpAndFeedbackComposables {
    public static final HelpAndFeedbackComposables INSTANCE = new HelpAndFeedbackComposables();
    private static p_2 featureRequestTitle = d_2.b(-1456362529, false, FeatureRequestTitleLambda.INSTANCE);
    private static p_2 barDismissIcon = d_2.b(-1728568850, false, HelpBarDismissLambda.INSTANCE);
    private static p_2 licensesTitle = d_2.b(-2108387569, false, LicensesTitleLambda.INSTANCE);
    /**
     * This is the only entry that takes a third argument: HelpInnerPaddingContent's invoke casts
     * it to a0_2 and pads its Box by it.
     */
    private static q_2 innerPaddingContent = d_2.b(-824794123, false, HelpInnerPaddingContent.INSTANCE);
    private static p_2 dismissQuickConnectIcon = d_2.b(1551957607, false, HelpDismissQuickConnectLambda.INSTANCE);
    private static p_2 navDismissIcon = d_2.b(1676318368, false, HelpNavDismissLambda.INSTANCE);
    private static p_2 supportAndFeedbackTitle = d_2.b(1983805798, false, SupportAndFeedbackTitleLambda.INSTANCE);

    public final p_2 getFeatureRequestTitle() {
        return featureRequestTitle;
    }

    public final p_2 getBarDismissIcon() {
        return barDismissIcon;
    }

    public final p_2 getLicensesTitle() {
        return licensesTitle;
    }

    public final q_2 getInnerPaddingContent() {
        return innerPaddingContent;
    }

    public final p_2 getDismissQuickConnectIcon() {
        return dismissQuickConnectIcon;
    }

    public final p_2 getNavDismissIcon() {
        return navDismissIcon;
    }

    public final p_2 getSupportAndFeedbackTitle() {
        return supportAndFeedbackTitle;
    }

    // The names the three help screens call the same parts by: start screen, product board
    // (feature request) and licences.
    public final p_2 getStartScreenTitle() {
        return supportAndFeedbackTitle;
    }

    public final p_2 getStartScreenBackIcon() {
        return dismissQuickConnectIcon;
    }

    public final p_2 getProductBoardTitle() {
        return featureRequestTitle;
    }

    public final p_2 getProductBoardBackIcon() {
        return navDismissIcon;
    }

    public final p_2 getLicenseTitle() {
        return licensesTitle;
    }

    public final p_2 getLicenseBackIcon() {
        // getLicenseBackIcon and getProductBoardBackIcon both give a "Back" icon. The two are
        // drawn alike but are held in two objects with different keys, -1728568850 and 1676318368.
        return barDismissIcon;
    }

    public final q_2 getLicenseContent() {
        return innerPaddingContent;
    }
}
