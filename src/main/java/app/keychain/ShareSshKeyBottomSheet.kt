package app.keychain

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The keychain list's share sheet for a selected key: share the public key, copy it, save it to a
 * file, or export it to a host (a new one, or one picked from the hosts list). A key in a vault
 * (encryptedWith set) offers the same actions.
 */
class ShareSshKeyBottomSheet(
    isCertificate: Boolean = false,
    label: String = "",
    encryptedWith: Long? = null,
) : BottomSheetDialogFragment() {

    interface Listener {
        fun onShareClick()
        fun onCopyClick()
        fun onExportClick()
        fun onOpenKeyHostSelector()
        fun onOpenKeyHostSelectorWithHost()
    }

    private var listener: Listener? = null

    init {
        arguments = Bundle().apply {
            putBoolean("isCertificate", isCertificate)
            putString("label", label)
            if (encryptedWith != null) putLong("encryptedWith", encryptedWith)
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(requireContext()).apply { text = requireArguments().getString("label").orEmpty() })
        fun action(title: String, onClick: (Listener) -> Unit) =
            root.addView(Button(requireContext()).apply {
                text = title
                setOnClickListener { listener?.let(onClick) }
            })
        action("Share") { it.onShareClick() }
        action("Copy public key") { it.onCopyClick() }
        action("Save public key to a file") { it.onExportClick() }
        action("Export to host") { it.onOpenKeyHostSelector() }
        action("Export to a host in the list") { it.onOpenKeyHostSelectorWithHost() }
        return root
    }
}
