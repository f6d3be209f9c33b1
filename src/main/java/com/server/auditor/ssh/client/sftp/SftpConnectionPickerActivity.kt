/*
 * Hosts the SFTP host-selection navigation flow beneath a toolbar. onCreate inflates the binding,
 * wires the toolbar buttons and builds the nav graph, whose start screen depends on the launching
 * intent action. The action button forwards to whatever OnActionClickListener was registered
 * through setClickListener, and back runs onBackPressed. setTitle fills the toolbar title and
 * makes the toolbar visible.
 */
package com.server.auditor.ssh.client.sftp

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.TransparentStatusBarActivity
import databinding.ProxyCopier

class SftpConnectionPickerActivity : TransparentStatusBarActivity() {

    companion object {
        private fun onPrimaryButtonClick(activity: SftpConnectionPickerActivity, view: View) {
            // With no listener registered yet, the click is ignored.
            activity.clickListener?.onActionClick()
        }

        private fun onBackButtonClick(activity: SftpConnectionPickerActivity, view: View) {
            activity.onBackPressed()
        }
    }

    private var clickListener: OnActionClickListener? = null
    /**
     * Assigned in onCreate, so calling setTitle before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ProxyCopier

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProxyCopier.inflate(layoutInflater)
        setContentView(binding.root)
        // Must follow the binding assignment, since it reads the toolbar views.
        bindClickListeners()
        setupNavHost()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun bindClickListeners() {
        binding.toolbar.actionButton.setOnClickListener { view -> onPrimaryButtonClick(this@SftpConnectionPickerActivity, view) }
        binding.toolbar.backButton.setOnClickListener { view -> onBackButtonClick(this@SftpConnectionPickerActivity, view) }
    }

    fun setClickListener(listener: OnActionClickListener) {
        clickListener = listener
    }

    fun setTitle(title: String) {
        binding.toolbar.titleText.text = title
        binding.toolbar.root.visibility = View.VISIBLE
    }

    private fun setupNavHost() {
        // The cast throws if the content frame holds anything other than a NavHostFragment.
        val navFragment = supportFragmentManager.findFragmentById(R.id.content_frame) as NavHostFragment
        val navController = navFragment.navController
        val graph = navController.navInflater.inflate(R.navigation.sftp_host_selection_flow)
        // The launching action picks the first screen of the flow
        intent.action?.let {
            // Any other action, or none, keeps the graph's own start destination.
            when(it) {
                "localFromMainScreen" -> graph.setStartDestination(R.id.local_storage_selector)
                "s3FromMainScreen" -> graph.setStartDestination(R.id.aws_enter_credentials)
            }
        }
        // The intent extras become the start destination's arguments.
        navController.setGraph(graph, intent.extras)
    }
}
