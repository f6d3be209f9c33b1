/*
 * A host-picker fragment that lists groups and hosts from a ChainHostSelectScreenViewModel
 * obtained through a static getInstance. In onCreate, an ActionCollector is subscribed to the view
 * model's compose actions, and it calls back into applyGroupFilter, setSearchMode and
 * refreshCurrentGroup, which all end in updateList. onViewCreated collects filteredItems into
 * applyItems, which copies each update into both the view model's container list and the adapter.
 * A click on a group row drills into that group, and a click on a host row sends OnSelectHostId.
 * The view binding exists only between onCreateView and onDestroyView.
 */
package com.server.auditor.ssh.client.navigation

import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavArgsLazy
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.hosts.menu.ContainerClickListener
import app.hosts.menu.GroupContainer
import app.hosts.menu.HostItem
import app.hosts.menu.ItemCheckListener
import app.vault.selector.VaultMenuHelper
import com.server.auditor.ssh.client.fragments.hostngroups.HostsAdapter
import com.server.auditor.ssh.client.navigation.ui.compose.ComposeNavigationHelper
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.ChainHostSelectScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel
import databinding.HostSelectionBinding
import extensions.launch
import moxy.MvpAppCompatFragment

/**
 * Экран выбора хостов
 */
class HostSelection : MvpAppCompatFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so getBinding throws if it is called
     * outside that window.
     */
    private var binding: HostSelectionBinding? = null
    /**
     * Navigation arguments are parsed lazily from the fragment's bundle, so the first access
     * throws when the fragment has no arguments; the only field read is filterEncryptedWith.
     */
    private val groupViewModelProvider: HostSelectionArgs by NavArgsLazy(
        HostSelectionArgs::class,
        ArgumentsProvider(this)
    )

    // ViewModel - инициализируется лениво
    private val chainViewModel: ChainHostSelectScreenViewModel by lazy {
        requireChainViewModel()
    }

    /**
     * Throws when getInstance returns null; Kotlin's lazy keeps no value after a failed
     * initializer, so the next access runs this again.
     */
    private fun requireChainViewModel(): ChainHostSelectScreenViewModel {
        return ChainHostSelectScreenViewModel.getInstance() ?: throw IllegalStateException(
            "ViewModel not initialized"
        )
    }

    private val listener = object : ContainerClickListener {
        override fun onContainerClick(position: Int, item: ItemCheckListener?) {
            launch {
                // The position indexes the same list that applyItems fills in adapter order;
                // getOrNull turns a stale position into a no-op, for example position 5 against 3
                // containers.
                val container = chainViewModel.getFilteredContainers().getOrNull(position)
                container?.let {
                    // This when is a statement, so container types other than GroupContainer and
                    // HostItem are silently ignored.
                    when (it) {
                        is GroupContainer -> {
                            // Навигация по группе
                            applyGroupFilter(it.group.idInDatabase)
                        }

                        is HostItem -> {
                            // Выбор хоста
                            chainViewModel.sendFragmentAction(
                                ChainHostSelectScreenViewModel.HostSelectEvent.OnSelectHostId(
                                    it.host.id
                                )
                            )
                        }
                    }
                }
            }
        }

        override fun onContainerLongClick(position: Int, item: ItemCheckListener?): Boolean {
            return false
        }

        override fun onContainerTouch(position: Int, point: Point?, item: ItemCheckListener?): Boolean {
            return false
        }
    }

    /**
     * Created once per fragment instance and reused when the view is recreated; it reports clicks
     * to listener.
     */
    private val adapter: HostsAdapter by lazy {
        HostsAdapter(listener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Подписываемся на действия ViewModel
        launch {
            // Subscribed in onCreate rather than in onViewCreated, so actions can arrive while no
            // view exists; the handlers only call the view model and do not touch the binding.
            chainViewModel.composeActions.collect(ActionCollector(this@HostSelection))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The result of super is discarded and the inflated binding root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = HostSelectionBinding.inflate(layoutInflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun getBinding(): HostSelectionBinding {
        return binding ?: throw IllegalStateException()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Настраиваем compose navigation
        ComposeNavigationHelper.setup(
            getBinding().root,
            arguments,
            chainViewModel.isInPanel()
        )

        // Подписываемся на обновления списка
        launch {
            chainViewModel.filteredItems.collect { update ->
                applyItems(update)
            }
        }

        // Инициализация данных
        launch {
            // Starts a query for the stored group id; its result comes back through the
            // filteredItems collector above.
            refreshCurrentGroup()
        }

        launch {
            // Both setup calls read getBinding and rely on the view still being alive when this
            // coroutine runs.
            setupVaultSelector()
            setupRecycler()
        }
    }

    private fun setupRecycler() {
        // Настраиваем RecyclerView
        getBinding().recyclerView.itemAnimator = DefaultItemAnimator()
        getBinding().recyclerView.layoutManager = LinearLayoutManager(context)
        getBinding().recyclerView.adapter = adapter
    }

    private fun setupVaultSelector() {
        // Настраиваем VaultSelector
        val expression = groupViewModelProvider.filterEncryptedWith.value
        VaultMenuHelper.bindVaultSelectorWithoutCallback(
            getBinding().vaultSelector,
            expression
        )
    }


    private fun applyItems(update: HostsScreenViewModel.ItemsUpdate) {
        // Stores the group first so that later refreshCurrentGroup and setSearchMode calls
        // re-query this group.
        chainViewModel.setCurrentGroupId(update.groupId)
        // Clears and refills the same list in place, so the click listener's positions match the
        // adapter's order.
        chainViewModel.getFilteredContainers().clear()
        chainViewModel.getFilteredContainers().addAll(update.containers)

        adapter.setHostList(update.containers)
        // Redraws the whole list, since the adapter gets no item-level change information.
        adapter.notifyDataSetChanged()

        // Обновляем поисковые термины
        val searchTerms = update.searchText.split("\\s+".toRegex()).toTypedArray()
        adapter.setGroupNames(searchTerms)

        // Обновляем навигацию по группам
        chainViewModel.updateGroupNavigation(update.groupId)
    }

    /**
     * Entry point for breadcrumb actions and group clicks; a null groupId is passed to updateList
     * as is.
     */
    fun applyGroupFilter(groupId: Long?) {
        chainViewModel.updateList(groupId)
    }

    /**
     * Re-runs the query for the current group id, used for sorting changes and for the initial
     * load.
     */
    fun refreshCurrentGroup() {
        applyGroupFilter(chainViewModel.getCurrentGroupId())
    }

    fun setSearchMode(isSearchActive: Boolean) {
        // The flag is set before the refresh so that the new query already sees the search state.
        chainViewModel.setSearchActive(isSearchActive)
        refreshCurrentGroup()
    }
}
