/*
 * Builds the form in code: access key, masked secret key, a region label that opens a picker when
 * tapped, an optional bucket name, a Connect button and an error line. Connect reads the fields
 * into an AwsCredentialsModel and does the S3 work on a new thread. On success it stores both keys
 * in encrypted storage, then navigates to the bucket list on the UI thread with one S3Connection
 * per bucket. On failure the message is shown in the error line.
 */
package com.server.auditor.ssh.client.iaas.aws.fragments

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.aws.AwsCredentialsModel
import app.aws.RegionPickerDialog
import com.amazonaws.AmazonServiceException
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.services.s3.model.Bucket
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.sftp.SessionLoader
import com.server.auditor.ssh.client.sftp.fragments.SftpFragment.S3Connection
import navargs.AwsBucketsListFragmentArgs

/**
 * First screen of an SFTP pane's S3 source (the flow's aws_enter_credentials): takes the AWS keys, the
 * region (picked in RegionPickerDialog) and optionally one bucket, lists the buckets those keys reach
 * and goes on to the bucket picker (aws_buckets_list), keeping the keys. Keys that S3 refuses leave the screen open with
 * S3's message.
 */
class AwsEnterCredentialsScreen : Fragment() {
    /**
     * These views are all assigned in onCreateView. onConnectClick reads them, so it must not run
     * before the view exists.
     */
    private lateinit var accessKey: EditText
    private lateinit var secretKey: EditText
    private lateinit var region: TextView
    private lateinit var bucketName: EditText
    private lateinit var error: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        accessKey = EditText(context).apply { setHint(R.string.aws_access_key_id) }
        secretKey = EditText(context).apply {
            setHint(R.string.aws_secret_access_key)
            // The password variation masks the typed secret key.
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        region = TextView(context).apply {
            // Default region, used until the picker returns another name.
            text = "us-east-1"
            // The picked region name replaces the label text, and onConnectClick reads that text
            // back.
            setOnClickListener { RegionPickerDialog(context) { name -> text = name }.show() }
        }
        bucketName = EditText(context).apply { setHint(R.string.aws_bucket_name) }
        error = TextView(context)
        val connect = Button(context).apply {
            setText(R.string.connect)
            setOnClickListener { onConnectClick() }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Sets the on-screen order of the form, with the error line below Connect.
            listOf(accessKey, secretKey, region, bucketName, connect, error).forEach { addView(it) }
        }
    }

    private fun onConnectClick() {
        // The keys and bucket name are trimmed. The region is taken as shown.
        val model = AwsCredentialsModel(
            accessKey.text.toString().trim(), secretKey.text.toString().trim(),
            region.text.toString(), bucketName.text.toString().trim()
        )
        // Clears any earlier error before the new attempt.
        error.text = ""
        // S3 calls are network I/O, which Android does not allow on the main thread, so the work
        // runs on its own named thread.
        Thread({
            try {
                val credentials = BasicAWSCredentials(model.accessKeyId, model.secretToken)
                val client = SessionLoader.s3Client(credentials, model.regionName)
                // An empty bucket name lists every bucket the keys can reach. Any other name
                // becomes a single Bucket with no request made. For example, "logs" gives one
                // connection without contacting S3, so the keys are not checked on that path.
                val buckets = if (model.specificBucketName.isEmpty()) client.listBuckets() else listOf(Bucket(model.specificBucketName))
                // Every bucket is paired with the same keys and region.
                val connections = buckets.map { S3Connection(model.accessKeyId, model.secretToken, it, model.regionName) }
                // The keys that the SFTP screen's refresh (SftpFragment.ConnectionContainer.hasS3Credentials) looks for.
                AppStorage.getInstance().encryptedStorage.putValue("6150B9DD15CA7CE6C1BE16FFDD83", model.accessKeyId.toByteArray())
                // Both values are written only after the bucket step has succeeded, and the
                // navigation below follows them.
                AppStorage.getInstance().encryptedStorage.putValue("617F64535997E3A43AE129A5C868", model.secretToken.toByteArray())
                // With a null activity (the fragment is detached), the result is dropped and
                // nothing is shown.
                activity?.runOnUiThread {
                    // The bucket picker receives the connections as an array in its navigation
                    // arguments.
                    findNavController().navigate(R.id.aws_buckets_list, AwsBucketsListFragmentArgs(connections.toTypedArray()).toBundle())
                }
            } catch (e: AmazonServiceException) {
                // AmazonServiceException is a RuntimeException in the AWS SDK, so it has to be
                // caught before the general clause to show S3's own message.
                activity?.runOnUiThread { error.text = e.errorMessage }
            } catch (e: RuntimeException) {
                // A null message shows as the text "null".
                activity?.runOnUiThread { error.text = e.message.toString() }
            }
        }, "s3-bucket-list").start()
    }
}
