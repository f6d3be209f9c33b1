/*
 * Reads snippet package rows through the generic base adapter. It turns the base class's
 * non-deleted list into PackageItem objects, one per model, in the order the base returns them.
 */
package com.server.auditor.ssh.client.database.adapters;

import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel;
import com.server.auditor.ssh.client.models.PackageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The table of snippet packages.
 */
public class SnippetPackageDBAdapter extends DbAdapterAbstract<SnippetPackageDBModel> {

    public SnippetPackageDBAdapter() {
        super(SnippetPackageDBModel.TABLE);
    }

    @Override
    protected SnippetPackageDBModel createItem() {
        return new SnippetPackageDBModel();
    }

    /** Every package not deleted, as the snippets list shows it. */
    public List<PackageItem> getAllPackageItems() {
        // The list is returned even when empty, so callers need no null check.
        List<PackageItem> items = new ArrayList<>();
        for (SnippetPackageDBModel snippetPackage : getItemListWhichNotDeleted()) {
            items.add(new PackageItem(snippetPackage));
        }
        return items;
    }
}
