/*
 * Builds one enter and one exit transition with EnterExitTransitionKt.A and D. Each gets a 300 ms
 * tween with the same e0_2.d() argument and a lambda that maps the full size through enterOffset
 * or exitOffset. Both are created once at class load and are reached through instance getters on
 * INSTANCE, unlike the static getters of FadeTransitions.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.AnimationSpecKt;

import q.e0_2;

public final class SlideTransitions {
    public static final SlideTransitions INSTANCE = new SlideTransitions();
    /**
     * The lambda unboxes the size passed in; a full size of 480 gives an offset of 480.
     */
    private static final EnterTransition enterTransition = EnterExitTransitionKt.A(AnimationSpecKt.tween$default(300, 0, e0_2.d(), 2, null), fullSize -> enterOffset((Integer) fullSize));
    private static final ExitTransition exitTransition = EnterExitTransitionKt.D(AnimationSpecKt.tween$default(300, 0, e0_2.d(), 2, null), fullSize -> exitOffset((Integer) fullSize));

    public static int enterOffset(int offset) {
        return toEnterOffset(offset);
    }

    public static int exitOffset(int offset) {
        return toExitOffset(offset);
    }

    // The offset equals the full size, so the content moves entirely out of its bounds.
    private static final int toEnterOffset(int offset) {
        return offset;
    }

    /**
     * Identical to toEnterOffset, so both directions move by the same amount.
     */
    private static final int toExitOffset(int offset) {
        return offset;
    }

    private SlideTransitions() {
    }

    public final EnterTransition getEnterTransition() {
        return enterTransition;
    }

    public final ExitTransition getExitTransition() {
        return exitTransition;
    }
}
