/*
 * Supplies the premium features screen with two things: the account's user type and a fixed list
 * of feature rows. The user type comes from a UserTypeProvider built here from the app storage
 * singleton, the cloud sync source and stores for trial promos, enterprise plans and bulk account
 * access. The row list is built once, during construction, from string resources: a header first,
 * then one row per entry of featureStrings. Only the title and subtitle of each triple reach the
 * rows; the key is never read in this class. Nothing changes features after construction, so it
 * holds a single value.
 */
package com.server.auditor.ssh.client.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.EnterprisePlanInfoRepository
import app.account2.UserTypeProvider
import app.di.ServiceModule
import app.history.BulkAccountAccessStore
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.models.UserType
import com.server.auditor.ssh.client.navigation.FeaturesAdapter.FeatureItem
import trial.TrialPromoInteractor

/** The premium features screen: the account's user type and the list of Pro features. */
class ProFeaturesListViewModel(application: Application) : AndroidViewModel(application) {

    private val termiusStorage = TermiusStorage.getInstance()
    /**
     * The same repository instance goes to the trial promo interactor and to the enterprise plan
     * repository below.
     */
    private val keyValueRepository = termiusStorage.getInsensitiveKeyValueRepository()
    private val userTypeProvider = UserTypeProvider(
        termiusStorage,
        ServiceModule.getCloudSyncSource(),
        TrialPromoInteractor(keyValueRepository),
        EnterprisePlanInfoRepository(keyValueRepository, ServiceModule.getVaultJson()),
        BulkAccountAccessStore(ServiceModule.getCloudSyncSource()),
    )

    /**
     * The provider's LiveData is exposed unchanged; this class adds no mapping or caching of its
     * own.
     */
    val userTypeLiveData: LiveData<UserType> = userTypeProvider.userTypeLiveData

    /**
     * The features that promos pass by key to the onboarding slides (OnboardingProvider), with the slides'
     * strings: key, title, description. Not listed: 111 (the whole tool set, not one feature) and 100, the
     * start-up slide whose title 119 shares.
     */
    private val featureStrings = listOf(
        Triple(124, R.string.termius_premium_features_certificates_title, R.string.termius_premium_features_certificates_subtitle),
        Triple(119, R.string.onboarding_automation_title, R.string.onboarding_snippets_multi_exec_description),
        Triple(118, R.string.onboarding_serial_connect_title, R.string.onboarding_serial_connect_description),
        Triple(101, R.string.onboarding_dark_agent_forwarding_title, R.string.onboarding_dark_agent_forwarding_description),
        Triple(102, R.string.onboarding_dark_host_chaining_title, R.string.onboarding_dark_host_chaining_description),
        Triple(103, R.string.onboarding_dark_proxies_title, R.string.onboarding_dark_proxies_description),
        Triple(105, R.string.onboarding_dark_sync_title, R.string.onboarding_dark_sync_description),
        Triple(107, R.string.onboarding_dark_environment_variables_title, R.string.onboarding_dark_environment_variables_description),
        Triple(112, R.string.onboarding_dark_pattern_lock_title, R.string.onboarding_dark_pattern_lock_description),
    )

    /**
     * The strings are resolved through the application context at construction and stored as plain
     * text, so a later locale change shows only in a new instance. Worked count: the nine triples
     * give ten items, with the header at index 0. Every feature row passes true as its third
     * argument.
     */
    val features: LiveData<List<FeatureItem>> = MutableLiveData(
        listOf(FeatureItem.createHeader(application.getString(R.string.termius_premium_features_action_bar_title_1))) +
            featureStrings.map { (_, title, subtitle) ->
                FeatureItem.createItem(application.getString(title), application.getString(subtitle), true)
            }
    )
}
