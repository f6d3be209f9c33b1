/*
 * Shows the user's tags in a list, lets the user select, edit or remove them through a presenter,
 * and keeps a shared view model in step with what is selected. On view creation the presenter is
 * asked to load tags, and it answers through onTagListLoaded, which builds the adapter and wires
 * click, long-click and swipe gestures back to the presenter. Selection changes flow out to the
 * view model as tag ids, while events from the view model's flow drive the presenter to add or
 * rename a tag or show the empty state. The binding exists only between onCreateView and
 * onDestroyView.
 */
package app.hosts.nsd

import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ThemeColors
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.TagsManagerView
import com.server.auditor.ssh.client.database.models.TagDBModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.TagSelectScreenViewModel
import com.server.auditor.ssh.client.presenters.TagsManagerScreenPresenter
import adapters.SwipeCallback
import adapters.SwipeDragHelper
import adapters.TagsAdapter
import coroutines.launch
import kotlinx.coroutines.launch
import moxy.MvpAppCompatFragment
import moxy.ktx.MoxyKtxDelegate
import databinding.TagsManagerBinding
import listeners.TagListener

class TagsManagerFragment : MvpAppCompatFragment(), TagsManagerView {
    /**
     * Resolved on first use; obtainViewModel throws if the shared instance is not yet set, so the
     * presenter factory also fails in that case.
     */
    private val viewModel: TagSelectScreenViewModel by lazy { obtainViewModel() }

    /**
     * Key under which the Moxy delegate stores and looks up this presenter.
     */
    private val presenterKey = TagsManagerScreenPresenter::class.java.name + ".presenter"

    private val presenterDelegate = MoxyKtxDelegate(mvpDelegate, presenterKey) { createPresenter() }
    private val presenter: TagsManagerScreenPresenter by presenterDelegate

    /**
     * Cleared in onDestroyView so the fragment does not hold views after they are gone.
     */
    private var binding: TagsManagerBinding? = null
    private var tagListener: TagListener? = null
    private var adapter: TagsAdapter? = null

    override fun onTagDialogDismissed() {
        launch(this) { viewModel.dismissCreateTagDialog() }
    }

    override fun onTagsLoaded(tags: List<TagDBModel>) {
        launch(this) {
            adapter?.apply {
                setTags(tags)
                notifyDataSetChanged()
            }
        }
    }

    override fun onTagEdited(editedTag: TagDBModel) {
        launch(this) {
            adapter?.notifyDataSetChanged()
            tagListener?.onTagUpdated(editedTag)
        }
    }

    override fun onNotEnoughPermissions() {
        launch(this) { viewModel.showNotEnoughPermissionsToEditAlertDialog() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collection runs only while the fragment is at least STARTED; it is cancelled on stop and
        // begins again on each start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.fabEventFlow.collect {
                    when (it) {
                        is TagSelectScreenViewModel.Event.Empty -> presenter.showEmptyState()
                        is TagSelectScreenViewModel.Event.Tagged -> {
                            // When the event carries an existing tag it is renamed; only when
                            // existingTag is null does the elvis branch add a new tag with that
                            // name.
                            it.info.existingTag?.also { tag ->
                                presenter.renameTag(it.info.name, currentTags, tag)
                            }?: presenter.addTag(it.info.name, currentTags)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = TagsManagerBinding.inflate(layoutInflater, container, false)

        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isInPanel = arguments?.getBoolean("isInPanel", false) == true
        if (isInPanel) {
            requireBinding().root.setBackgroundColor(
                ThemeColors.resolveColor(requireContext(), R.attr.termius_background_foreground)
            )
        } else {
            requireBinding().root.setBackgroundColor(
                ThemeColors.resolveColor(requireContext(), R.attr.termius_background_foreground)
            )
        }
        presenter.loadTags()
    }

    private fun obtainViewModel(): TagSelectScreenViewModel =
        TagSelectScreenViewModel.instance() ?: error("View model is not initialized")

    override fun onTagEditRequested(tagDBModel: TagDBModel) {
        launch(this) { viewModel.showTagEdit(tagDBModel) }
    }

    /**
     * The adapter is built on a copy of tagList, so later changes go through adapter.tags rather
     * than the presenter's list.
     */
    override fun onTagListLoaded(tagList: MutableList<TagDBModel>, initialSelectedItems: List<Long>) {
        launch(this) {
            val adapter =
                TagsAdapter(
                    tagList.toMutableList(),
                    object : TagListener {
                        override fun onTagCreated(tag: TagDBModel) = Unit

                        override fun onTagUpdated(tag: TagDBModel) = Unit

                        override fun onSelectionChanged(list: MutableList<TagDBModel>) {
                            // Reports only the ids of selected tags; for example, if the tags with
                            // ids 3 and 7 are selected, the view model receives [3, 7].
                            viewModel.updateSelectedTags(list.filter { it.isSelected }.map { it.idInDatabase })
                        }
                    },
                )
            this@TagsManagerFragment.adapter = adapter
            requireBinding().recyclerView.layoutManager = LinearLayoutManager(activity)
            requireBinding().recyclerView.adapter = adapter
            restoreSelectedTags(initialSelectedItems, adapter)
            val swipeHelper = SwipeDragHelper(object : SwipeCallback() {
                override fun onItemClicked(position: Int) {
                    // getOrNull turns a position outside the list into null, which is passed on to
                    // the presenter unchanged.
                    presenter.selectTag(this@TagsManagerFragment.adapter?.tags?.getOrNull(position), position)
                }

                override fun onItemLongClicked(position: Int) {
                    presenter.verifyTagKey(this@TagsManagerFragment.adapter?.tags?.getOrNull(position))
                }
            })
            // The helper is attached both as an ItemTouchHelper callback and directly, so one
            // object handles touch gestures on this RecyclerView.
            ItemTouchHelper(swipeHelper).attachToRecyclerView(requireBinding().recyclerView)
            swipeHelper.attach(requireBinding().recyclerView)

            // RecyclerView calls onDraw before drawing item views, so the swipe helper's drawing
            // appears beneath the rows.
            requireBinding().recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                    swipeHelper.drawOn(canvas)
                }
            })
        }
    }

    /**
     * Ids not found in the adapter give -1 and are dropped; for example, with initial ids [5, 9],
     * where only 5 sits at index 2, only item 2 is marked selected.
     */
    private fun restoreSelectedTags(initialSelectedItems: List<Long>, adapter: TagsAdapter) {
        initialSelectedItems.mapNotNull { selectItem ->
            adapter.indexOfTagId(selectItem).takeIf { it != -1 }
        }.forEach {
            adapter.getItemAt(it).isSelected = true
        }

        activity?.invalidateOptionsMenu()
        adapter.notifyDataSetChanged()
    }

    override fun onTagRemoved(tagDBModel: TagDBModel, position: Int) {
        launch(this) {
            adapter?.apply {
                // After removal every row from position onward has shifted up, so the range change
                // rebinds them with their new positions.
                tags.removeAt(position)
                notifyItemRemoved(position)
                notifyItemRangeChanged(position, itemCount)
            }
            tagListener?.onTagCreated(tagDBModel)
        }
    }

    override fun onCreateTagRequested() {
        launch(this) { viewModel.showCreateTagDialog() }
    }

    /**
     * Throws if called before onCreateView or after onDestroyView.
     */
    private fun requireBinding(): TagsManagerBinding =
        binding ?: throw IllegalStateException()

    /**
     * The presenter receives the selected ids held by the view model at the moment it is created.
     */
    private fun createPresenter() = TagsManagerScreenPresenter(viewModel.selectedTagIds.value)

    /**
     * Empty until onTagListLoaded has set an adapter.
     */
    private val currentTags: List<TagDBModel>
        get() = adapter?.tags.orEmpty()

}
