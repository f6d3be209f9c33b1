/*
 * Lets the user pick a local storage location and hands the resulting host back to the hosting
 * activity. The presenter drives the screen: `initViews` wires the fixed directory rows and the
 * header button, `showDirectories` fills up to three of those rows, and each click is forwarded to
 * a matching presenter method. For a folder outside the fixed rows, `openDirectoryPicker` launches
 * the system document-tree picker. Its result is persisted and passed back to the presenter as a
 * `DocumentFile`. The presenter finishes through `returnSelectedHost` or `closeScreen`.
 */
package com.server.auditor.ssh.client.iaas.aws.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.documentfile.provider.DocumentFile
import androidx.navigation.fragment.findNavController
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.sftp.LocalStoragePickerView
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.presenters.sftp.LocalStoragePickerPresenter
import extensions.launch
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import databinding.LocalStoragePickerBinding

class SftpLocalStoragePicker : MvpAppCompatFragment(), LocalStoragePickerView {

    private var _binding: LocalStoragePickerBinding? = null
    private val binding: LocalStoragePickerBinding
        get() = _binding ?: throw IllegalStateException()

    private val presenter by moxyPresenter {
        LocalStoragePickerPresenter()
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started.
     */
    private val directoryPicker =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            val data = result.data

            // A cancelled picker or a result without data is ignored, and the presenter is not
            // told.
            if (resultCode == android.app.Activity.RESULT_OK && data != null) {
                val uri: Uri? = data.data
                uri?.let {
                    // Taking a persistable read/write grant keeps access to the chosen tree after
                    // this result is handled, not just for the current callback.
                    val takeFlags: Int = Intent.FLAG_GRANT_READ_URI_PERMISSION or
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    requireContext().contentResolver.takePersistableUriPermission(it, takeFlags)

                    // `fromTreeUri` can return null, and in that case the presenter is not called.
                    val directory: DocumentFile? = DocumentFile.fromTreeUri(requireContext(), it)
                    directory?.let { directory ->
                        presenter.onDirectorySelected(directory)
                    }
                }
            }
        }

    override fun showDirectories(directories: List<String>) {
        launch {
            // Fills at most the three directory slots, in list order
            val iterator = directories.iterator()

            // With two entries, only the first and second slots are filled. Slots filled by an
            // earlier call are never hidden again here.
            if (iterator.hasNext()) {
                binding.firstDirectoryDivider.visibility = View.VISIBLE
                binding.firstDirectory.text = iterator.next()
                binding.firstDirectory.visibility = View.VISIBLE
            }

            if (iterator.hasNext()) {
                binding.secondDirectoryDivider.visibility = View.VISIBLE
                binding.secondDirectory.text = iterator.next()
                binding.secondDirectory.visibility = View.VISIBLE
            }

            if (iterator.hasNext()) {
                binding.thirdDirectoryDivider.visibility = View.VISIBLE
                binding.thirdDirectory.text = iterator.next()
                binding.thirdDirectory.visibility = View.VISIBLE
            }
        }
    }

    override fun closeScreen() {
        launch {
            // Pops the back stack when there is an earlier destination. Only when there is none
            // does it finish the whole activity.
            findNavController().previousBackStackEntry?.let {
                findNavController().popBackStack()
            } ?: requireActivity().finish()
        }
    }

    override fun returnSelectedHost(host: Host) {
        launch {
            val intent = Intent()
            intent.putExtra("selected_local_host", host)
            // Result code 1000, with the host stored under "selected_local_host".
            requireActivity().setResult(1000, intent)
            requireActivity().finish()
        }
    }

    override fun openDirectoryPicker() {
        launch {
            // The system picker's answer arrives in `directoryPicker` above.
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
            directoryPicker.launch(intent)
        }
    }

    override fun initViews() {
        launch {
            binding.homeDirectory.setOnClickListener {
                presenter.onHomeClick()
            }
            // Each slot's click action is fixed (disk, root, downloads) and does not depend on the
            // text `showDirectories` puts in it.
            binding.firstDirectory.setOnClickListener {
                presenter.onDiskClick()
            }
            binding.secondDirectory.setOnClickListener {
                presenter.onRootClick()
            }
            binding.thirdDirectory.setOnClickListener {
                presenter.onDownloadsClick()
            }
            binding.sdCardDirectory.setOnClickListener {
                presenter.onSdCardClick()
            }

            // The header button hands the current choice to the presenter, which decides whether
            // to return a host.
            binding.header.title.text = getString(R.string.local_directory_selection_title)
            binding.header.actionButton.setOnClickListener {
                presenter.onSelectClick()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = LocalStoragePickerBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The binding is cleared before calling super, so nothing reaches the view once
        // destruction has started.
        _binding = null
        super.onDestroyView()
    }
}
