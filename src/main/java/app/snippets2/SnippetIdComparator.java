/*
 * Orders SnippetItems by id, low to high or high to low as chosen at construction.
 */
package app.snippets2;

import com.server.auditor.ssh.client.models.SnippetItem;

import java.util.Comparator;

public class SnippetIdComparator implements Comparator<SnippetItem> {

    private final boolean ascending;

    public SnippetIdComparator(boolean ascending) {
        this.ascending = ascending;
    }

    @Override
    public int compare(SnippetItem o1, SnippetItem o2) {
        // Descending swaps the operands, so ids 3 and 7 put 7 first.
        if (!ascending) {
            return Long.valueOf(o2.getId()).compareTo(o1.getId());
        } else {
            return Long.valueOf(o1.getId()).compareTo(o2.getId());
        }
    }
}
