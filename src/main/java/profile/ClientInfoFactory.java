package profile;

import account.ClientInfoApiClient;
import device.DeviceInfoSource;

/**
 * Constructed by ServiceModule; holds the device info source and API client it is given.
 */
public final class ClientInfoFactory {

    private final DeviceInfoSource deviceInfoSource;
    private final ClientInfoApiClient apiClient;

    public ClientInfoFactory(DeviceInfoSource deviceInfoSource, ClientInfoApiClient apiClient) {
        this.deviceInfoSource = deviceInfoSource;
        this.apiClient = apiClient;
    }
}
