/*
 * Carries the chain editor's arguments through a Bundle. Callers fill a Builder and call build,
 * toBundle writes each field under a fixed key, and fromBundle reads the keys back into a new
 * instance on the receiving side. Both sides must use the same key strings. A key spelled
 * differently in one of them reads back as null, or as "host" for the chaining type.
 */
package app.args;

import android.os.Bundle;

import com.server.auditor.ssh.client.models.ChainingHost;
import com.server.auditor.ssh.client.models.NavigationLong;

/**
 * The arguments of the chain editor fragment (ChainHostEditor): the vault the chain is edited in,
 * the host (SSH config) whose chain it is, the address the chain ends at, the chain so far and
 * whether a host's or a group's chain is edited.
 */
public final class ChainHostEditorArguments {
    private final NavigationLong encryptedWith;
    private final Long editedHostId;
    private final String finalHostForChain;
    private final ChainingHost chainingHost;
    /**
     * Starts as "host" in the Builder. fromBundle also gives "host" when the key is absent or
     * holds null, so a null from setChainingType(null) survives build but not a trip through a
     * Bundle.
     */
    private final String chainingType;

    private ChainHostEditorArguments(NavigationLong encryptedWith, Long editedHostId, String finalHostForChain,
            ChainingHost chainingHost, String chainingType) {
        this.encryptedWith = encryptedWith;
        this.editedHostId = editedHostId;
        this.finalHostForChain = finalHostForChain;
        this.chainingHost = chainingHost;
        this.chainingType = chainingType;
    }

    public String getFinalHostForChain() {
        return finalHostForChain;
    }

    public ChainingHost getChainingHost() {
        return chainingHost;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("encryptedWith", encryptedWith);
        // The key is left out rather than stored, because putLong takes a primitive. fromBundle's
        // containsKey check turns the missing key back into null.
        if (editedHostId != null) {
            bundle.putLong("editedHostId", editedHostId);
        }
        bundle.putString("finalHostForChain", finalHostForChain);
        // Stored as a Serializable, and fromBundle casts it back to ChainingHost.
        bundle.putSerializable("chainingHost", chainingHost);
        bundle.putString("chainingType", chainingType);
        return bundle;
    }

    public static ChainHostEditorArguments fromBundle(Bundle bundle) {
        return new ChainHostEditorArguments(bundle.getParcelable("encryptedWith"),
                bundle.containsKey("editedHostId") ? bundle.getLong("editedHostId") : null,
                bundle.getString("finalHostForChain"), (ChainingHost) bundle.getSerializable("chainingHost"),
                bundle.getString("chainingType", "host"));
    }

    public static final class Builder {
        private final NavigationLong encryptedWith;
        private Long editedHostId;
        private String finalHostForChain;
        private ChainingHost chainingHost;
        private String chainingType = "host";

        public Builder(NavigationLong encryptedWith) {
            this.encryptedWith = encryptedWith;
        }

        /**
         * Takes a primitive, so editedHostId stays null only when this is never called.
         */
        public Builder setEditedHostId(long editedHostId) {
            this.editedHostId = editedHostId;
            return this;
        }

        public Builder setFinalHostForChain(String finalHostForChain) {
            this.finalHostForChain = finalHostForChain;
            return this;
        }

        public Builder setChainingHost(ChainingHost chainingHost) {
            this.chainingHost = chainingHost;
            return this;
        }

        public Builder setChainingType(String chainingType) {
            this.chainingType = chainingType;
            return this;
        }

        public ChainHostEditorArguments build() {
            return new ChainHostEditorArguments(encryptedWith, editedHostId, finalHostForChain, chainingHost, chainingType);
        }
    }
}
