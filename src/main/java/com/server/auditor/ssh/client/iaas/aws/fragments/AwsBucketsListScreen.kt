/*
 * Shows the buckets passed in through the navigation arguments and returns the one the user picks
 * to the hosting activity. The presenter is built from `args.bucketsArray` and calls
 * `showBuckets`, which sets up the header and fills the recycler view. A tap on a row sends its
 * container id to the presenter, which answers through `showSelectedBucket` or `closeScreen`.
 * Every call back from the presenter runs inside `launch`.
 */
package com.server.auditor.ssh.client.iaas.aws.fragments

import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.hosts.menu.ContainerClickListener
import app.hosts.menu.HostBucketContainer
import app.hosts.menu.ItemCheckListener
import app.hostlist.ItemListAdapter
import navargs.AwsBucketsListFragmentArgs
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.AwsBucketsListView
import com.server.auditor.ssh.client.models.HostBucketWrapper
import com.server.auditor.ssh.client.presenters.sftp.AwsBucketsListPresenter
import extensions.launch
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import databinding.AwsBucketsListBinding

class AwsBucketsListScreen : MvpAppCompatFragment(), AwsBucketsListView {

    private var _binding: AwsBucketsListBinding? = null
    /**
     * Valid only between `onCreateView` and `onDestroyView`; any access outside that window throws
     * `IllegalStateException`.
     */
    private val binding: AwsBucketsListBinding
        get() = _binding ?: throw IllegalStateException()

    private val args: AwsBucketsListFragmentArgs by navArgs()

    /**
     * The navigation arguments are read only when the presenter is first created, so `args` must
     * be available by then.
     */
    private val presenter by moxyPresenter {
        AwsBucketsListPresenter(args.bucketsArray)
    }

    private lateinit var awsBucketsAdapter: ItemListAdapter

    /**
     * Only plain clicks are acted on; touch and long-click return false, so neither event is
     * consumed here.
     */
    private val itemClickListener = object : ContainerClickListener {
        override fun onContainerClick(containerId: Int, checkListener: ItemCheckListener) {
            launch { presenter.onBucketSelected(containerId) }
        }

        override fun onContainerTouch(containerId: Int, point: Point, checkListener: ItemCheckListener): Boolean {
            return false
        }

        override fun onContainerLongClick(containerId: Int, checkListener: ItemCheckListener): Boolean {
            return false
        }
    }

    /**
     * Each call builds a new layout manager and adapter, replacing any earlier list; every wrapper
     * becomes one `HostBucketContainer` row, in list order.
     */
    private fun fillBucketsList(list: MutableList<HostBucketWrapper>) {
        binding.bucketsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        awsBucketsAdapter = ItemListAdapter(
            list.map { HostBucketContainer(it) },
            itemClickListener
        )
        binding.bucketsRecyclerView.adapter = awsBucketsAdapter
    }

    private fun setupHeader() {
        binding.header.title.text = getString(R.string.bucket_selection_title)
        binding.header.actionButton.setOnClickListener {
            presenter.onHeaderButtonClick()
        }
    }

    override fun closeScreen() {
        launch { findNavController().navigateUp() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = AwsBucketsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held; later `binding` access throws until
        // the view is inflated again.
        _binding = null
    }

    /**
     * The header is wired here rather than in `onCreateView`, so its title and button appear only
     * once the presenter delivers the buckets.
     */
    override fun showBuckets(bucketsArrayList: MutableList<HostBucketWrapper>) {
        launch {
            setupHeader()
            fillBucketsList(bucketsArrayList)
        }
    }

    override fun showSelectedBucket(hostBucketWrapper: HostBucketWrapper) {
        launch {
            requireActivity().run {
                // The activity finishes with result code 1002 and carries the chosen wrapper under
                // the extra key "selected_aws_host".
                setResult( 1002, Intent().putExtra("selected_aws_host", hostBucketWrapper))
                finish()
            }
        }
    }
}
