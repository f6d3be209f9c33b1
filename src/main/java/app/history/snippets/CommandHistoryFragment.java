/*
 * Shows the terminal command history in a RecyclerView and lets the user pick commands to save as
 * snippets. A loader with id 2 pulls the list from the screen view model through CommandSource,
 * and each result is passed to the adapter and the empty view. A tap either reports the item to
 * the view model or, in selection mode, changes the adapter's selection. The fragment is its own
 * ActionModeManager callback: onStarted turns selection mode on, onAttached pushes a count title
 * to the view model's menu state, and onResumed turns the mode off and clears that state. The
 * adapter is created in onCreateView, so the menu, click and selection callbacks expect the view
 * to exist first.
 */
package app.history.snippets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.models.SnippetItem;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.TerminalHistoryScreenViewModel;

import app.common.g_2;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import app.emptystate.ComposeEmptyViewHolder;

import history.ActionModeManager;

import app.di.AppComponents;

import app.snippets2.SnippetItemHolder;

import app.listeners.OnItemClickListener;
import app.listeners.OnItemLongClickListener;

public class CommandHistoryFragment extends Fragment implements ActionModeManager.ActionModeCallback, LoaderManager.LoaderCallbacks {

    /**
     * Built in setupRecyclerView during onCreateView; every method that reads it needs the view to
     * have been created.
     */
    private CommandHistoryAdapter adapter;
    /**
     * Filled lazily by obtainViewModel; read it through that method rather than directly.
     */
    private TerminalHistoryScreenViewModel viewModel;
    /**
     * True from onStarted until onResumed. It decides whether a tap selects or opens an item, and
     * it stops startSelection from starting the mode again.
     */
    private boolean selectionMode = false;
    /**
     * Stays true until the first load result arrives, so the empty view is not shown before any
     * data has loaded.
     */
    private boolean firstLoad = true;
    protected ActionModeManager selectionTracker = new ActionModeManager();
    /**
     * Set when startSelection opens the mode and cleared by the next tap or long press. It lets
     * the long press that started the mode attach even when no row ends up counted as selected.
     */
    private boolean pendingSelection;
    private boolean loaderStarted = false;
    /**
     * Stays null when the layout has no empty_view_container or getEmptyLayoutId returns 0.
     */
    private ComposeEmptyViewHolder emptyViewHolder;

    private OnItemClickListener createOnItemClickListener() {
        return this::onItemClick;
    }

    private OnItemLongClickListener createOnItemLongClickListener() {
        return this::onItemLongClick;
    }

    @Override
    public void onStarted() {
        selectionMode = true;
    }

    /**
     * Returns the cached view model from getCached() when there is one, and otherwise a
     * fragment-scoped one from ViewModelProvider. The result is kept in viewModel, so later calls
     * skip both lookups.
     */
    private TerminalHistoryScreenViewModel obtainViewModel() {
        if (viewModel == null) {
            TerminalHistoryScreenViewModel cachedViewModel = TerminalHistoryScreenViewModel.Companion.getCached();
            if (cachedViewModel != null) {
                viewModel = cachedViewModel;
            } else {
                viewModel = new ViewModelProvider(this).get(TerminalHistoryScreenViewModel.class);
            }
        }
        return viewModel;
    }

    @Override
    public void onAttached() {
        MenuBuilder menu = new MenuBuilder(requireContext());
        requireActivity().getMenuInflater().inflate(R.menu.editor_menu, menu);
        // Worked: 0 selected gives the plain add-to-snippets title; 3 selected gives the _d string
        // formatted with 3.
        int selectedCount = adapter.getSelectedCount();
        String title;
        if (selectedCount == 0) {
            title = getString(R.string.history_commands_add_to_snippets);
        } else {
            title = getString(R.string.history_commands_add_to_snippets_d, selectedCount);
        }
        obtainViewModel().sendFragmentAction(
                new TerminalHistoryScreenViewModel.Action.SetMenuState(
                        new TerminalHistoryScreenViewModel.MenuState.Title(title)
                )
        );
    }

    /**
     * Does nothing outside selection mode; otherwise it calls selectionTracker.resume with this
     * fragment as the callback.
     */
    public void finishSelection() {
        if (selectionMode) {
            selectionTracker.resume(this);
        }
    }

    private Loader initLoader() {
        // LoaderManager.initLoader reuses an existing loader with id 2 instead of creating
        // another, so a call on each resume keeps one loader.
        return getLoaderManager().initLoader(2, null, this);
    }

    public int getEmptyLayoutId() {
        return R.layout.command_history_empty_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, so this is where the view model is first created or
        // fetched. ComposeActionsBinder gets this fragment and the view model's compose actions.
        ComposeActionsBinder.bind(this, obtainViewModel().getComposeActions());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.terminal_history_contextual_menu, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem createSnippetItem = menu.findItem(R.id.create_snippet_from_history);
        // Only ever hides the item, and only when the list is empty; with one or more rows it
        // stays as inflated.
        if (createSnippetItem != null && adapter.getItemCount() < 1) {
            createSnippetItem.setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.create_snippet_from_history) {
            startSelection();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.history_commands_list_layout, container, false);
        ViewGroup emptyContainer = mainView.findViewById(R.id.empty_view_container);
        // Both checks must pass; otherwise emptyViewHolder stays null.
        if (getEmptyLayoutId() != 0 && emptyContainer != null) {
            emptyViewHolder = new ComposeEmptyViewHolder(inflater.inflate(getEmptyLayoutId(), emptyContainer));
            emptyViewHolder.setHint(R.string.empty_hint_command_history);
            // Starts with false, the same flag that updateCommands later computes from an empty
            // list after the first load.
            emptyViewHolder.update(false, null);
        }
        // Creates the adapter, which must happen before the view is returned because the menu and
        // selection callbacks read it.
        setupRecyclerView(mainView);
        return mainView;
    }

    private void onItemClick(int position) {
        // In selection mode a tap edits the selection. If no row is left selected, the mode ends
        // through resume and the adapter's selection is cleared; otherwise
        // selectionTracker.attach(this) is called.
        if (selectionMode) {
            pendingSelection = false;
            adapter.setSelected(position);
            adapter.notifyItemChanged(position);
            if (adapter.getSelectedCount() == 0) {
                selectionTracker.resume(this);
                adapter.clearSelection();
            } else {
                selectionTracker.attach(this);
            }
        } else {
            // Outside selection mode, the item at the position is sent to the view model as
            // ItemClicked.
            SnippetItem itemModel = adapter.getItem(position);
            obtainViewModel().sendFragmentAction(
                    new TerminalHistoryScreenViewModel.Action.ItemClicked(itemModel)
            );
        }
    }

    private boolean onItemLongClick(int position) {
        // The row is marked before startSelection, so the selection already exists when the
        // adapter switches mode and rebinds every row.
        adapter.setSelected(position);
        adapter.notifyItemChanged(position);
        startSelection();
        // Worked: a long press on row 4 outside selection mode marks row 4 and startSelection sets
        // pendingSelection. The else branch therefore attaches and clears the flag, even if the
        // count read 0.
        if (adapter.getSelectedCount() == 0 && !pendingSelection) {
            selectionTracker.resume(this);
            adapter.clearSelection();
        } else {
            selectionTracker.attach(this);
            pendingSelection = false;
        }
        // The long press is always consumed.
        return true;
    }

    public void startSelection() {
        // Guarded by selectionMode, which only onStarted sets true, so a second call while
        // selecting changes nothing.
        if (!selectionMode) {
            pendingSelection = true;
            selectionTracker.start(this);
            adapter.enableSelectionMode();
            // A full rebind is used so every row redraws for selection mode.
            adapter.notifyDataSetChanged();
        }
    }

    protected void setupRecyclerView(View view) {
        // Each call makes a new adapter whose listeners route back to onItemClick and
        // onItemLongClick.
        adapter = new CommandHistoryAdapter(createOnItemClickListener(), createOnItemLongClickListener());
        RecyclerView listView = view.findViewById(R.id.listView);
        listView.setAdapter(adapter);
        listView.setItemAnimator(new DefaultItemAnimator());
        listView.addItemDecoration(new HistoryItemDecoration(getActivity()));
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    public boolean isLoaderStarted() {
        return loaderStarted;
    }

    /**
     * Only R.id.save is handled; any other id returns false.
     */
    public boolean onActionItemClicked(int actionItemResId) {
        boolean actionHandled = false;
        List<Integer> selectedItems = adapter.getSelectedItems();

        if (actionItemResId == R.id.save) {
            actionHandled = true;
            int selectedSize = selectedItems.size();
            if (selectedSize > 0) {
                // The message is formatted with the count before saving; for example, 2 selected
                // items puts 2 into the plurals pattern.
                String message = MessageFormat.format(getString(R.string.command_has_been_saved_plurals), selectedSize);

                // Each selected position is looked up in the adapter's current items and saved
                // with its own postItem call.
                for (Integer position : selectedItems) {
                    addItemToSnippets(adapter.getItem(position));
                }

                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }
            // Selection ends after a save even when nothing was selected.
            selectionTracker.resume(this);
        }
        return actionHandled;
    }

    @Override
    public void onResumed() {
        // Cleared before the event is built, so SelectionModeChangedEvent carries false.
        selectionMode = false;
        adapter.disableSelectionMode();
        adapter.notifyDataSetChanged();
        g_2.a().k(new SelectionModeChangedEvent(selectionMode));
        // Replaces the count title from onAttached with the Empty menu state.
        obtainViewModel().sendFragmentAction(
                new TerminalHistoryScreenViewModel.Action.SetMenuState(TerminalHistoryScreenViewModel.MenuState.Empty.INSTANCE)
        );
    }

    private void addItemToSnippets(SnippetItem itemModel) {
        // The new snippet is built from only the title and script of the history item.
        AppComponents.getDatabaseComponent().getSnippetsRepository()
                .postItem(new SnippetDBModel(itemModel.getTitle(), itemModel.getScript()));

        // SnippetItemHolder is the type that SnippetsFragment.onSnippetCreated subscribes to.
        g_2.a().k(new SnippetItemHolder(itemModel));
    }

    protected void updateCommands(List commands) {
        adapter.setItems(commands);
        adapter.notifyDataSetChanged();
        // The empty view shows only for an empty list after the first load; before that, an empty
        // list keeps it hidden.
        emptyViewHolder.update(commands.isEmpty() && !firstLoad, null);
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        // id and args are ignored; the loader reads commands from the view model through
        // CommandSource.
        return new CommandsLoader(getActivity(), new CommandSource());
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        handleLoadedCommands(loader, (List) data);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        // Clears the adapter, and once firstLoad is false this also shows the empty view.
        updateCommands(new ArrayList<>());
    }

    protected void handleLoadedCommands(Loader loader, List commands) {
        // Cleared before updateCommands so that an empty first result shows the empty view;
        // swapping these two lines would keep it hidden on that load.
        firstLoad = false;
        updateCommands(commands);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoaderStarted()) {
            initLoader();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    class CommandSource {
        /**
         * Reads through obtainViewModel, so the loader gets commands from the same view model the
         * fragment uses.
         */
        List getCommands() {
            return obtainViewModel().getCommands();
        }
    }
}
