/*
 * Holds one team record as thirteen immutable fields, with value semantics defined over all of
 * them. equals, hashCode and toString each walk the fields in the constructor's parameter order,
 * not in declaration order. hashCode dereferences owner, name, teamPermissions and
 * encryptionSchema directly, so those must be non-null. ownerName, ownerLatestActivity and
 * pendingAction may be null and hash as 0.
 */
package team;

import java.util.List;

import tt.Intrinsics;

public final class TeamResponse2 {

    /**
     * Has no getter; only equals, hashCode and toString read it.
     */
    private final String encryptionSchema;

    private final int id;

    private final String name;

    private final String owner;

    private final String ownerLatestActivity;

    private final String ownerName;

    private final boolean isOwner;

    private final int membersCount;

    private final String pendingAction;

    private final int slotsCount;

    /**
     * Raw List whose reference is stored as given, so later changes to that list also change this
     * object's hashCode and toString output.
     */
    private final List teamPermissions;

    private final boolean twoFactorAuth;

    private final int ownerId;

    /**
     * Parameter order differs from field declaration order, and callers pass values by position,
     * for example ownerId fifth and name tenth.
     */
    public TeamResponse2(int id, String owner, String ownerName, String ownerLatestActivity, int ownerId, boolean isOwner, String pendingAction, int membersCount, int slotsCount, String name, boolean twoFactorAuth, List teamPermissions, String encryptionSchema) {
        Intrinsics.f(owner, "owner");
        Intrinsics.f(name, "name");
        Intrinsics.f(teamPermissions, "teamPermissions");
        Intrinsics.f(encryptionSchema, "encryptionSchema");
        this.id = id;
        this.owner = owner;
        this.ownerName = ownerName;
        this.ownerLatestActivity = ownerLatestActivity;
        this.ownerId = ownerId;
        this.isOwner = isOwner;
        this.pendingAction = pendingAction;
        this.membersCount = membersCount;
        this.slotsCount = slotsCount;
        this.name = name;
        this.twoFactorAuth = twoFactorAuth;
        this.teamPermissions = teamPermissions;
        this.encryptionSchema = encryptionSchema;
    }

    public final int getId() {
        return this.id;
    }

    public final int getMembersCount() {
        return this.membersCount;
    }

    public final String getName() {
        return this.name;
    }

    public final String getOwner() {
        return this.owner;
    }

    public final int getOwnerId() {
        return this.ownerId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TeamResponse2)) {
            return false;
        }
        TeamResponse2 other = (TeamResponse2) obj;
        // Primitive fields are compared with == and the reference fields through Intrinsics.b, and
        // the chain stops at the first mismatch.
        return this.id == other.id && Intrinsics.b(this.owner, other.owner) && Intrinsics.b(this.ownerName, other.ownerName) && Intrinsics.b(this.ownerLatestActivity, other.ownerLatestActivity) && this.ownerId == other.ownerId && this.isOwner == other.isOwner && Intrinsics.b(this.pendingAction, other.pendingAction) && this.membersCount == other.membersCount && this.slotsCount == other.slotsCount && Intrinsics.b(this.name, other.name) && this.twoFactorAuth == other.twoFactorAuth && Intrinsics.b(this.teamPermissions, other.teamPermissions) && Intrinsics.b(this.encryptionSchema, other.encryptionSchema);
    }

    public final String getOwnerLatestActivity() {
        return this.ownerLatestActivity;
    }

    public final String getOwnerName() {
        return this.ownerName;
    }

    @Override
    public int hashCode() {
        // Uses the usual fold with a multiplier of 31, which wraps silently on int overflow. For
        // example, with id 1 and owner "a" this gives (1 * 31 + 97) * 31 = 3968; a null ownerName
        // then adds 0, so withOwnerName = 3968 * 31 = 123008.
        int prefixHash = ((Integer.hashCode(this.id) * 31) + this.owner.hashCode()) * 31;
        String ownerName = this.ownerName;
        int withOwnerName = (prefixHash + (ownerName == null ? 0 : ownerName.hashCode())) * 31;
        String ownerLatestActivity = this.ownerLatestActivity;
        int withOwnerFlag = (((((withOwnerName + (ownerLatestActivity == null ? 0 : ownerLatestActivity.hashCode())) * 31) + Integer.hashCode(this.ownerId)) * 31) + Boolean.hashCode(this.isOwner)) * 31;
        String pendingAction = this.pendingAction;
        // pendingAction contributes 0 when null; the remaining fields, ending with
        // encryptionSchema, are folded in without null checks.
        return ((((((((((((withOwnerFlag + (pendingAction != null ? pendingAction.hashCode() : 0)) * 31) + Integer.hashCode(this.membersCount)) * 31) + Integer.hashCode(this.slotsCount)) * 31) + this.name.hashCode()) * 31) + Boolean.hashCode(this.twoFactorAuth)) * 31) + this.teamPermissions.hashCode()) * 31) + this.encryptionSchema.hashCode();
    }

    public final String getPendingAction() {
        return this.pendingAction;
    }

    public final int getSlotsCount() {
        return this.slotsCount;
    }

    public final List getTeamPermissions() {
        return this.teamPermissions;
    }

    public final boolean getTwoFactorAuth() {
        return this.twoFactorAuth;
    }

    public final boolean isOwner() {
        return this.isOwner;
    }

    @Override
    public String toString() {
        // The output is labelled TeamResponseGrpc rather than with the class name, so logs show
        // that prefix.
        return "TeamResponseGrpc(id=" + this.id + ", owner=" + this.owner + ", ownerName=" + this.ownerName + ", ownerLatestActivity=" + this.ownerLatestActivity + ", ownerId=" + this.ownerId + ", isOwner=" + this.isOwner + ", pendingAction=" + this.pendingAction + ", membersCount=" + this.membersCount + ", slotsCount=" + this.slotsCount + ", name=" + this.name + ", twoFactorAuth=" + this.twoFactorAuth + ", teamPermissions=" + this.teamPermissions + ", encryptionSchema=" + this.encryptionSchema + ")";
    }
}
