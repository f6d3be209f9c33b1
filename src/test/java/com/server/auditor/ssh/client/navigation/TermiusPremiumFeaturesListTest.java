/*
 * Checks the Pro features list that MainActivity opens when launched with the learn-more action.
 * Each test starts from a fresh storage singleton and a bound session service. The first test
 * marks the welcome as shown, builds the features activity MainActivity started, lays out its
 * list, checks its rows and presses create account. The second leaves the welcome flag unset and
 * expects no features activity. Two helpers search recursively: one through a view tree for exact
 * text, one through the started-activity queue for a class.
 */
package com.server.auditor.ssh.client.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity;
import com.server.auditor.ssh.client.start.StartProgram;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 47: "Learn more about Pro" lists the Pro features; signed out, "Create account" opens the sign-up. */
@RunWith(RobolectricTestRunner.class)
public class TermiusPremiumFeaturesListTest {

    @Before
    public void setUp() throws Exception {
        // The storage singleton outlives each test's application: start from this test's one.
        java.lang.reflect.Field instance = TermiusStorage.class.getDeclaredField("instance");
        // getDeclaredField finds the field whatever its access, setAccessible allows the write,
        // and a static field takes null as its target object.
        instance.setAccessible(true);
        instance.set(null, null);
        StartProgram.bindSessionService();
    }

    @Test
    public void learnMoreListsTheFeaturesAndCreateAccountOpensTheSignUp() throws Exception {
        // commit() stores the flag synchronously, before MainActivity is built and decides whether
        // learn-more opens anything.
        TermiusStorage.getInstance().getInsensitiveKeyValueRepository().edit()
                .putBoolean(TermiusStorage.KEY_WELCOME_SHOWN, true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent("action_learn_more_pro")).setup().get();
        // settle() runs before the started activities are read, so work the launch queued has
        // happened.
        StartProgram.settle();
        // Searching by class skips any other activities MainActivity started before the features
        // list.
        Intent learnMore = startedActivity(main, TermiusPremiumFeaturesListActivity.class);

        TermiusPremiumFeaturesListActivity features =
                Robolectric.buildActivity(TermiusPremiumFeaturesListActivity.class, learnMore).setup().get();
        RecyclerView list = features.findViewById(R.id.features_list);
        assertTrue(list.getAdapter().getItemCount() > 1);
        // The list lays out its rows (the layout names its layout manager), the header first with its title.
        list.measure(0, 0);
        // A 1000 by 20000 box is tall enough for every row to be laid out as a child. The text
        // search below relies on this, as it only walks attached views.
        list.layout(0, 0, 1000, 20000);
        assertTrue(list.getChildCount() > 1);
        // Child 0 is the header row, and its android.R.id.text1 must hold a non-empty title.
        assertTrue(((android.widget.TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().length() > 0);
        // The header and the nine features that promos pass by key, each with its title and description.
        assertEquals(10, list.getAdapter().getItemCount());
        // shows matches whole text exactly, so these find one feature's title and a description as
        // separate views.
        assertTrue(shows(list, "Serial connection"));
        assertTrue(shows(list, "Reach a host through a chain of jump hosts."));

        features.findViewById(R.id.create_account_button).performClick();
        Intent signUp = shadowOf(features).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), signUp.getComponent().getClassName());
        // Signed out, the button must start LoginActivity with the registrationFlowAction action.
        assertEquals("registrationFlowAction", signUp.getAction());
    }

    @Test
    public void whileTheWelcomeIsStillToBeShownLearnMoreOpensNothing() throws Exception {
        // No welcome flag is written here, so this MainActivity sees storage where the welcome is
        // still to be shown.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent("action_learn_more_pro")).setup().get();
        StartProgram.settle();
        // startedActivity drains the whole queue, so null means no started intent named the
        // features activity.
        assertNull(startedActivity(main, TermiusPremiumFeaturesListActivity.class));
    }

    /**
     * Depth-first search for a TextView whose text equals the string exactly. contentEquals
     * compares as a CharSequence, so styled text matches too. Returns at the first hit, and false
     * for other leaf views.
     */
    private static boolean shows(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return true;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The first activity of the given class that the activity started, or null. */
    private static Intent startedActivity(android.app.Activity activity, Class<?> started) {
        // Each getNextStartedActivity call removes an intent from the shadow's queue, so intents
        // before the match are consumed. Intents without a component are skipped.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && started.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }
}
