/*
 * Holds one fade-in and one fade-out transition. Each is a 100 ms tween with no delay, and the
 * fade call's second argument is left to its default by mask 2. Both are built once when the class
 * loads and shared by every caller. The getters under all their names return these same two
 * instances, so changing a field changes what each of them returns.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.AnimationSpecKt;

import q.e0_2;

public final class FadeTransitions {

    public static final FadeTransitions INSTANCE = new FadeTransitions();
    /**
     * The two directions pass different e0_2 members as the tween's third argument.
     */
    public static final EnterTransition enterTransition = EnterExitTransitionKt.fadeIn$default(AnimationSpecKt.tween$default(100, 0, e0_2.c(), 2, null), 0.0f, 2, null);
    public static final ExitTransition exitTransition = EnterExitTransitionKt.fadeOut$default(AnimationSpecKt.tween$default(100, 0, e0_2.d(), 2, null), 0.0f, 2, null);

    private FadeTransitions() {
    }

    public static EnterTransition getEnterTransition() {
        return enterTransition;
    }

    public static ExitTransition getExitTransition() {
        return exitTransition;
    }

    // The transitions under the names the Kotlin screens call them by, as on an object.
    public static EnterTransition enterTransition() {
        return enterTransition;
    }

    public static ExitTransition exitTransition() {
        return exitTransition;
    }

    public static EnterTransition enter() {
        return enterTransition;
    }

    public static ExitTransition exit() {
        return exitTransition;
    }
}
