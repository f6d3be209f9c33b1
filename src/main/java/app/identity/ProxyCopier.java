package app.identity;

import android.os.Bundle;

import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData;

/**
 * The arguments of the biometric key flow (FragmentNavigationContainerActivity, "biometricKeyFlow"):
 * the key to edit and the request id that the flow's analytics events share, as intent extras.
 */
public final class ProxyCopier {

    private final EditKeyData keyData;
    private final String requestId;

    private ProxyCopier(EditKeyData keyData, String requestId) {
        this.keyData = keyData;
        this.requestId = requestId;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("sshKeyId", keyData.getId());
        bundle.putString("action", keyData.getAction());
        bundle.putString("certificate", keyData.getCertificate());
        bundle.putString("requestId", requestId);
        return bundle;
    }

    public static final class Builder {
        private final EditKeyData keyData;
        private final String requestId;

        public Builder(EditKeyData keyData, String requestId) {
            this.keyData = keyData;
            this.requestId = requestId;
        }

        public ProxyCopier build() {
            return new ProxyCopier(keyData, requestId);
        }
    }
}
