/*
 * Sets up the rate, visit-site, help-and-feedback and debug rows of a settings screen and handles
 * their clicks with one shared listener. The rate and site rows open external views; when nothing
 * can handle the link, they show an error dialog with it. The help and debug rows raise flags on a
 * shared profile view model, which is fetched lazily on first use. initPreferences must run before
 * any click arrives, because it assigns the row fields that the listener compares against.
 */
package terminal.settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import analytics.Analytics;

import app.common.CustomerSurveyHelper;
import app.common.StoreUrlProvider;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.ProfileScreenViewModel;

import dialog.DialogBuilder;

import preferences.AbstractSettingsCategory;

public class HelpPreferences extends AbstractSettingsCategory implements Preference.OnPreferenceClickListener {

    private Preference rateItPreference;
    private Preference visitSitePreference;
    private Preference helpAndFeedbackPreference;
    private Preference debugPanelPreference;
    private final FragmentManager fragmentManager;
    /**
     * getViewModel fills this on first use, not the constructor.
     */
    private ProfileScreenViewModel viewModel;

    public HelpPreferences(Context context, FragmentManager fragmentManager, PreferenceCategory preferenceCategory) {
        super(context, preferenceCategory);
        this.fragmentManager = fragmentManager;
    }

    private void initRateItem() {
        rateItPreference = findPreference(R.string.settings_key_rate_it);
        // The summary template is filled with a fixed string and a fixed number, in that order.
        rateItPreference.setSummary(String.format(context.getString(R.string.settings_rate_summary), "7.0.4", 869));
        rateItPreference.setOnPreferenceClickListener(this);
    }

    private void initDebugPanel() {
        debugPanelPreference = findPreference(R.string.settings_key_debug_panel);
        // This row is hidden and given no click listener, so clicks on it never reach
        // onPreferenceClick.
        debugPanelPreference.setVisible(false);
        debugPanelPreference.setOnPreferenceClickListener(null);
    }

    private void initHelpAndFeedback() {
        helpAndFeedbackPreference = findPreference(R.string.settings_key_help_and_feedback);
        helpAndFeedbackPreference.setOnPreferenceClickListener(this);
        helpAndFeedbackPreference.setVisible(true);
    }

    private void initVisitSite() {
        visitSitePreference = findPreference(R.string.settings_key_visit_site);
        visitSitePreference.setOnPreferenceClickListener(this);
    }

    private void showBrowserError(String link) {
        new DialogBuilder(context).setTitle(R.string.message_could_not_open_browser).setMessage(link).setPositiveButton(android.R.string.ok, null).show();
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        if (preference == rateItPreference) {
            Uri uri = Uri.parse(StoreUrlProvider.getStoreUrl(context.getApplicationContext()));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            try {
                // The analytics event is sent before the launch, so it is recorded even when no
                // app can open the store link.
                Analytics.getInstance().sendStoreReviewEvent();
                context.startActivity(intent);
                // This line is reached only after startActivity returns, so the app version is
                // stored as reviewed only when the link was actually opened.
                sharedPreferences.edit().putString("customer_survey_reviewed_on_version", CustomerSurveyHelper.getAppVersion(context.getApplicationContext())).apply();
            } catch (ActivityNotFoundException e) {
                showBrowserError(uri.toString());
            }
        } else if (preference == visitSitePreference) {
            String link = context.getString(R.string.termius_web_site);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            // Here the target is checked up front, instead of catching ActivityNotFoundException
            // as the rate branch does.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
                return false;
            } else {
                showBrowserError(link);
            }
        } else if (preference == debugPanelPreference) {
            getViewModel().updateShowDebugPanel(true);
        } else if (preference == helpAndFeedbackPreference) {
            getViewModel().updateShowHelpAndFeedback(true);
        }

        return false;
    }

    @Override
    public void initPreferences() {
        initRateItem();
        initVisitSite();
        initHelpAndFeedback();
        initDebugPanel();
    }

    /**
     * Caches the shared instance on the first call, so later calls reuse it.
     */
    public ProfileScreenViewModel getViewModel() {
        if (this.viewModel == null) {
            this.viewModel = ProfileScreenViewModel.Companion.getInstance();
        }
        return this.viewModel;
    }
}
