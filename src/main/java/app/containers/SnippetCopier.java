/*
 * Wraps one SnippetDBModel, fixed at construction, as a list item; SnippetCopierHolder reads it
 * back through getSnippet, and its view type is always 0.
 */
package app.containers;

import com.server.auditor.ssh.client.database.models.SnippetDBModel;

/** A snippet row. */
public final class SnippetCopier extends ContainerItem {
    private final SnippetDBModel snippet;

    public SnippetCopier(SnippetDBModel snippet) {
        this.snippet = snippet;
    }

    public SnippetDBModel getSnippet() {
        return snippet;
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
