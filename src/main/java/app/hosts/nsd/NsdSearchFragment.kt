/*
 * Shows a list of host suggestions from a presenter-driven search, passes the chosen one to a
 * registered listener and then closes the screen. Through the NsdSearchView callbacks, setupView
 * wires up pull-to-refresh and the list and starts the search. showSuggestions fills the list, and
 * showLoading and hideLoading switch the spinner. Each callback runs through launchInLifecycle and
 * reaches the layout through the nullable binding, which exists only between onCreateView and
 * onDestroyView.
 */
package app.hosts.nsd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.NsdSearchView
import com.server.auditor.ssh.client.navigation.ui.compose.ComposeNavigationHelper
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposeNsdSearchScreenViewModel
import com.server.auditor.ssh.client.presenters.NsdSearchScreenPresenter
import com.server.auditor.ssh.client.widget.SwipeRefreshHelper
import adapters.SuggestionsAdapter
import lifecycle.launchInLifecycle
import suggestions.HostSuggestion
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import databinding.HostsSuggestionsBinding
import listeners.SuggestionSelectionListener

class NsdSearchFragment : MvpAppCompatFragment(), NsdSearchView {

    /**
     * Holds the layout only while the view exists, and is cleared in onDestroyView.
     */
    private var _binding: HostsSuggestionsBinding? = null
    private val binding
        get() = _binding ?: throw IllegalStateException()

    /**
     * Read from a static holder on first use in onViewCreated, and throws if that holder is still
     * null.
     */
    private val viewModel by lazy { createViewModel() }

    private var adapter: SuggestionsAdapter? = null

    private val presenter by moxyPresenter { createPresenter() }

    /**
     * Optional; if it is never set, a selection just pops the screen.
     */
    private var listener: SuggestionSelectionListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = HostsSuggestionsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding means any later callback that calls requireBinding throws instead
        // of touching a dead view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ComposeNavigationHelper.applyPanelMode(requireBinding().root, arguments, viewModel.isInPanel)
    }

    override fun setupView() {
        launchInLifecycle {
            SwipeRefreshHelper.applyStyle(requireBinding().swipeRefreshLayout)
            requireBinding().swipeRefreshLayout.setSwipeableChildren(R.id.hosts_suggestions_recycler_view)
            requireBinding().swipeRefreshLayout.setOnRefreshListener {
                presenter.onRefresh()
            }

            // The adapter starts empty, and results arrive later through updateItems.
            val suggestions = arrayListOf<HostSuggestion>()
            adapter = SuggestionsAdapter(suggestions) {
                presenter.onSuggestionClick(it)
            }

            with(requireBinding().recyclerView) {
                layoutManager = LinearLayoutManager(activity)
                // Needs the qualified this because, inside with(recyclerView), a plain adapter
                // would mean the RecyclerView's own property.
                adapter = this@NsdSearchFragment.adapter
            }
            // Started last, so the list and adapter are ready for any results.
            presenter.startSearch(requireContext())
        }
    }

    fun setSuggestionListener(listener: SuggestionSelectionListener) {
        this.listener = listener
    }

    override fun showSuggestions(suggestions: List<HostSuggestion>) {
        launchInLifecycle {
            adapter?.updateItems(suggestions)
        }
    }

    override fun onSuggestionSelected(suggestion: HostSuggestion) {
        launchInLifecycle {
            listener?.onSuggestionSelected(suggestion)
            // The listener is notified before the pop, so it gets the choice while this screen is
            // still on the stack.
            parentFragmentManager.popBackStack()
        }
    }

    override fun showLoading() {
        launchInLifecycle {
            with(requireBinding()) {
                // Only when the layout reports no active refresh: swiping is turned off and the
                // spinner forced on, so a second pull cannot start during the search.
                if (!swipeRefreshLayout.isRefreshActive()) {
                    swipeRefreshLayout.isEnabled = false
                    swipeRefreshLayout.isRefreshing = true
                }
            }
        }
    }

    override fun hideLoading() {
        launchInLifecycle {
            // Turns swiping back on, undoing showLoading.
            requireBinding().swipeRefreshLayout.isEnabled = true
            requireBinding().swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun requireBinding(): HostsSuggestionsBinding {
        return _binding ?: throw IllegalStateException()
    }

    private fun createViewModel(): ComposeNsdSearchScreenViewModel {
        return ComposeNsdSearchScreenViewModel.composeViewModel
            ?: throw IllegalStateException("ComposeNsdSearchScreenViewModel.composeViewModel is null")
    }

    private fun createPresenter() = NsdSearchScreenPresenter()
}
