/*
 * Holds one vault record: a local id, a remote id, a nullable originalKey, a name, a role, an
 * isDefault flag and a mutable isChecked flag. equals, hashCode and toString each cover all seven
 * fields. copy builds a new instance through the primary constructor. copy$default and the masked
 * constructor choose per-field values from bit masks, so a caller can supply only some fields.
 */
package app.database;

import tt.t_2;

public final class VaultDbModel {
    private final long localId;
    private final String name;
    private final long remoteId;
    /**
     * The one nullable field: hashCode counts null as 0 and toString prints it as null.
     */
    private final Long originalKey;
    private final String role;
    private final boolean isDefault;
    /**
     * The only non-final field, changed by setChecked. Because equals and hashCode read it, a
     * model used as a key in a hash-based collection is no longer found under its old hash after a
     * change.
     */
    private boolean isChecked;

    public VaultDbModel(long localId, String name, long remoteId, Long originalKey, String role, boolean isDefault, boolean isChecked) {
        t_2.f(name, "name");
        t_2.f(role, "role");
        this.localId = localId;
        this.name = name;
        this.remoteId = remoteId;
        this.originalKey = originalKey;
        this.role = role;
        this.isDefault = isDefault;
        this.isChecked = isChecked;
    }

    /**
     * A set mask bit keeps model's field instead of the argument: 1 localId, 2 name, 4 remoteId, 8
     * originalKey, 16 role, 32 isDefault, 64 isChecked. Example: mask 64 takes six arguments but
     * keeps model.isChecked, and mask 127 yields a copy equal to model.
     */
    public static VaultDbModel copy$default(VaultDbModel model, long localId, String name, long remoteId, Long originalKey, String role, boolean isDefault, boolean isChecked, int mask, Object marker) {
        return model.copy((mask & 1) != 0 ? model.localId : localId, (mask & 2) != 0 ? model.name : name, (mask & 4) != 0 ? model.remoteId : remoteId, (mask & 8) != 0 ? model.originalKey : originalKey, (mask & 16) != 0 ? model.role : role, (mask & 32) != 0 ? model.isDefault : isDefault, (mask & 64) != 0 ? model.isChecked : isChecked);
    }

    public final VaultDbModel copy(long localId, String name, long remoteId, Long originalKey, String role, boolean isDefault, boolean isChecked) {
        t_2.f(name, "name");
        t_2.f(role, "role");
        return new VaultDbModel(localId, name, remoteId, originalKey, role, isDefault, isChecked);
    }

    public final long getLocalId() {
        return this.localId;
    }

    public final String getName() {
        return this.name;
    }

    public final Long getOriginalKey() {
        return this.originalKey;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VaultDbModel)) {
            return false;
        }
        VaultDbModel model = (VaultDbModel)other;
        return this.localId == model.localId && t_2.b(this.name, model.name) && this.remoteId == model.remoteId && t_2.b(this.originalKey, model.originalKey) && t_2.b(this.role, model.role) && this.isDefault == model.isDefault && this.isChecked == model.isChecked;
    }

    public final long getRemoteId() {
        return this.remoteId;
    }

    public final String getRole() {
        return this.role;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    @Override
    public int hashCode() {
        // Folds all seven fields in declaration order with multiplier 31. These are the same
        // fields equals compares, so equal models hash equally.
        int result = ((Long.hashCode(this.localId) * 31 + this.name.hashCode()) * 31 + Long.hashCode(this.remoteId)) * 31;
        Long originalKey = this.originalKey;
        return (((result + (originalKey == null ? 0 : originalKey.hashCode())) * 31 + this.role.hashCode()) * 31 + Boolean.hashCode(this.isDefault)) * 31 + Boolean.hashCode(this.isChecked);
    }

    public final boolean isDefault() {
        return this.isDefault;
    }

    public final void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public String toString() {
        return "VaultDbModel(localId=" + this.localId + ", name=" + this.name + ", remoteId=" + this.remoteId + ", originalKey=" + this.originalKey + ", role=" + this.role + ", isDefault=" + this.isDefault + ", isChecked=" + this.isChecked + ")";
    }

    /**
     * Bit 1 forces localId to 0, bit 32 forces isDefault to false and bit 64 forces isChecked to
     * true; other bits change nothing. Example: mask 97 gives localId 0, isDefault false and
     * isChecked true, whatever those three arguments were.
     */
    public VaultDbModel(long localId, String name, long remoteId, Long originalKey, String role, boolean isDefault, boolean isChecked, int mask, tt.k_2 marker) {
        this((mask & 1) != 0 ? 0L : localId, name, remoteId, originalKey, role, (mask & 32) != 0 ? false : isDefault, (mask & 64) != 0 ? true : isChecked);
    }
}
