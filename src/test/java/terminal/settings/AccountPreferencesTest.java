/*
 * Checks AccountPreferences with no signed-in account. The preference screen is built by hand with
 * only an account row and a team-online row, keyed by the settings' login and team-online keys.
 * AccountPreferences is loaded over that category with a launcher that records intents in a list
 * instead of starting them. The row must then show the sign-in title and team online must be
 * hidden. One click must record exactly one intent, aimed at LoginActivity, with the login-flow
 * action.
 */
package terminal.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity;
import com.server.auditor.ssh.client.widget.AccountButtonPreference;
import com.server.auditor.ssh.client.widget.TeamOnlineWidgetPreference;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 52: signed out, the account row of the settings offers the sign-in, and team online stays hidden. */
@RunWith(RobolectricTestRunner.class)
public class AccountPreferencesTest {

    @Test
    public void signedOutAccountRowOpensTheSignIn() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Context context = activity;
        // The category is placed on a screen made by a PreferenceManager before rows are added, so
        // the rows are attached to that manager.
        PreferenceScreen screen = new PreferenceManager(context).createPreferenceScreen(context);
        PreferenceCategory category = new PreferenceCategory(context);
        screen.addPreference(category);
        Preference account = add(category, new AccountButtonPreference(context), context.getString(R.string.settings_key_login));
        Preference teamOnline = add(category, new TeamOnlineWidgetPreference(context), context.getString(R.string.settings_key_team_online));
        List<Intent> launched = new ArrayList<>();

        // launched::add receives each intent the class would start, so the test reads the intent
        // back without an activity being opened.
        new AccountPreferences(context, activity.getSupportFragmentManager(), category, launched::add).loadAllPreferences();
        assertEquals(context.getString(R.string.settings_login_title), account.getTitle().toString());
        assertFalse(teamOnline.isVisible());

        account.performClick();

        assertEquals(1, launched.size());
        assertEquals(LoginActivity.class.getName(), launched.get(0).getComponent().getClassName());
        assertEquals("loginFlowAction", launched.get(0).getAction());
    }

    /**
     * Sets the key before adding, so lookups by key find the row, and returns the same preference
     * so the test keeps a handle to it.
     */
    private static Preference add(PreferenceCategory category, Preference preference, String key) {
        preference.setKey(key);
        category.addPreference(preference);
        return preference;
    }
}
