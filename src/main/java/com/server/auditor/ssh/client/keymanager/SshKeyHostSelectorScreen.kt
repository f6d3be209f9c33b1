/*
 * Shows a list of hosts and groups from a Moxy presenter and reports the outcome (key and host
 * chosen, host chosen, or cancel) as actions on a singleton view model. The presenter is built
 * from navigation arguments and drives the screen through the view interface. onViewReady builds
 * the adapter, setUpList creates the container that routes item clicks to presenter.selectHost,
 * and showContainers refills the list that the view model and adapter share. The binding is only
 * valid between onCreateView and onDestroyView.
 */
package com.server.auditor.ssh.client.keymanager

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgsLazy
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.sshkey.SshKeyHostSelectorView
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.fragments.hostngroups.HostsAndGroupsAdapter
import com.server.auditor.ssh.client.navigation.ui.compose.applyArguments
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SshKeyHostSelectorScreenViewModel
import com.server.auditor.ssh.client.presenters.sshkey.SshKeyHostSelectorPresenter
import app.di.AppComponents
import app.snippets2.SnippetsContainerFragment
import coroutines.LaunchHelper
import databinding.SshKeyHostSelectorScreenBinding
import app.hosts.menu.ContainerClickListener
import app.hosts.menu.ItemCheckListener
import moxy.MvpAppCompatFragment
import moxy.ktx.MoxyKtxDelegate
import app.keys.SshKeyHostSelectorScreenArgs
import app.common.SnackbarUtils
import tracking.ViewTracker
import tags.ItemTag

class SshKeyHostSelectorScreen : MvpAppCompatFragment(), SshKeyHostSelectorView {

    companion object

    private var binding: SshKeyHostSelectorScreenBinding? = null

    private var backCallback: OnBackPressedCallback? = null

    private var callback: SnippetsContainerFragment? = null

    private var adapter: HostsAndGroupsAdapter? = null
    /**
     * Fetched on first use and never replaced; if no instance exists yet, that first access throws
     * IllegalStateException. Its list is the adapter's backing data.
     */
    private val viewModel: SshKeyHostSelectorScreenViewModel by lazy {
        SshKeyHostSelectorScreenViewModel.getInstance()
            ?: throw IllegalStateException("viewModel is not initialized")
    }

    private var itemTouchHelper: ViewTracker? = null

    private val argsLazy = NavArgsLazy(
        SshKeyHostSelectorScreenArgs::class,
        ArgumentsProvider(this)
    )

    /**
     * The factory runs only when Moxy needs a new presenter, and it reads the navigation
     * arguments, so the fragment must have non-null arguments by then or ArgumentsProvider throws.
     */
    private val presenterDelegate = MoxyKtxDelegate(
        mvpDelegate,
        SshKeyHostSelectorPresenter::class.java.name + ".presenter"
    ) {
        val model = getArgs().keyModel
        // An attachOnlyId of -1 becomes null, so the presenter gets no host id instead of a
        // negative one.
        val hostId = getArgs().attachOnlyId.let {
            if (it == -1L) null else it
        }
        val isAttachOnlyBiometric = getArgs().isAttachOnlyBiometric
        val selectedIdOrNull = getSelectedIdOrNull()
        SshKeyHostSelectorPresenter(
            model,
            hostId,
            isAttachOnlyBiometric,
            selectedIdOrNull
        )
    }

    private val presenter by presenterDelegate

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SshKeyHostSelectorScreenBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        // After this, requireBinding throws, so launched blocks that touch the binding must not
        // run once the view is gone.
        binding = null
        itemTouchHelper?.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().pasteSshKeyRoot.applyArguments(arguments)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With this fragment as lifecycle owner, the callback takes every back press while enabled
        // and only calls hideProgress, so default back navigation does not happen.
        backCallback = requireActivity()
            .onBackPressedDispatcher
            .addCallback(this) {
                presenter.hideProgress()
            }
        backCallback?.isEnabled = true
    }

    override fun onDetach() {
        // Removing it here keeps a second callback from stacking on the dispatcher if the fragment
        // is attached again.
        backCallback?.remove()
        super.onDetach()
    }

    private val dragListener: View.OnDragListener = View.OnDragListener { _, _ -> false }

    private val hostListener = object : ContainerClickListener {
        override fun onContainerClick(position: Int, item: ItemCheckListener) {
            presenter.onGroupSelected(position)
        }

        // A long click selects the same way as a normal click, but returning false reports the
        // event as not consumed.
        override fun onContainerLongClick(position: Int, item: ItemCheckListener): Boolean {
            presenter.onGroupSelected(position)
            return false
        }

        override fun onContainerTouch(position: Int, point: Point, item: ItemCheckListener): Boolean {
            return false
        }
    }

    override fun onResume() {
        super.onResume()
        // The list is reloaded on every resume, so changes made while the screen was hidden show
        // up.
        presenter.reloadHosts()
    }

    /**
     * For example, encryptedWith 42 gives 42 and encryptedWith -1024 gives null.
     */
    private fun getSelectedIdOrNull(): Long? {
        // -1024 marks an unset value
        return if (getArgs().encryptedWith == -1024L) {
            null
        } else {
            getArgs().encryptedWith
        }
    }

    private fun getArgs() = argsLazy.value

    private fun requireBinding() = binding ?: throw IllegalStateException()

    private fun initAdapter() {
        adapter = HostsAndGroupsAdapter(
            viewModel.list,
            hostListener,
            dragListener
        )
        // The tracker is attached to the list here and detached in onDestroyView, so each view
        // lifetime gets a fresh one.
        itemTouchHelper = ViewTracker()
        itemTouchHelper?.attach(requireActivity(), requireBinding().list)
        requireBinding().list.adapter = adapter
    }

    /**
     * If onViewReady has not built the adapter yet, the incoming list is dropped and the shared
     * list is left as it was.
     */
    override fun showContainers(containersList: MutableList<*>) {
        adapter?.apply {
            // The list is cleared and then filled again, and the adapter gets a full-data change
            // signal instead of per-item updates.
            viewModel.list.clear()
            viewModel.list.addAll(containersList)
            notifyDataSetChanged()
        }
    }

    /**
     * Before setUpList has run, callback is null and the id is ignored.
     */
    override fun onSelectionResult(id: Long) {
        LaunchHelper.launch(this) {
            callback?.setCurrentGroupId(id)
        }
    }

    override fun onSshKeySelected(sshKeyDBModel: SshKeyDBModel, hostId: Long) {
        LaunchHelper.launch(this) {
            viewModel.sendFragmentAction(
                SshKeyHostSelectorScreenViewModel.FragmentAction.SshKeySelected(
                    sshKeyDBModel.idInDatabase,
                    hostId
                )
            )
        }
    }

    override fun onViewReady() {
        LaunchHelper.launch(this) {
            initAdapter()
        }
    }

    override fun onCancel() {
        LaunchHelper.launch(this) {
            viewModel.sendFragmentAction(
                SshKeyHostSelectorScreenViewModel.FragmentAction.Cancel
            )
        }
    }

    override fun onHostSelected(id: Long) {
        LaunchHelper.launch(this) {
            viewModel.sendFragmentAction(
                SshKeyHostSelectorScreenViewModel.FragmentAction.HostSelected(id)
            )
        }
    }

    override fun setUpList() {
        LaunchHelper.launch(this) {
            callback = SnippetsContainerFragment(
                requireContext(),
                requireBinding().root,
                { view ->
                    val viewHolder = view.tag as ItemTag
                    presenter.selectHost(viewHolder.id)
                },
                AppComponents.get().groupDBAdapter
            )
        }
    }

    override fun showError() {
        LaunchHelper.launchWithErrorHandling(this) {
            // If the view is already gone, no snackbar is shown. The trailing 0 is passed straight
            // to the snackbar factory.
            view?.let {
                SnackbarUtils.factory.makeError(
                    requireContext(),
                    it,
                    getString(R.string.get_data_failed),
                    0
                ).show()
            }
        }
    }

    /**
     * Supplies the arguments Bundle to NavArgsLazy on each read and fails with an error naming the
     * fragment when arguments are null.
     */
    private class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
        override fun invoke(): Bundle = fragment.arguments
            ?: error("Fragment $fragment has null arguments")
    }
}
