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
 * The key editor's share sheet: share the public key by e-mail, through the share sheet, copy it,
 * save it to a file, and (for a key with a certificate) copy the certificate.
 */
class ShareKeyBottomSheet(
    isCertificate: Boolean = false,
    publicKey: String = "",
    expirationTime: Long? = null,
) : BottomSheetDialogFragment() {
    /** The five actions, in the order the sheet lists them. */
    interface ShareListener {
        fun onFirstAction()
        fun onSecondAction()
        fun onThirdAction()
        fun onFourthAction()
        fun onFifthAction()
    }

    private var listener: ShareListener? = null

    init {
        arguments = Bundle().apply {
            putBoolean("isCertificate", isCertificate)
            putString("publicKey", publicKey)
            if (expirationTime != null) putLong("expirationTime", expirationTime)
        }
    }

    fun setActionListener(listener: ShareListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val root = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(requireContext()).apply { text = args.getString("publicKey").orEmpty() })
        fun action(title: String, onClick: (ShareListener) -> Unit) =
            root.addView(Button(requireContext()).apply {
                text = title
                setOnClickListener { listener?.let(onClick) }
            })
        action("Share by e-mail") { it.onFirstAction() }
        action("Share") { it.onSecondAction() }
        action("Copy public key") { it.onThirdAction() }
        action("Save public key to a file") { it.onFourthAction() }
        if (args.getBoolean("isCertificate")) {
            action("Copy certificate") { it.onFifthAction() }
        }
        return root
    }
}
