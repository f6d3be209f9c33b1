/*
 * Drives the account and team-presence rows of a settings screen. It fills the account row from
 * stored credentials, redraws the row when the stored account user ID changes, and on click opens
 * either the account screen or the login flow. initPreferences runs showAccount first, and
 * showAccount looks up the account row, so the row's click listener can only be attached after
 * that call. The team-presence row starts hidden and, for a signed-in user, follows the host sync
 * live data.
 */
package terminal.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import app.account.AccountNameStore;

import app.history.AccountColorHelper;
import app.history.AccountLabelHelper;

import login.LoginFlowParams;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.AppStorage;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity;
import com.server.auditor.ssh.client.navigation.FragmentNavigationContainerActivity;
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity;
import com.server.auditor.ssh.client.widget.AccountButtonPreference;
import com.server.auditor.ssh.client.widget.TeamOnlineWidgetPreference;

import app.di.ServiceModule;

import launcher.ActivityLauncher;

import java.util.List;
import java.util.Objects;

import preferences.AbstractSettingsCategory;

public class AccountPreferences extends AbstractSettingsCategory implements Preference.OnPreferenceClickListener {

    /**
     * This field is re-read from the category on every showAccount call, so it stays null until
     * initPreferences has run.
     */
    private AccountButtonPreference accountPreference;
    private TeamOnlineWidgetPreference teamOnlinePreference;
    private final ActivityLauncher loginLauncher;

    public AccountPreferences(
            Context context,
            FragmentManager fragmentManager,
            PreferenceCategory preferenceCategory,
            ActivityLauncher loginLauncher
    ) {
        super(context, preferenceCategory);
        this.loginLauncher = loginLauncher;
    }

    /** A sign-in while the settings are shown: the row shows the account once the profile sync has stored it. */
    private final SharedPreferences.OnSharedPreferenceChangeListener accountStoredListener = (preferences, key) -> {
        // Other keys in the account repository are ignored, so only a change to the stored user ID
        // redraws the row.
        if ("key_account_user_id".equals(key)) {
            showAccount();
        }
    };

    private void initAccountPreference() {
        showAccount();
        // The listener is registered after the first showAccount, so the row is drawn at once and
        // then again on each later user ID change.
        AppStorage.getInstance().getAccountRepository().registerOnSharedPreferenceChangeListener(accountStoredListener);
        accountPreference.setOnPreferenceClickListener(this);

        teamOnlinePreference = (TeamOnlineWidgetPreference) findPreference(R.string.settings_key_team_online);
        if (AppStorage.getInstance().isUserLoggedIn()) {
            teamOnlinePreference.setVisible(false);
            // Observation is tied to context, so context must be a LifecycleOwner or this cast
            // fails.
            ServiceModule.INSTANCE.getHostsSyncSource().getLiveData()
                    .observe((LifecycleOwner) context, this::updateTeamOnline);
        } else {
            teamOnlinePreference.setVisible(false);
        }
        teamOnlinePreference.setOnPreferenceClickListener(this);
        teamOnlinePreference.setTitle(R.string.team_online_preference_title);
    }

    private void showAccount() {
        AppStorage appStorage = AppStorage.getInstance();
        AccountNameStore accountNameStore = new AccountNameStore(
                appStorage.getAccountRepository());
        AccountColorHelper accountColorHelper = new AccountColorHelper();
        AccountLabelHelper accountLabelHelper = new AccountLabelHelper();

        accountPreference = (AccountButtonPreference) findPreference(R.string.settings_key_login);

        Integer currentAccount = appStorage.getLocalAccountId();

        // The signed-in look needs both an API key and a local account ID; if either is missing,
        // the row shows the login title. A null username becomes an empty string, so the username
        // passed to the color and label helpers is never null.
        if (appStorage.getApiKey() != null && currentAccount != null) {
            String accountUserName = Objects.toString(appStorage.getApiKey().getUsername(), "");
            String fullName = accountNameStore.getAccountFullName();
            int colorIndex = accountColorHelper.getColor(currentAccount, accountUserName);
            String label = accountLabelHelper.getLabel(accountUserName, fullName);
            accountPreference.setTitle(R.string.account_security_item_title);
            accountPreference.setAccountDetails(colorIndex, label);
            Uri uri = ServiceModule.INSTANCE.getTagSource().getAvatarUri(TermiusApplication.getAppContext(), currentAccount);
            // No avatar is set when the tag source returns null.
            if (uri != null) {
                accountPreference.setAvatarUri(uri);
            }
            accountPreference.showLoggedIn();
        } else {
            accountPreference.setTitle(context.getString(R.string.settings_login_title));
            accountPreference.showLoggedOut();
        }
    }

    private void updateTeamOnline(List hosts) {
        // A null list leaves the row as it is. An empty list hides the row, and a non-empty list
        // shows it with those entries as team members.
        if (hosts != null) {
            teamOnlinePreference.setVisible(!hosts.isEmpty());
            teamOnlinePreference.setTeamMembers(hosts);
        }
    }

    private void startLoginFlow() {
        // With no context, there is nothing to build the login intent from, so the click does
        // nothing.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setAction("loginFlowAction");
        LoginFlowParams params = new LoginFlowParams.LoginFlowParamsBuilder(122, true, true).build();
        intent.putExtras(params.toBundle());
        loginLauncher.launch(intent);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        if (preference == accountPreference) {
            // Sign-in state is checked at click time, so the click follows the current state even
            // if the row was drawn earlier.
            if (AppStorage.getInstance().isUserLoggedIn()) {
                Intent startAccountFlow = new Intent(preference.getContext(), FragmentNavigationContainerActivity.class);
                startAccountFlow.setAction("accountFlow");
                preference.getContext().startActivity(startAccountFlow);
            } else {
                startLoginFlow();
            }
        } else if (preference == teamOnlinePreference){
            NavigationPopUpWhenLargeActivity.Companion.start(context, NavigationPopUpWhenLargeActivity.NavigationDestination.TeamPresenceFlow.INSTANCE);
        }
        // Every row returns false here, which reports the click as not handled.
        return false;
    }

    @Override
    protected void initPreferences() {
        initAccountPreference();
    }
}
