/*
 * Carries the arguments of the SSH key host selector screen between a Bundle and typed getters,
 * holding them in one map keyed by the bundle keys. fromBundle requires the key model and fills
 * the three optional values with defaults when they are absent: -1 for the attach-only id, false
 * for the biometric flag and -1024 for encryptedWith. Builder stores the model and any values that
 * are set, and toBundle writes the map back using the same defaults for missing entries. equals,
 * hashCode and toString read the values through the getters.
 */
package app.keys;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.server.auditor.ssh.client.database.models.SshKeyDBModel;

import java.io.Serializable;
import java.util.HashMap;

public class SshKeyHostSelectorScreenArgs implements NavArgs {
    /**
     * The getters cast and unbox entries from this map, so each entry must hold the type its
     * getter expects.
     */
    private final HashMap arguments = new HashMap();

    public static SshKeyHostSelectorScreenArgs fromBundle(Bundle bundle) {
        SshKeyHostSelectorScreenArgs sshKeyHostSelectorScreenArgs = new SshKeyHostSelectorScreenArgs();
        // The class loader is set before reading so the bundle can rebuild the model with this
        // app's classes.
        bundle.setClassLoader(SshKeyHostSelectorScreenArgs.class.getClassLoader());
        if (!bundle.containsKey("sshKeyModel")) {
            throw new IllegalArgumentException("Required argument \"sshKeyModel\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(SshKeyDBModel.class) || Serializable.class.isAssignableFrom(SshKeyDBModel.class)) {
            // bundle.get returns the stored object as is, so a value of another type fails at this
            // cast.
            SshKeyDBModel sshKeyDBModel = (SshKeyDBModel) bundle.get("sshKeyModel");
            sshKeyHostSelectorScreenArgs.arguments.put("sshKeyModel", sshKeyDBModel);
            if (bundle.containsKey("sshKeyAttachOnlyId")) {
                sshKeyHostSelectorScreenArgs.arguments.put("sshKeyAttachOnlyId", Long.valueOf(bundle.getLong("sshKeyAttachOnlyId")));
            } else {
                sshKeyHostSelectorScreenArgs.arguments.put("sshKeyAttachOnlyId", -1L);
            }
            if (bundle.containsKey("sshKeyAttachOnlyIsBiometric")) {
                sshKeyHostSelectorScreenArgs.arguments.put("sshKeyAttachOnlyIsBiometric", Boolean.valueOf(bundle.getBoolean("sshKeyAttachOnlyIsBiometric")));
            } else {
                sshKeyHostSelectorScreenArgs.arguments.put("sshKeyAttachOnlyIsBiometric", false);
            }
            if (bundle.containsKey("sshKeyEncryptedWith")) {
                sshKeyHostSelectorScreenArgs.arguments.put("sshKeyEncryptedWith", Long.valueOf(bundle.getLong("sshKeyEncryptedWith")));
            } else {
                sshKeyHostSelectorScreenArgs.arguments.put("sshKeyEncryptedWith", -1024L);
            }
            return sshKeyHostSelectorScreenArgs;
        } else {
            throw new UnsupportedOperationException(SshKeyDBModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    public long getAttachOnlyId() {
        return (Long) this.arguments.get("sshKeyAttachOnlyId");
    }

    public boolean isAttachOnlyBiometric() {
        return (Boolean) this.arguments.get("sshKeyAttachOnlyIsBiometric");
    }

    public long getEncryptedWith() {
        return (Long) this.arguments.get("sshKeyEncryptedWith");
    }

    public SshKeyDBModel getKeyModel() {
        return (SshKeyDBModel) this.arguments.get("sshKeyModel");
    }

    /**
     * Every key is written. Absent entries get the fromBundle defaults, so an instance built with
     * only a model yields a bundle with all four keys, and fromBundle on that bundle returns fully
     * filled args.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("sshKeyModel")) {
            SshKeyDBModel sshKeyDBModel = (SshKeyDBModel) this.arguments.get("sshKeyModel");
            // A null model takes the Parcelable branch because casting null always succeeds, so it
            // is written as a null parcelable.
            if (Parcelable.class.isAssignableFrom(SshKeyDBModel.class) || sshKeyDBModel == null) {
                bundle.putParcelable("sshKeyModel", (Parcelable) Parcelable.class.cast(sshKeyDBModel));
            } else if (Serializable.class.isAssignableFrom(SshKeyDBModel.class)) {
                bundle.putSerializable("sshKeyModel", (Serializable) Serializable.class.cast(sshKeyDBModel));
            } else {
                throw new UnsupportedOperationException(SshKeyDBModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("sshKeyAttachOnlyId")) {
            bundle.putLong("sshKeyAttachOnlyId", ((Long) this.arguments.get("sshKeyAttachOnlyId")).longValue());
        } else {
            bundle.putLong("sshKeyAttachOnlyId", -1L);
        }
        if (this.arguments.containsKey("sshKeyAttachOnlyIsBiometric")) {
            bundle.putBoolean("sshKeyAttachOnlyIsBiometric", ((Boolean) this.arguments.get("sshKeyAttachOnlyIsBiometric")).booleanValue());
        } else {
            bundle.putBoolean("sshKeyAttachOnlyIsBiometric", false);
        }
        if (this.arguments.containsKey("sshKeyEncryptedWith")) {
            bundle.putLong("sshKeyEncryptedWith", ((Long) this.arguments.get("sshKeyEncryptedWith")).longValue());
        } else {
            bundle.putLong("sshKeyEncryptedWith", -1024L);
        }
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            SshKeyHostSelectorScreenArgs sshKeyHostSelectorScreenArgs = (SshKeyHostSelectorScreenArgs) obj;
            // Each value is compared only after both sides agree on whether its key is present.
            if (this.arguments.containsKey("sshKeyModel") != sshKeyHostSelectorScreenArgs.arguments.containsKey("sshKeyModel")) {
                return false;
            }
            if (getKeyModel() == null ? sshKeyHostSelectorScreenArgs.getKeyModel() != null : !getKeyModel().equals(sshKeyHostSelectorScreenArgs.getKeyModel())) {
                return false;
            }
            if (this.arguments.containsKey("sshKeyAttachOnlyId") != sshKeyHostSelectorScreenArgs.arguments.containsKey("sshKeyAttachOnlyId")) {
                return false;
            }
            if (getAttachOnlyId() != sshKeyHostSelectorScreenArgs.getAttachOnlyId()) {
                return false;
            }
            if (this.arguments.containsKey("sshKeyAttachOnlyIsBiometric") != sshKeyHostSelectorScreenArgs.arguments.containsKey("sshKeyAttachOnlyIsBiometric")) {
                return false;
            }
            if (isAttachOnlyBiometric() != sshKeyHostSelectorScreenArgs.isAttachOnlyBiometric()) {
                return false;
            }
            if (this.arguments.containsKey("sshKeyEncryptedWith") != sshKeyHostSelectorScreenArgs.arguments.containsKey("sshKeyEncryptedWith")) {
                return false;
            }
            return getEncryptedWith() == sshKeyHostSelectorScreenArgs.getEncryptedWith();
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int i = 0;
        // Uses the usual 31-multiplier scheme and folds each long as (int)(v ^ (v >>> 32)). For
        // the default attach-only id -1, this is 0xFFFFFFFF00000000 cut to int, which is 0. A null
        // model adds 0.
        int hashCode = (31 * ((getKeyModel() != null ? getKeyModel().hashCode() : 0) + 31)) + ((int) (getAttachOnlyId() ^ (getAttachOnlyId() >>> 32)));
        if (isAttachOnlyBiometric()) {
            i = 1;
        }
        // The biometric flag adds 1 when true and 0 when false before the final mix with
        // encryptedWith.
        return (31 * ((31 * hashCode) + i)) + ((int) (getEncryptedWith() ^ (getEncryptedWith() >>> 32)));
    }

    @Override
    public String toString() {
        return "SshKeyHostSelectorScreenArgs{sshKeyModel=" + getKeyModel() + ", sshKeyAttachOnlyId=" + getAttachOnlyId() + ", sshKeyAttachOnlyIsBiometric=" + isAttachOnlyBiometric() + ", sshKeyEncryptedWith=" + getEncryptedWith() + "}";
    }

    private SshKeyHostSelectorScreenArgs() {
    }

    public static final class Builder {
        /**
         * Starts out holding only the model; the setters add the optional entries.
         */
        private final HashMap arguments;

        public Builder(SshKeyDBModel keyModel) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.put("sshKeyModel", keyModel);
        }

        public SshKeyHostSelectorScreenArgs build() {
            // The built instance copies this map, so later setter calls on the Builder do not
            // change it.
            return new SshKeyHostSelectorScreenArgs(this.arguments);
        }

        public Builder setAttachOnlyId(long attachOnlyId) {
            this.arguments.put("sshKeyAttachOnlyId", attachOnlyId);
            return this;
        }

        public Builder setAttachOnlyBiometric(boolean attachOnlyBiometric) {
            this.arguments.put("sshKeyAttachOnlyIsBiometric", attachOnlyBiometric);
            return this;
        }

        public Builder setEncryptedWith(long encryptedWith) {
            this.arguments.put("sshKeyEncryptedWith", encryptedWith);
            return this;
        }
    }

    /**
     * Called only from Builder.build.
     */
    private SshKeyHostSelectorScreenArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }
}
