/*
 * Checks that the update screen ignores a back press and that its button starts a VIEW intent for
 * the store page, built from the app's package name. The first Button found by a depth-first walk
 * of the window's views is the one pressed.
 */
package com.server.auditor.ssh.client.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdateInfoActivityTest {

    @Test
    public void updateScreen_cannotBeLeftWithBackAndSendsTheUserToTheStore() {
        UpdateInfoActivity activity = Robolectric.buildActivity(UpdateInfoActivity.class).setup().get();

        // After a back press the activity must not be finishing.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        Button update = findButton(activity.getWindow().getDecorView());
        assertNotNull(update);
        update.performClick();

        // The store intent must use ACTION_VIEW with a market details URI whose id is
        // activity.getPackageName().
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
    }

    /**
     * Returns the first Button in depth-first, child-index order, or null if none exists; Button
     * subclasses match too.
     */
    private static Button findButton(View view) {
        if (view instanceof Button) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
