package com.server.auditor.ssh.client.contracts

import com.server.auditor.ssh.client.models.HostBucketWrapper
import moxy.MvpView

/** The bucket picker of an SFTP pane's S3 source (AwsBucketsListScreen). */
interface AwsBucketsListView : MvpView {
    fun showBuckets(bucketsArrayList: MutableList<HostBucketWrapper>)

    /** Hands the picked bucket back to the pane. */
    fun showSelectedBucket(hostBucketWrapper: HostBucketWrapper)

    fun closeScreen()
}
