package com.server.auditor.ssh.client.presenters.sftp

import com.server.auditor.ssh.client.contracts.AwsBucketsListView
import com.server.auditor.ssh.client.models.HostBucketWrapper
import com.server.auditor.ssh.client.sftp.fragments.SftpFragment.S3Connection
import moxy.MvpPresenter

/**
 * Lists the buckets that the entered keys reach (one S3 connection each) and hands the tapped one, as
 * a bucket wrapper in the place of a host, back to the pane.
 */
class AwsBucketsListPresenter(bucketsArray: Array<S3Connection>) : MvpPresenter<AwsBucketsListView>() {
    private val buckets = bucketsArray.map { HostBucketWrapper(it) }.toMutableList()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showBuckets(buckets)
    }

    fun onBucketSelected(containerId: Int) {
        buckets.getOrNull(containerId)?.let { viewState.showSelectedBucket(it) }
    }

    fun onHeaderButtonClick() = viewState.closeScreen()
}
