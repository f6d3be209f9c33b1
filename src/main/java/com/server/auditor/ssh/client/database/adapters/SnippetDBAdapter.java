/*
 * Reads snippet rows through the generic base adapter. It adds a lookup by package id and a
 * conversion of the base class's non-deleted list into SnippetItem objects, which are built one
 * per model in list order.
 */
package com.server.auditor.ssh.client.database.adapters;

import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.models.SnippetItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The table of snippets.
 */
public class SnippetDBAdapter extends DbAdapterAbstract<SnippetDBModel> {

    public SnippetDBAdapter() {
        super(SnippetDBModel.TABLE);
    }

    @Override
    protected SnippetDBModel createItem() {
        return new SnippetDBModel();
    }

    /**
     * Joins the base NOT_DELETED condition to a package-id match. The id is bound as a string
     * parameter (package 7 binds "7"), so no value is spliced into the SQL text.
     */
    public List<SnippetDBModel> getSnippetModelsByPackageId(long packageId) {
        return query(NOT_DELETED + " AND " + SnippetDBModel.COLUMN_PACKAGE_ID + " = ?", String.valueOf(packageId));
    }

    /** Every snippet not deleted, as the snippets list shows it. */
    public List<SnippetItem> getAllSnippetItems() {
        // An empty table gives an empty list, not null.
        List<SnippetItem> items = new ArrayList<>();
        for (SnippetDBModel snippet : getItemListWhichNotDeleted()) {
            items.add(new SnippetItem(snippet));
        }
        return items;
    }
}
