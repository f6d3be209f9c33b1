package navargs

import android.os.Bundle
import androidx.navigation.NavArgs
import com.server.auditor.ssh.client.sftp.fragments.SftpFragment.S3Connection

/**
 * Arguments of the bucket picker (AwsBucketsListScreen): the buckets that the given keys reach, one
 * S3 connection (keys, bucket, region) each, under "bucketsArray".
 */
class AwsBucketsListFragmentArgs(val bucketsArray: Array<S3Connection>) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putParcelableArray("bucketsArray", bucketsArray) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = AwsBucketsListFragmentArgs(
            requireNotNull(bundle.getParcelableArray("bucketsArray")).map { it as S3Connection }.toTypedArray()
        )
    }
}
