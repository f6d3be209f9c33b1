/*
 * Reads host group rows through the shared adapter base. Its one query lists the non-deleted
 * groups whose parent_group_id equals a given group's local id.
 */
package com.server.auditor.ssh.client.database.adapters;

import com.server.auditor.ssh.client.database.models.GroupDBModel;

import java.util.List;

/**
 * The table of host groups.
 */
public class GroupDBAdapter extends DbAdapterAbstract<GroupDBModel> {

    public GroupDBAdapter() {
        super(GroupDBModel.TABLE);
    }

    @Override
    protected GroupDBModel createItem() {
        return new GroupDBModel();
    }

    /** The groups directly inside groupId. */
    public List<GroupDBModel> getItemsListByGroupId(long groupId) {
        // A group whose parent_group_id is null never matches "= ?", so top-level groups are
        // returned for no value of groupId.
        return query(NOT_DELETED + " AND " + GroupDBModel.COLUMN_PARENT_GROUP_ID + " = ?", String.valueOf(groupId));
    }
}
