/*
 * Screen that lists premium features and offers either account creation or an upgrade. onCreate
 * reads an optional feature key from the intent and builds the views. It shows the create-account
 * section to signed-out users and the upgrade section to signed-in users. It also observes the
 * ViewModel's user type, which can change the title, and its feature list, which fills the
 * adapter. Creating an account launches login for a result, and some result codes close this
 * screen. Upgrading opens the trial promo and closes this screen.
 */
package com.server.auditor.ssh.client.navigation;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import analytics.AnalyticsEvents;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity;
import com.server.auditor.ssh.client.models.UserType;
import com.server.auditor.ssh.client.viewmodels.ProFeaturesListViewModel;

import contract.StartForResult;

import kotlin.Lazy;
import core.NoResult;

import databinding.TermiusPremiumFeaturesBinding;

import functions.OneArgFunction;

import java.util.List;

import login.LoginRequest;

import androidx.activity.result.ActivityResultLauncher;

import runtime.ClassReferences;

import tracking.ViewTracker;

public final class TermiusPremiumFeaturesListActivity extends TransparentStatusBarActivity {

    /**
     * Entry point for opening this screen, with or without a feature key.
     */
    public static final Launcher LAUNCHER = new Launcher();
    public static final int STABLE = 8;

    private TermiusPremiumFeaturesBinding binding;
    /**
     * 0 means no specific feature was requested. It is read from the intent in onCreate and only
     * forwarded to registration when non-zero.
     */
    private int featureKey;
    /**
     * Holds the ViewModel, which is created on the first getValue call and scoped to this
     * activity's ViewModelStore with the default factory and extras.
     */
    private final Lazy viewModelLazy;
    private final FeaturesAdapter adapter;
    private final ViewTracker promoLayoutHelper;
    private final TermiusStorage appSettings;
    private final ActivityResultLauncher resultLauncher;

    public TermiusPremiumFeaturesListActivity() {
        ActivityViewModelFactoryProvider factoryProducer = new ActivityViewModelFactoryProvider(this);
        viewModelLazy = new ViewModelLazy(ClassReferences.get(ProFeaturesListViewModel.class), new ViewModelStoreProvider(this), factoryProducer,
                new CreationExtrasProvider(null, this));
        adapter = new FeaturesAdapter();
        promoLayoutHelper = new ViewTracker();
        appSettings = TermiusStorage.getInstance();
        // Registered in the constructor because AndroidX requires result launchers to be
        // registered before the activity reaches STARTED. Results are routed to
        // handleRegistrationResult.
        resultLauncher = registerForActivityResult(new StartForResult(), result -> onRegistrationResult(this, (ActivityResult) result));
    }

    public static final class Launcher {

        private Launcher() { }

        public final void start(Context context) {
            start(context, 0);
        }

        public final void start(Context context, int featureKey) {
            Intent intent = new Intent(context,
                TermiusPremiumFeaturesListActivity.class);
            // Clears any activities above an existing instance of this screen in the task, so
            // opening it again does not stack duplicates.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Read back in onCreate with the same key and a default of 0. The one-argument start
            // passes 0, meaning no feature.
            intent.putExtra("request_feature_key", featureKey);
            context.startActivity(intent);
        }
    }

    private static void onCreateAccountClicked(TermiusPremiumFeaturesListActivity activity, View view) {
        activity.openRegistration();
    }

    private static void onUpgradeClicked(TermiusPremiumFeaturesListActivity activity, View view) {
        activity.onTryPremium();
    }

    private static NoResult onUserTypeChanged(TermiusPremiumFeaturesListActivity activity, UserType userType) {
        // Only an expired trial changes the title. Any other user type keeps the default title set
        // in setupToolbar.
        if (userType instanceof UserType.ProTrial && ((UserType.ProTrial) userType).isExpired()) {
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(R.string.termius_premium_features_action_bar_title_expired);
            }
        }
        return NoResult.INSTANCE;
    }

    private static NoResult onFeaturesLoaded(TermiusPremiumFeaturesListActivity activity, List featureItems) {
        // Hands the whole list to the adapter, which replaces its items and redraws every row.
        activity.adapter.setItems(featureItems);
        return NoResult.INSTANCE;
    }

    private void setupRecyclerView() {
        binding.featuresList.setAdapter(adapter);
        int columnWidth = getResources().getDimensionPixelSize(R.dimen.termius_premium_features_promo_column_width);
        // The helper needs the column width in pixels. onConfigurationChanged reattaches it with a
        // freshly read value.
        promoLayoutHelper.attach(this, binding.featuresList, columnWidth);
    }

    private void initViews() {
        // Signed-in users see only the upgrade section and everyone else sees only the
        // create-account section, so exactly one of the two is visible.
        boolean isUserAuthorized = appSettings.isUserAuthorized();

        setCreateAccountVisible(!isUserAuthorized);
        setUpgradeVisible(isUserAuthorized);

        setupToolbar();
        // Resolves the ViewModel for the first time through getViewModel, so this must run after
        // onCreate has set up the activity.
        observeViewModel();
        setupClickListeners();
        setupRecyclerView();
    }

    private void openTrialPromo(AnalyticsEvents.OnboardingScreen screenOrigin) {
        EndOfTrialActivity.Companion.start(this, EndOfTrialActivity.ExpiredSubscriptionFlow.PromoFlow.INSTANCE, screenOrigin);
    }

    private void openRegistration() {
        Intent registrationIntent = new Intent(this, LoginActivity.class);
        registrationIntent.setAction("registrationFlowAction");
        LoginRequest.Builder loginRequestBuilder = new LoginRequest.Builder(109, true, true);

        // The requested feature is attached only when the intent carried a non-zero key.
        if (this.featureKey != 0) {
            loginRequestBuilder.setRequestedFeature(this.featureKey);
        }

        registrationIntent.putExtras(loginRequestBuilder.build().toBundle());
        // The outcome comes back through the launcher registered in the constructor and ends in
        // handleRegistrationResult.
        resultLauncher.launch(registrationIntent);
    }

    private void handleRegistrationResult(int resultCode) {
        // Code 3 records that the premium promo is completed and then closes the screen. Codes 1
        // and 2 only close it. Any other code, such as RESULT_CANCELED (0) or RESULT_OK (-1),
        // leaves the screen open.
        switch (resultCode) {
            case 3:
                TermiusStorage.getInstance().setPremiumPromoCompleted(true);
                finish();
                return;
            case 1:
            case 2:
                finish();
                return;
            default:
                return;
        }
    }

    private void onTryPremium() {
        openTrialPromo(AnalyticsEvents.OnboardingScreen.TRY_PREMIUM_SCREEN);
        // Sets RESULT_OK for a caller that started this screen for a result. The promo is launched
        // before the screen closes.
        setResult(RESULT_OK);
        finish();
    }

    private static void onRegistrationResult(TermiusPremiumFeaturesListActivity activity, ActivityResult result) {
        activity.handleRegistrationResult(result.getResultCode());
    }

    private void setCreateAccountVisible(boolean visible) {
        View createAccountSectionLayout = binding.createAccountSectionLayout;
        // GONE removes the section from layout entirely, so the hidden section leaves no empty
        // gap.
        createAccountSectionLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setUpgradeVisible(boolean visible) {
        View upgradeSectionLayout = binding.upgradeSectionLayout;
        upgradeSectionLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void observeViewModel() {
        LiveData userTypeLiveData = getViewModel().getUserTypeLiveData();
        OneArgFunction onUserTypeLoaded = userType -> onUserTypeChanged(this, (UserType) userType);
        // Observers are tied to this activity's lifecycle, so LiveData delivers values only while
        // the activity is started and removes the observers on destroy.
        userTypeLiveData.observe(this, new LiveDataObserver(onUserTypeLoaded));
        LiveData features = getViewModel().getFeatures();
        OneArgFunction onFeaturesLoaded = featureItems -> onFeaturesLoaded(this, (List) featureItems);
        features.observe(this, new LiveDataObserver(onFeaturesLoaded));
    }

    private ProFeaturesListViewModel getViewModel() {
        // The first call creates or fetches the ViewModel from this activity's store. Later calls
        // return the same instance, which also survives configuration changes.
        return (ProFeaturesListViewModel) viewModelLazy.getValue();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDefaultDisplayHomeAsUpEnabled(true);
            // This default title is replaced if onUserTypeChanged later sees an expired trial.
            actionBar.setTitle(R.string.termius_premium_features_action_bar_title_1);
        }
    }

    private void setupClickListeners() {
        TermiusPremiumFeaturesListActivity activity = this;
        binding.createAccountButton.setOnClickListener(view -> onCreateAccountClicked(activity, view));
        binding.upgradeButton.setOnClickListener(view -> onUpgradeClicked(activity, view));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Detaches first so the helper is never attached twice. The width is read again because
        // the dimension resource can differ in the new configuration.
        promoLayoutHelper.detach();
        int columnWidth = getResources().getDimensionPixelSize(R.dimen.termius_premium_features_promo_column_width);
        promoLayoutHelper.attach(this, binding.featuresList, columnWidth);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding must exist before initViews, since every setup step reads views from it.
        binding = TermiusPremiumFeaturesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The key must be read before the user can tap create account, because openRegistration
        // forwards it.
        featureKey = getIntent().getIntExtra("request_feature_key", 0);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Detaches the helper from the list before the activity is torn down.
        promoLayoutHelper.detach();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar's up arrow behave exactly like the back button.
        onBackPressed();
        return true;
    }
}
