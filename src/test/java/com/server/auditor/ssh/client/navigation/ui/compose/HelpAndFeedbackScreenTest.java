/*
 * Composes HelpAndFeedbackScreen in a bare activity, then finds the HelpNavigator fragment among
 * the activity's fragments and checks it shows three rows. Clicking the second row must open the
 * licences page, whose HelpAndFeedbackFragment holds the licence texts in its first child
 * TextView. The dismiss callback records each call in a list, and the test asserts it was never
 * called.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.UiTree;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.server.auditor.ssh.client.help.HelpAndFeedbackFragment;
import com.server.auditor.ssh.client.help.HelpNavigator;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 53: Support and feedback offers a feature request and the licences; the licences page opens from it with each licence's text. */
@RunWith(RobolectricTestRunner.class)
public class HelpAndFeedbackScreenTest {

    @After
    public void tearDown() {
        // UiTree is static state that later tests read, so it is cleared after each test.
        UiTree.reset();
    }

    @Test
    public void theLicencesRowOpensTheLicencesPage() {
        List<String> dismissed = new ArrayList<>();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ComponentActivityKt.setContent(activity, null, (composer, changed) -> {
            // The dismiss callback adds to a list instead of doing anything, so the final assert
            // can tell whether it ran.
            HelpAndFeedbackScreenKt.HelpAndFeedbackScreen(true, () -> { dismissed.add("x"); return Unit.INSTANCE; }, composer, 0);
            return Unit.INSTANCE;
        });
        // Idling runs the composition and the fragment transactions it starts, so the fragments
        // exist for the search below.
        shadowOf(Looper.getMainLooper()).idle();
        HelpNavigator start = null;
        // The loop keeps the last HelpNavigator found; if none is attached, the requireView call
        // below fails on null.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HelpNavigator) start = (HelpNavigator) fragment;
        }
        ViewGroup rows = (ViewGroup) start.requireView();
        assertEquals(3, rows.getChildCount());

        // Clicking the second of the three rows opens the licences page.
        rows.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String page = UiTree.dump();
        assertTrue(page, page.contains("Licenses"));
        HelpAndFeedbackFragment licences = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HelpAndFeedbackFragment) licences = (HelpAndFeedbackFragment) fragment;
        }
        // The licence texts are read as one string from the first child of the fragment's root
        // view.
        String text = ((TextView) ((ViewGroup) licences.requireView()).getChildAt(0)).getText().toString();
        // Checks for text from several different licences, so more than one licence is shown.
        assertTrue(text, text.contains("Sentry Java SDK\nMIT License") && text.contains("Version 2.0, January 2004")
                && text.contains("Permission is hereby granted, free of charge"));
        // Opening the licences page does not dismiss the screen.
        assertTrue(dismissed.isEmpty());
    }
}
