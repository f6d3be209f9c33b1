/*
 * Keeps settings, account, plan and team state in two stores created once in the constructor:
 * plain values in a repository over the default preferences file, byte-array secrets in a
 * KeyValueStorage over a separate file. Each read goes to a store, and several getters return the
 * same store or LiveData under different names. getInstance builds the single instance as an
 * AppStorage, so callers of either class share it. Sync and sign-in changes are posted to LiveData
 * fields that screens observe.
 */
package com.server.auditor.ssh.client.app;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Base64;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.e0_2;

import com.server.auditor.ssh.client.synchronization.api.models.ApiKey;

import apikey.ApiKeyRepository;
import app.di.InsensitiveKeyValueRepository;
import storage.KeyValueStorage;

/**
 * The app's settings and account state. Plain values (settings, flags, plan, subscriptions) are
 * kept in the insensitive repository, which is also the settings screens' shared preferences;
 * secrets (API key, encryption keys, team data) are kept encrypted in the key-value storage. The
 * sync and login state that screens observe is held as LiveData.
 */
public class TermiusStorage {

    /**
     * Public, unlike the other keys, so code outside this package can write the flag that
     * isWelcomeRequired reads; this class only reads it.
     */
    public static final String KEY_WELCOME_SHOWN = "welcome_screen_shown";
    static final String KEY_SYNC_ENABLED = "sync_enabled";
    static final String KEY_SYNC_MODE = "sync_mode";
    static final String KEY_HISTORY_COUNT = "history_count";
    static final String KEY_STATUS_BAR_COLOR = "status_bar_color";
    static final String KEY_APP_LOCK_ENABLED = "app_lock_enabled";
    static final String KEY_PREMIUM_PROMO_COMPLETED = "premium_promo_completed";
    static final String KEY_FIRST_RUN_ITEM_SHOWN = "first_run_item_shown";
    static final String KEY_FIRST_RUN_ITEM_DISMISSED = "first_run_item_dismissed";
    static final String KEY_API_KEY_SAVED = "api_key_saved";
    static final String KEY_KEEP_SIGNED_IN = "keep_signed_in";
    static final String KEY_AUTHENTICATED = "key_account_authenticated";
    static final String KEY_FREE_ACCOUNT = "key_account_is_free";
    static final String KEY_PLAN_TYPE = "key_account_plan_type";
    static final String KEY_EMAIL_CONFIRMED = "key_account_email_confirmed";
    static final String KEY_HAS_SSO = "key_account_has_sso";
    static final String KEY_USER_ID = "key_account_user_id";
    static final String KEY_PRO_MODE = "key_account_pro_mode";
    static final String KEY_HAS_TEAM = "key_account_has_team";
    static final String KEY_TEAM_OWNER = "key_is_team_owner";
    static final String KEY_EDIT_SHARED = "has_edit_shared_entities_permission";
    static final String KEY_ENCRYPTION_KEYS_REQUIRED = "encryption_keys_required";
    static final String KEY_API_KEY_REFUSED = "api_key_refused";
    /**
     * Prefixes rather than full keys: putOrRemove gets a field name appended, so
     * setTeamSubscriptionStatus writes under "key_team_subscription_status".
     */
    static final String KEY_TEAM_SUBSCRIPTION = "key_team_subscription_";
    static final String KEY_PERSONAL_SUBSCRIPTION = "key_personal_subscription_";

    /**
     * Entry names in keyValueStorage, not in the settings repository; within this class only
     * readSecret and writeSecret touch them.
     */
    static final String SECRET_USER_ENCRYPTION_KEY = "user_encryption_key";
    static final String SECRET_TEAM_ENCRYPTION_KEY = "team_encryption_key";
    static final String SECRET_PUBLIC_KEY = "user_public_key";
    static final String SECRET_PRIVATE_KEY = "user_private_key";
    static final String SECRET_HMAC_KEY = "user_hmac_key";
    static final String SECRET_SALT = "user_salt";
    static final String SECRET_SECRET = "user_secret";
    static final String SECRET_LOCAL_CRYPTO_KEY = "local_crypto_key";
    static final String SECRET_LOCAL_CRYPTO_SALT = "local_crypto_salt";
    static final String SECRET_LOCAL_CRYPTO_IV = "local_crypto_iv";
    static final String SECRET_MULTI_KEY_IDS = "multi_key_ids";
    static final String SECRET_TEAM_NAME = "team_name";
    static final String SECRET_TEAM_OWNER = "team_owner";
    static final String SECRET_TEAM_OWNER_FULL_NAME = "team_owner_full_name";
    static final String SECRET_TEAM_OWNER_LATEST_ACTIVITY = "team_owner_latest_activity";
    static final String SECRET_TEAM_ADDITIONAL_INFO = "team_additional_info";

    /**
     * volatile so that the double-checked locking in getInstance hands a fully constructed object
     * to threads that skip the synchronized block.
     */
    private static volatile TermiusStorage instance;

    private final Context context;
    private final InsensitiveKeyValueRepository repository;
    private final KeyValueStorage keyValueStorage;

    /**
     * One object behind getSyncInProgress, getSyncInProgressState, getSyncingState and
     * isSyncingLiveData; it must stay declared above isSyncingLiveData, whose initializer runs in
     * textual order and copies it.
     */
    private final e0_2<Boolean> syncInProgress = new e0_2<>();
    /**
     * Seeded in the constructor from isSyncEnabled() and changed here only by setSyncEnabled.
     */
    private final MutableLiveData<Boolean> syncEnabled;
    private final MutableLiveData<String> bulkSyncState = new MutableLiveData<>();
    private final MutableLiveData<String> loginResult = new MutableLiveData<>();

    /** Whether a sync runs now; the same LiveData as getSyncInProgress, under its Kotlin name. */
    public final MutableLiveData<Boolean> isSyncingLiveData = syncInProgress;

    private volatile boolean networkConnected = true;

    /** The storage of the running application (TermiusApplication must have been created). */
    public static TermiusStorage getInstance() {
        // The unlocked test skips the lock once the instance exists; the second test inside the
        // lock stops two concurrent first callers from both constructing one.
        if (instance == null) {
            synchronized (TermiusStorage.class) {
                if (instance == null) {
                    // TermiusApplication.getAppContext dereferences the application instance, so
                    // the first call must come after TermiusApplication.onCreate has run.
                    instance = new AppStorage(TermiusApplication.getAppContext()); // one instance under both names
                }
            }
        }
        return instance;
    }

    /**
     * Package-private: outside this package, getInstance is the way to obtain the storage.
     */
    TermiusStorage(Context context) {
        this.context = context;
        // This is the file name PreferenceManager uses for default preferences, so preference
        // screens write here, and TermiusApplication reads the theme from this same file.
        this.repository = new InsensitiveKeyValueRepository(
                context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE));
        // A preferences file separate from the settings, wrapped by KeyValueStorage; readSecret
        // and writeSecret go through it.
        this.keyValueStorage = new KeyValueStorage(new InsensitiveKeyValueRepository(
                context.getSharedPreferences("encrypted_storage", Context.MODE_PRIVATE)));
        // Must follow both store assignments: isSyncEnabled reads repository and, through
        // isLoggedIn and getApiKey, keyValueStorage.
        this.syncEnabled = new MutableLiveData<>(isSyncEnabled());
    }

    // The stores

    public InsensitiveKeyValueRepository getInsensitiveKeyValueRepository() {
        // getInsensitiveKeyValueRepository, getKeyValueRepository, getPreferences and getSettings
        // all return this same repository object.
        return repository;
    }

    public InsensitiveKeyValueRepository getKeyValueRepository() {
        return repository;
    }

    /** The settings, as the settings screens write them. */
    public InsensitiveKeyValueRepository getPreferences() {
        return repository;
    }

    public InsensitiveKeyValueRepository getSettings() {
        return repository;
    }

    public KeyValueStorage getKeyValueStorage() {
        return keyValueStorage;
    }

    public Integer getAppVersionCode() {
        try {
            // getLongVersionCode needs API 28; the int cast keeps the low 32 bits, which hold
            // versionCode, and drops versionCodeMajor. Null comes only when this app's own package
            // is not found.
            return (int) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    // The account

    public ApiKey getApiKey() {
        // Loaded through ApiKeyRepository on each call; a null result means signed out to
        // isLoggedIn and every check built on it.
        return ApiKeyRepository.INSTANCE.load(keyValueStorage);
    }

    public boolean isLoggedIn() {
        return getApiKey() != null;
    }

    public boolean isUserLoggedIn() {
        return isLoggedIn();
    }

    public boolean isUserAuthorized() {
        return isLoggedIn();
    }

    public void setApiKeySaved(boolean saved) {
        repository.edit().putBoolean(KEY_API_KEY_SAVED, saved).apply();
    }

    /** Records a completed sign-in and whether the account is a free one. */
    public void setAuthenticated(boolean isFreeAccount) {
        // Both flags go into one edit; the free flag is what AppStorage.isFreeTier reads.
        repository.edit().putBoolean(KEY_AUTHENTICATED, true).putBoolean(KEY_FREE_ACCOUNT, isFreeAccount).apply();
        // postValue allows calls off the main thread, and LiveData keeps "success" as its value,
        // so observers that start later still receive it.
        loginResult.postValue("success");
    }

    public void setKeepSignedIn(boolean keepSignedIn) {
        repository.edit().putBoolean(KEY_KEEP_SIGNED_IN, keepSignedIn).apply();
    }

    /** "success" once a sign-in has finished. */
    public MutableLiveData<String> getLoginResult() {
        return loginResult;
    }

    public boolean isWelcomeRequired() {
        // With nothing stored the flag reads false, so a fresh install requires the welcome until
        // KEY_WELCOME_SHOWN is stored as true.
        return !repository.getBoolean(KEY_WELCOME_SHOWN, false);
    }

    public void setUserId(int userId) {
        repository.edit().putInt(KEY_USER_ID, userId).apply();
    }

    public void setEmailConfirmed(boolean confirmed) {
        repository.edit().putBoolean(KEY_EMAIL_CONFIRMED, confirmed).apply();
    }

    public void setHasSso(boolean hasSso) {
        repository.edit().putBoolean(KEY_HAS_SSO, hasSso).apply();
    }

    // The plan

    public String getPlanType() {
        // Null when no plan was stored; the plan checks below compare this exact, case-sensitive
        // string.
        return repository.getString(KEY_PLAN_TYPE, null);
    }

    public void setPlanType(String planType) {
        repository.edit().putString(KEY_PLAN_TYPE, planType).apply();
    }

    public boolean isProMode() {
        return repository.getBoolean(KEY_PRO_MODE, false);
    }

    public void setProMode(boolean proMode) {
        repository.edit().putBoolean(KEY_PRO_MODE, proMode).apply();
    }

    public boolean hasPremiumFeatures() {
        return isProMode();
    }

    /** Snippet variables are a paid feature. */
    public boolean isSnippetVariablesRestricted() {
        return !isProMode();
    }

    public boolean isBusinessTrial() {
        // Calling equals on the literal makes a null plan answer false instead of throwing.
        return "Premium Team Trial".equals(getPlanType());
    }

    /** The home-screen widget is offered to paid plans. */
    public boolean isWidgetEnabled() {
        String planType = getPlanType();
        // Pro mode alone is enough; otherwise a plan must be stored and be neither "Starter" nor
        // "Free". Example: with pro off, null gives false, "Free" false, "Team" true, and "free"
        // true, because the match is case-sensitive.
        return isProMode() || (planType != null && !planType.equals("Starter") && !planType.equals("Free"));
    }

    public void setPremiumPromoCompleted(boolean completed) {
        repository.edit().putBoolean(KEY_PREMIUM_PROMO_COMPLETED, completed).apply();
    }

    public void setTeamSubscriptionCreatedAt(String value) {
        // A null value removes the key instead of storing null, so readers fall back to their
        // default.
        putOrRemove(KEY_TEAM_SUBSCRIPTION + "created_at", value);
    }

    public void setTeamSubscriptionValidUntil(String value) {
        putOrRemove(KEY_TEAM_SUBSCRIPTION + "valid_until", value);
    }

    public void setTeamSubscriptionPlatform(String value) {
        putOrRemove(KEY_TEAM_SUBSCRIPTION + "platform", value);
    }

    public void setTeamSubscriptionStatus(String value) {
        putOrRemove(KEY_TEAM_SUBSCRIPTION + "status", value);
    }

    public void setPersonalSubscriptionCreatedAt(String value) {
        putOrRemove(KEY_PERSONAL_SUBSCRIPTION + "created_at", value);
    }

    public void setPersonalSubscriptionValidUntil(String value) {
        putOrRemove(KEY_PERSONAL_SUBSCRIPTION + "valid_until", value);
    }

    public void setPersonalSubscriptionPlatform(String value) {
        putOrRemove(KEY_PERSONAL_SUBSCRIPTION + "platform", value);
    }

    public void setPersonalSubscriptionStatus(String value) {
        putOrRemove(KEY_PERSONAL_SUBSCRIPTION + "status", value);
    }

    // The team

    public boolean isTeamAccount() {
        return repository.getBoolean(KEY_HAS_TEAM, false);
    }

    public boolean hasSharedKeyEditRights() {
        // A team owner has edit rights even when the separate permission flag is not set.
        return repository.getBoolean(KEY_TEAM_OWNER, false) || repository.getBoolean(KEY_EDIT_SHARED, false);
    }

    public byte[] getTeamNameBytes() {
        return readSecret(SECRET_TEAM_NAME);
    }

    public TermiusStorage setTeamName(byte[] name) {
        writeSecret(SECRET_TEAM_NAME, name);
        // Returns this so that team fields can be chained, as in setTeamName(n).setOwner(o); each
        // call is its own write.
        return this;
    }

    public TermiusStorage setOwner(byte[] owner) {
        writeSecret(SECRET_TEAM_OWNER, owner);
        return this;
    }

    public TermiusStorage setOwnerFullName(byte[] fullName) {
        writeSecret(SECRET_TEAM_OWNER_FULL_NAME, fullName);
        return this;
    }

    public TermiusStorage setOwnerLatestActivity(byte[] latestActivity) {
        writeSecret(SECRET_TEAM_OWNER_LATEST_ACTIVITY, latestActivity);
        return this;
    }

    public TermiusStorage setAdditionalInfo(byte[] additionalInfo) {
        writeSecret(SECRET_TEAM_ADDITIONAL_INFO, additionalInfo);
        return this;
    }

    // Encryption keys and the unlocked session

    public byte[] getUserEncryptionKey() {
        return readSecret(SECRET_USER_ENCRYPTION_KEY);
    }

    /** The personal vault's encryption key (the user's own). */
    public byte[] getEncryptionKey() {
        return getUserEncryptionKey();
    }

    public byte[] getTeamEncryptionKey() {
        return readSecret(SECRET_TEAM_ENCRYPTION_KEY);
    }

    public byte[] getPublicKey() {
        return readSecret(SECRET_PUBLIC_KEY);
    }

    public byte[] getPrivateKey() {
        return readSecret(SECRET_PRIVATE_KEY);
    }

    /**
     * Holds this instance's monitor for the read; the result is the same as getUserEncryptionKey.
     */
    public synchronized byte[] getEncryptionKeySyncSafely() {
        return getUserEncryptionKey();
    }

    public synchronized byte[] getHMacKeySyncSafely() {
        return readSecret(SECRET_HMAC_KEY);
    }

    public String getSaltBase64() {
        return base64(readSecret(SECRET_SALT));
    }

    public String getSecretBase64() {
        return base64(readSecret(SECRET_SECRET));
    }

    public byte[] getLocalCryptoKey() {
        return readSecret(SECRET_LOCAL_CRYPTO_KEY);
    }

    public byte[] getLocalCryptoSalt() {
        return readSecret(SECRET_LOCAL_CRYPTO_SALT);
    }

    public byte[] getLocalCryptoIv() {
        return readSecret(SECRET_LOCAL_CRYPTO_IV);
    }

    /** The ids of the multi-keys, as the UTF-8 text that the keychain lists them by. */
    public byte[] getMultiKeyIds() {
        return readSecret(SECRET_MULTI_KEY_IDS);
    }

    /** Set by the account sync when the account's vault keys must be fetched with the master password. */
    public void setEncryptionKeysRequired(boolean required) {
        repository.edit().putBoolean(KEY_ENCRYPTION_KEYS_REQUIRED, required).apply();
    }

    /** The vault is unlocked unless the account sync asked for the encryption keys. */
    public boolean isSessionActive() {
        // Unlocked by default: only a stored true locks the vault. That value is written by
        // setEncryptionKeysRequired, which setApiKeyRefused and refreshSession also call.
        return !repository.getBoolean(KEY_ENCRYPTION_KEYS_REQUIRED, false);
    }

    /** The server refused the API key: the session stays locked until a sign-in (the master password prompt) unlocks it. */
    public void setApiKeyRefused(boolean refused) {
        repository.edit().putBoolean(KEY_API_KEY_REFUSED, refused).apply();
        // A refusal locks the session, but passing false only clears the refusal flag and does not
        // unlock. Example: refuse, then clear, then refreshSession with a user key stored gives an
        // unlocked session.
        if (refused) {
            setEncryptionKeysRequired(true);
        }
    }

    /**
     * Re-reads the keys: once the user's encryption key is stored, the session is unlocked, unless the
     * server refused the API key (a stored key does not make a refused API key good again).
     */
    public void refreshSession() {
        byte[] key = getUserEncryptionKey();
        // Only ever unlocks: with no stored key, or with the refusal flag still set, the lock
        // state stays as it was.
        if (key != null && !repository.getBoolean(KEY_API_KEY_REFUSED, false)) {
            setEncryptionKeysRequired(false);
        }
    }

    public boolean shouldPromptOnResume() {
        // Signed-out users are never prompted, even while the keys-required flag is set.
        return isLoggedIn() && !isSessionActive();
    }

    public boolean isAppLockEnabled() {
        return repository.getBoolean(KEY_APP_LOCK_ENABLED, false);
    }

    // Sync

    /** Sync runs for a logged-in user unless it was turned off. */
    public boolean isSyncEnabled() {
        // An unset flag counts as on. Example: flag unset with an API key stored gives true; flag
        // false gives false; no API key gives false whatever the flag says.
        return repository.getBoolean(KEY_SYNC_ENABLED, true) && isLoggedIn();
    }

    public void setSyncEnabled(boolean enabled) {
        repository.edit().putBoolean(KEY_SYNC_ENABLED, enabled).apply();
        // Posts the recomputed value rather than the argument, so setSyncEnabled(true) while
        // signed out publishes false.
        syncEnabled.postValue(isSyncEnabled());
    }

    /** Whether sync is enabled, as it changes. */
    public MutableLiveData<Boolean> getSyncLiveData() {
        return syncEnabled;
    }

    /** The debug panel's sync mode (0 default, 1 and 2 the test modes). */
    public void setSyncMode(int mode) {
        repository.edit().putInt(KEY_SYNC_MODE, mode).apply();
    }

    public int getFlags() {
        // Reads the key that setSyncMode writes, so it returns the debug sync mode, 0 when none
        // was set.
        return repository.getInt(KEY_SYNC_MODE, 0);
    }

    public e0_2<Boolean> getSyncInProgressState() {
        return syncInProgress;
    }

    public e0_2<Boolean> getSyncInProgress() {
        return syncInProgress;
    }

    public e0_2<Boolean> getSyncingState() {
        return syncInProgress;
    }

    /** "success" or "failed" after each bulk account sync. */
    public MutableLiveData<String> getBulkSyncState() {
        return bulkSyncState;
    }

    public void setNetworkConnected(boolean connected) {
        networkConnected = connected;
    }

    public void setHistoryCount(int count) {
        repository.edit().putInt(KEY_HISTORY_COUNT, count).apply();
    }

    // The hosts list's first-run item

    public boolean shouldShowFirstRunItem() {
        // Uses a different key from isFirstRunItemShown, so markFirstRunItemShown does not change
        // this answer.
        return !repository.getBoolean(KEY_FIRST_RUN_ITEM_DISMISSED, false);
    }

    public boolean isFirstRunItemShown() {
        return repository.getBoolean(KEY_FIRST_RUN_ITEM_SHOWN, false);
    }

    public void markFirstRunItemShown() {
        repository.edit().putBoolean(KEY_FIRST_RUN_ITEM_SHOWN, true).apply();
    }

    public int getStatusBarColor() {
        return repository.getInt(KEY_STATUS_BAR_COLOR, 0);
    }

    /**
     * Removing the key, rather than storing null, keeps it absent, so a later read returns the
     * caller's default.
     */
    private void putOrRemove(String key, String value) {
        if (value == null) {
            repository.edit().remove(key).apply();
        } else {
            repository.edit().putString(key, value).apply();
        }
    }

    /** The secret stored under key, or null when there is none (an empty value counts as none). */
    private byte[] readSecret(String key) {
        byte[] value = keyValueStorage.getValue(key, null);
        // An empty array counts as missing, which matches writeSecret storing an empty array for
        // null.
        return value == null || value.length == 0 ? null : value;
    }

    private void writeSecret(String key, byte[] value) {
        // Example: setTeamName(null) stores an empty array, and getTeamNameBytes() then returns
        // null.
        keyValueStorage.putValue(key, value == null ? new byte[0] : value);
    }

    private static String base64(byte[] value) {
        // NO_WRAP gives a single line with no trailing newline; a missing secret yields an empty
        // string instead of null.
        return value == null ? "" : Base64.encodeToString(value, Base64.NO_WRAP);
    }
}
