/*
 * Static predicates that classify vault records and sum up the checked state of a list of them.
 * The member checks all need a non-null original key and a false isDefault, then split on whether
 * getRole() equals "Owner"; a null role counts as not "Owner". isOwnerModel first maps an API
 * model through toMember, so it sees only what toMember copies.
 */
package app.vault.members;

import app.database.VaultDbModel;

import com.server.auditor.ssh.client.synchronization.api.models.VaultApiModel;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class VaultMemberRoles {
    /**
     * True only when every element's isChecked() is true; an empty list gives true at once, and
     * the loop stops at the first unchecked record.
     */
    public static final boolean allUnmarked(List<VaultDbModel> vaultDbModelList) {
        Intrinsics.checkNotNullParameter(vaultDbModelList, "<this>");
        if (vaultDbModelList != null && vaultDbModelList.isEmpty()) {
            return true;
        }
        Iterator<VaultDbModel> iterator = vaultDbModelList.iterator();
        while (iterator.hasNext()) {
            if (!iterator.next().isChecked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * True only when no element is checked; an empty list also gives true, so both list methods
     * agree only on empty input or on a list where every flag has the same value.
     */
    public static final boolean noneMarked(List<VaultDbModel> vaultDbModelList) {
        Intrinsics.checkNotNullParameter(vaultDbModelList, "<this>");
        if (vaultDbModelList != null && vaultDbModelList.isEmpty()) {
            return true;
        }
        Iterator<VaultDbModel> iterator = vaultDbModelList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isChecked()) {
                return false;
            }
        }
        return true;
    }

    public static final boolean isNonOwnerMember(VaultDbModel vaultDbModel) {
        Intrinsics.checkNotNullParameter(vaultDbModel, "<this>");
        // For example, a keyed, non-default record with role "Viewer" or null gives true here and
        // false in isOwnerMember; with role "Owner" the results swap.
        return vaultDbModel.getOriginalKey() != null && !vaultDbModel.isDefault() && !Intrinsics.areEqual(vaultDbModel.getRole(), "Owner");
    }

    /** A member who is not the vault's owner sees the vault with limited access. */
    public static final boolean hasLimitedAccess(VaultDbModel vaultDbModel) {
        return isNonOwnerMember(vaultDbModel);
    }

    public static final boolean isOwnerModel(VaultApiModel vaultApiModel) {
        Intrinsics.checkNotNullParameter(vaultApiModel, "<this>");
        // The result depends on toMember carrying the key, role and default flag across.
        return isOwnerMember(toMember(vaultApiModel));
    }

    public static final boolean isOwnerMember(VaultDbModel vaultDbModel) {
        Intrinsics.checkNotNullParameter(vaultDbModel, "<this>");
        return vaultDbModel.getOriginalKey() != null && !vaultDbModel.isDefault() && Intrinsics.areEqual(vaultDbModel.getRole(), "Owner");
    }

    public static final boolean isFixedGroup(VaultDbModel vaultDbModel) {
        Intrinsics.checkNotNullParameter(vaultDbModel, "<this>");
        return vaultDbModel.getLocalId() == -1024L;
    }

    public static final boolean isInactive(VaultDbModel vaultDbModel) {
        Intrinsics.checkNotNullParameter(vaultDbModel, "<this>");
        return vaultDbModel.isDefault();
    }

    public static final VaultDbModel toMember(VaultApiModel vaultApiModel) {
        Intrinsics.checkNotNullParameter(vaultApiModel, "<this>");
        // Local id is set to 0 and the arguments after isDefault are constants, so only the API
        // model's name, id, key, role and default flag reach the result.
        return new VaultDbModel(0L, vaultApiModel.getName(), vaultApiModel.getId(), vaultApiModel.getOriginalKey(), vaultApiModel.getRole(), vaultApiModel.isDefault(), false, 65, null);
    }
}
