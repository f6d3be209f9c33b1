/*
 * Checks that HelpNavigator hands clicks on its feature-request and licences rows to its two
 * callbacks. Both callbacks are set before the fragment is added; each row is found by its string
 * resource text through a depth-first search of the view tree, clicked, and the recorded requests
 * are compared in click order.
 */
package com.server.auditor.ssh.client.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.server.auditor.ssh.client.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpNavigatorTest {

    @Test
    public void featureRequestAndLicenceRows_askTheHelpDialogToOpenTheirScreens() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> requests = new ArrayList<>();
        HelpNavigator navigator = new HelpNavigator();
        // Records the address the row hands over, as given.
        navigator.setOnProductBoardNavRequest(address -> {
            requests.add(address);
            return Unit.INSTANCE;
        });
        // This callback takes no argument, so a fixed marker records that it ran.
        navigator.setOnLicenseNavRequest(() -> {
            requests.add("licenses");
            return Unit.INSTANCE;
        });
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, navigator).commitNow();

        View featureRequest = findText(navigator.requireView(), activity.getString(R.string.helpdesk_button_title_feature_request));
        View licenses = findText(navigator.requireView(), activity.getString(R.string.licenses_title));
        assertNotNull(featureRequest);
        assertNotNull(licenses);
        featureRequest.performClick();
        licenses.performClick();

        // Exactly two entries: each click fired one callback, once.
        assertEquals(2, requests.size());
        // The feature-request row hands over the support_new_request_url string.
        assertEquals(activity.getString(R.string.support_new_request_url), requests.get(0));
        assertEquals("licenses", requests.get(1));
    }

    /**
     * Depth-first search that checks a view before its children and returns the first TextView
     * whose text equals the given string exactly, or null; contentEquals compares styled
     * CharSequence text by characters.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
