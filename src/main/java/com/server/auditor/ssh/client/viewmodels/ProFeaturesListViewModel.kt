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
    private val keyValueRepository = termiusStorage.getInsensitiveKeyValueRepository()
    private val userTypeProvider = UserTypeProvider(
        termiusStorage,
        ServiceModule.getCloudSyncSource(),
        TrialPromoInteractor(keyValueRepository),
        EnterprisePlanInfoRepository(keyValueRepository, ServiceModule.getVaultJson()),
        BulkAccountAccessStore(ServiceModule.getCloudSyncSource()),
    )

    val userTypeLiveData: LiveData<UserType> = userTypeProvider.userTypeLiveData

    val features: LiveData<List<FeatureItem>> = MutableLiveData(
        listOf(
            FeatureItem.createHeader(application.getString(R.string.termius_premium_features_action_bar_title_1)),
            FeatureItem.createItem(
                application.getString(R.string.termius_premium_features_certificates_title),
                application.getString(R.string.termius_premium_features_certificates_subtitle),
                true,
            ),
        )
    )
}
