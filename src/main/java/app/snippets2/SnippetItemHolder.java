/*
 * Wraps a single SnippetItem in one public final field.
 */
package app.snippets2;

import com.server.auditor.ssh.client.models.SnippetItem;

public final class SnippetItemHolder {

    public final SnippetItem snippetItem;

    public SnippetItemHolder(SnippetItem snippetItem) {
        this.snippetItem = snippetItem;
    }
}
