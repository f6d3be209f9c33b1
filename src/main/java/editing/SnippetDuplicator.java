package editing;

import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.models.SnippetItem;

/** Duplicates a snippet of the list: a snippet still in the database goes to the screen to be saved as a copy. */
public class SnippetDuplicator {

    /** What the screen hears: onSnippetCopied with the snippet to save as a copy. */
    public interface Callback {
        void onDuplicated();

        void onSnippetCopied(SnippetItem snippetItem);
    }

    private final SnippetDBAdapter snippetAdapter;
    private final Callback callback;

    public SnippetDuplicator(SnippetDBAdapter snippetAdapter, Callback callback) {
        this.snippetAdapter = snippetAdapter;
        this.callback = callback;
    }

    /** A snippet deleted meanwhile (no row under its id) is not copied. */
    public void duplicate(SnippetItem snippetItem) {
        SnippetDBModel original = snippetAdapter.getItemByLocalId(snippetItem.getId());
        if (original == null) {
            return;
        }
        callback.onSnippetCopied(snippetItem);
    }
}
