/*
 * Runs a host picker for an SSH key. The init block builds a group-and-host list builder and an
 * identity loader, and both call back into this presenter. First attach and reloadHosts show
 * progress and reload the top-level list, while onGroupSelected and selectHost move through
 * groups. The builder reports list contents through showItems and a picked host through openHost.
 * openHost then passes the key and host to the view, attaches the key through the identity loader,
 * or just returns the host id, with every view call made inside presenterScope coroutines.
 */
package com.server.auditor.ssh.client.presenters.sshkey

import analytics.Analytics
import app.di.AppComponents
import app.hosts.menu.ContainerItem
import app.portforwarding.GroupHostListBuilder
import app.sshkey.IdentityHostsLoader
import com.server.auditor.ssh.client.contracts.sshkey.SshKeyHostSelectorView
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

class SshKeyHostSelectorPresenter(
    private val sshKey: SshKeyDBModel?,
    private val hostId: Long?,
    private val isShared: Boolean,
    defaultEncryptedWith: Long?
) : MvpPresenter<SshKeyHostSelectorView>(), GroupHostListBuilder.ListCallback, IdentityHostsLoader.Callback {

    private val hostsState = Analytics.getInstance()
    private val hostSelectionAdapter: GroupHostListBuilder

    private val identityPresenter: IdentityHostsLoader

    init {
        val hostDBAdapter = AppComponents.getInstance().getHostDBAdapter()
        val groupDBAdapter = AppComponents.getInstance().getGroupDBAdapter()
        val hostRepository = AppComponents.getInstance().getHostDBRepository()
        // The key's own encryptedWith wins, so defaultEncryptedWith is used only when sshKey is
        // null or its value is null.
        val encryptedWith = sshKey?.encryptedWith ?: defaultEncryptedWith
        hostSelectionAdapter = GroupHostListBuilder(hostDBAdapter, groupDBAdapter, hostRepository, encryptedWith, this)

        val identityDBAdapter = AppComponents.getInstance().getIdentityDBAdapter()
        val sshConfigIdentityDBAdapter = AppComponents.getInstance().getSshConfigIdentityDBAdapter()
        val sharedSshConfigIdentityDBAdapter = AppComponents.getInstance().getSharedSshConfigIdentityDBAdapter()
        val hostRepo = AppComponents.getInstance().getHostDBRepository()
        val sshKeyRepository = AppComponents.getInstance().getSshKeyDBAdapter()
        val hostManager = AppComponents.getInstance().getHostManager(AppComponents.getInstance().getHostManagerConfig())
        // Only openHost uses this loader, and only when sshKey is null and hostId is set; its
        // onHostsLoaded callback hides the progress indicator.
        identityPresenter =
            IdentityHostsLoader(
                identityDBAdapter,
                sshConfigIdentityDBAdapter,
                sharedSshConfigIdentityDBAdapter,
                hostRepo,
                sshKeyRepository,
                hostManager,
                this)
    }

    fun hideProgress() {
        presenterScope.launch { viewState.hideProgress() }
    }

    fun onGroupSelected(position: Int) {
        presenterScope.launch {
            // Progress is hidden before the click is forwarded; the builder answers through
            // showItems or openHost.
            viewState.hideProgress()
            hostSelectionAdapter.onItemClick(position)
        }
    }

    fun selectHost(id: Long) {
        presenterScope.launch {
            // -1 stands for the top level list
            if (id == -1L) {
                hostSelectionAdapter.reload()
            } else {
                hostSelectionAdapter.openGroup(id)
            }
        }
    }

    fun reloadHosts() {
        presenterScope.launch {
            viewState.showProgress()
            hostSelectionAdapter.reload()
        }
    }

    override fun openHost(id: Long) {
        presenterScope.launch {
            when {
                // The branches are tried in order, so a non-null sshKey takes precedence even when
                // hostId is also set.
                sshKey != null -> viewState.selectHostForSshKey(sshKey, id)
                // hostId is the key to attach only (the route's sshKeyAttachOnlyId): it goes on the
                // picked host's identity, then the picker hands the host back.
                hostId != null -> {
                    // The identity update runs before returnHostId in the same coroutine, so the
                    // view receives the host only after processHostSelection has been called.
                    identityPresenter.processHostSelection(id, hostId.toInt(), isShared)
                    viewState.returnHostId(id)
                }

                else -> viewState.returnHostId(id)
            }
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        presenterScope.launch {
            viewState.initView()
            viewState.showProgress()
            // The loaded list does not return here; it arrives later through showItems.
            hostSelectionAdapter.reload()
        }
    }

    override fun showItems(containers: MutableList<out ContainerItem>, id: Long) {
        presenterScope.launch {
            viewState.showContainers(containers)
            // The view records the group id reported with each list, which is what later
            // selectHost calls navigate from.
            viewState.setCurrentGroupId(id)
        }
    }

    /**
     * The loaded list itself is ignored; this callback only ends the progress display.
     */
    override fun onHostsLoaded(list: ArrayList<*>) {
        presenterScope.launch { viewState.hideProgress() }
    }
}
