package app.auth2;

import com.server.auditor.ssh.client.app.TermiusStorage;

import account.AppSettingsApiClient;
import account.AppSettingsSyncClient;
import app.di.InsensitiveKeyValueRepository;
import team.IdMapper;

/**
 * Constructed by ServiceModule. Tells whether the last app-settings request let the profile sync
 * go on: its HTTP code is kept under "app_settings_sync_response_code", and is 200 until a
 * request records another one.
 */
public final class AppSettingsApiInteractor {

    private static final String KEY_SYNC_RESPONSE_CODE = "app_settings_sync_response_code";

    private final TermiusStorage termiusStorage;
    private final InsensitiveKeyValueRepository keyValueRepository;
    private final AppSettingsApiClient apiClient;
    private final AppSettingsSyncClient syncClient;
    private final IdMapper idMapper;

    public AppSettingsApiInteractor(TermiusStorage termiusStorage, InsensitiveKeyValueRepository keyValueRepository,
                                    AppSettingsApiClient apiClient, AppSettingsSyncClient syncClient, IdMapper idMapper) {
        this.termiusStorage = termiusStorage;
        this.keyValueRepository = keyValueRepository;
        this.apiClient = apiClient;
        this.syncClient = syncClient;
        this.idMapper = idMapper;
    }

    public int getSyncResponseCode() {
        return keyValueRepository.getInt(KEY_SYNC_RESPONSE_CODE, 200);
    }
}
