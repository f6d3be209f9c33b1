package app.history.snippets;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.server.auditor.ssh.client.models.SnippetItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the terminal's past commands as unsaved snippet items, one per command, newest last as
 * the source gives them. The item id is the command's place in the list.
 */
public class CommandsLoader extends AsyncTaskLoader<List<SnippetItem>> {

    private final CommandHistoryFragment.CommandSource source;

    public CommandsLoader(Context context, CommandHistoryFragment.CommandSource source) {
        super(context);
        this.source = source;
    }

    @Override
    protected void onStartLoading() {
        forceLoad();
    }

    @Override
    public List<SnippetItem> loadInBackground() {
        List<SnippetItem> items = new ArrayList<>();
        List commands = source.getCommands();
        for (int i = 0; i < commands.size(); i++) {
            items.add(new SnippetItem(String.valueOf(commands.get(i)), i));
        }
        return items;
    }
}
