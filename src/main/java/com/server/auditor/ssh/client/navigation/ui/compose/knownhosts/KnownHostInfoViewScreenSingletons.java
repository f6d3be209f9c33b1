/*
 * Holds one composable lambda for the known host viewer's top bar title. The lambda is built once
 * and shared through INSTANCE.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.knownhosts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Shared composable lambdas of the known host viewer: the top bar title.
 */
public final class KnownHostInfoViewScreenSingletons {
    public static final KnownHostInfoViewScreenSingletons INSTANCE = new KnownHostInfoViewScreenSingletons();

    /**
     * Built once when the class loads, so every call to getTitle returns the same lambda object.
     */
    private static final Function2 title = ComposableLambdaKt.composableLambdaInstance(-1874211203, false, new Function2() {
        @Override
        public Object invoke(Object composer, Object changed) {
            Composer c = (Composer) composer;
            // When the low two bits of changed equal 2 and the composer is skipping, the group is
            // skipped. In any other case the title text is drawn.
            if ((((Number) changed).intValue() & 3) == 2 && c.getSkipping()) {
                c.skipToGroupEnd();
            } else {
                // The title string resource is read through the composer c on each pass that is
                // not skipped.
                o0.f3_2.b(l2.i_2.b(R.string.expandable_section_known_hosts, c, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070);
            }
            return Unit.INSTANCE;
        }
    });

    private KnownHostInfoViewScreenSingletons() {
    }

    public final Function2 getTitle() {
        return title;
    }
}
