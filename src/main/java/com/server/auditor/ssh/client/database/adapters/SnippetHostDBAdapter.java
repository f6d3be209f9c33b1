package com.server.auditor.ssh.client.database.adapters;

import com.server.auditor.ssh.client.database.models.SnippetHostDBModel;

import java.util.List;

/**
 * The table of links between snippets and hosts.
 */
public class SnippetHostDBAdapter extends DbAdapterAbstract<SnippetHostDBModel> {

    public SnippetHostDBAdapter() {
        super(SnippetHostDBModel.TABLE);
    }

    @Override
    protected SnippetHostDBModel createItem() {
        return new SnippetHostDBModel();
    }

    /** The links of the snippet snippetId to the hosts it runs on. */
    public List<SnippetHostDBModel> getSnippetHostsBySnippetId(long snippetId) {
        return query(NOT_DELETED + " AND " + SnippetHostDBModel.COLUMN_SNIPPET_ID + " = ?", String.valueOf(snippetId));
    }
}
