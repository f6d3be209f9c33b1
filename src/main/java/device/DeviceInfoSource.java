package device;

import com.server.auditor.ssh.client.synchronization.api.models.MobileDeviceHelper;
import storage.KeyValueStorage;

/**
 * Constructed by ServiceModule; holds the device helper and storage it is given.
 */
public final class DeviceInfoSource {

    private final MobileDeviceHelper helper;
    private final KeyValueStorage keyValueStorage;

    public DeviceInfoSource(MobileDeviceHelper helper, KeyValueStorage keyValueStorage) {
        this.helper = helper;
        this.keyValueStorage = keyValueStorage;
    }
}
