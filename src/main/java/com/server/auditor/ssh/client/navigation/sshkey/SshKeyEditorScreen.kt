/*
 * Edits one SSH key in a view built in code. onCreateView fills the fields from the arguments, and
 * an "id" argument above zero marks a stored key rather than a new one. Top-bar actions come as
 * ComposeActions from the shared view model and are collected for the view's lifetime.
 * onComposeAction sends each one to the presenter, to a fragment action or to save, which checks
 * the private key against its passphrase, re-encrypts it when only the passphrase changed, and
 * writes the key and then its certificate. The launchers are registered in onCreate, and their
 * results write into the binding.
 */
package com.server.auditor.ssh.client.navigation.sshkey

import com.server.auditor.ssh.client.database.adapters.SshCertificateDBAdapter
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter
import com.server.auditor.ssh.client.database.models.SshCertificateDBModel
import androidx.core.widget.doAfterTextChanged
import org.apache.sshd.common.config.keys.OpenSshCertificate
import org.apache.sshd.common.config.keys.PublicKeyEntry
import org.apache.sshd.common.config.keys.PublicKeyEntryResolver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.keycache.SshKeyExporter
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.keymanager.KeyForm
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SshKeyEditorScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SshKeyEditorScreenViewModel.ComposeAction
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SshKeyEditorScreenViewModel.FragmentAction
import com.valmenex.termius.libtermius.Keygen
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.ErrorLogger
import app.di.AppComponents
import app.vault.selector.VaultMoveResult
import com.server.auditor.ssh.client.app.AppSettings
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.widget.VaultSelectionListener
import com.server.auditor.ssh.client.widget.VaultSelectorDialog
import com.server.auditor.ssh.client.pincode.PinScreenActivity
import dq.ConflictItem
import pin.PinRequirement
import lo.EntityIdMapper
import rp.ConflictsResult
import vp.ChainHostsCopier

/**
 * The SSH key editor: label, passphrase, private key, public key and certificate. Acts on the
 * screen's top-bar actions (save, copy, share, save the public key to a file, certificates,
 * delete) and on the paste and import results; a new key is stored on Save. A stored key moves to
 * another vault from its vault sheet (MoveKeyToVaultAction).
 */
class SshKeyEditorScreen : Fragment(), VaultSelectionListener {
    /** The editor's fields, built in code. */
    class Binding(context: Context) {
        /**
         * The buttons below are added to root one after another, in the order they are declared
         * here.
         */
        private val form = KeyForm(context)
        val root: LinearLayout = form.root
        val label: EditText = form.field("Label")
        val passphrase: EditText = form.field("Passphrase", secret = true)
        val privateKey: EditText = form.field("Private key", multiLine = true)
        /**
         * Starts hidden; nothing in this class shows it.
         */
        val privateKeyItemTime: TextView = form.text("").apply { visibility = View.GONE }
        val publicKey: TextView = form.text("")
        val certificate: TextView = form.text("")
        val certificateItemTime: TextView = form.text("").apply { visibility = View.GONE }
        val pasteKey: Button = Button(context).apply { text = "Paste key" }.also { root.addView(it) }
        val importKey: Button = Button(context).apply { text = "Import key file" }.also { root.addView(it) }
        val importCertificate: Button = Button(context).apply { text = "Import certificate file" }.also { root.addView(it) }
        val moveToVault: Button = Button(context).apply { text = "Move to vault" }.also { root.addView(it) }
        /**
         * Starts hidden. onCreateView shows it in place of the private key field for a stored key
         * under the app lock, and pinScreenLauncher hides it again once the PIN is confirmed.
         */
        val revealPrivateKey: Button = Button(context).apply { text = "Show private key"; visibility = View.GONE }.also { root.addView(it) }
    }

    /** What the key actions and the share sheet ask of the editor. */
    class Presenter(private val screen: SshKeyEditorScreen) {
        /** Fills the editor from a pasted or imported key or certificate; empty parts leave the field as it is. */
        fun updateKeyData(data: EditKeyData) {
            // Binding is lateinit, so this must only run once onCreateView has built the view.
            val binding = screen.binding
            // A certificate-only import carries no model, so only the certificate branch below
            // runs.
            data.sshKeyDBModel?.let { key ->
                if (!key.label.isNullOrEmpty() && binding.label.text.isEmpty()) binding.label.setText(key.label)
                if (!key.privateKey.isNullOrEmpty()) binding.privateKey.setText(key.privateKey)
                if (!key.passphrase.isNullOrEmpty()) binding.passphrase.setText(key.passphrase)
                // Goes through setPublicKey, not the field, so the view model also learns whether
                // there is a public key.
                if (!key.publicKey.isNullOrEmpty()) screen.setPublicKey(key.publicKey)
                // The time uses English month names whatever the device locale is.
                val now = SimpleDateFormat("dd MMM yyy, HH:mm", Locale.ENGLISH).format(Date())
                // Passes null when the pasted or imported data has no private key, otherwise the
                // current time.
                UpdatePrivateKeyTimeAction(if (key.privateKey.isNullOrEmpty()) null else now, screen)
            }
            // Setting the text fires the certificate's text listener, so its validity line updates
            // as well.
            if (data.certificate.isNotEmpty()) binding.certificate.text = data.certificate
        }

        /** Share by e-mail. */
        fun onFirstShareAction() = ShareKeyByEmailAction(screen.publicKeyText(), screen)

        /** The share sheet. */
        fun onSecondShareAction() = screen.share(screen.publicKeyText())

        /**
         * Copies the shown public key; the CopyPublicKey action comes here.
         */
        fun onThirdShareAction() = screen.copy(screen.publicKeyText())

        /** Save the public key to a file. */
        fun onFourthShareAction() = SavePublicKeyIntentAction(screen.binding.label.text.toString().ifEmpty { "id_key" }, screen)

        /**
         * Copies the certificate text as shown, which may be empty.
         */
        fun onFifthShareAction() = screen.copy(screen.binding.certificate.text.toString())

        /** Paste a private key. */
        fun onFirstKeyAction() = screen.viewModel?.sendFragmentAction(
            FragmentAction.NavigateToPastePrivateKey(screen.binding.privateKey.text.toString())
        )

        /** Import a private key file. */
        fun onSecondKeyAction() = screen.importKeyLauncher?.launch(openDocument())
    }

    /** Sets the screen title. */
    class ToolbarController(private val screen: SshKeyEditorScreen) {
        /**
         * Does nothing when there is no view model instance.
         */
        fun updateScreenTitle(title: String) {
            screen.viewModel?.updateScreenTitle(title)
        }
    }

    /**
     * Assigned in onCreateView; the launcher callbacks and compose actions all read it.
     */
    lateinit var binding: Binding
    val presenter = Presenter(this)
    val keyImporter = SshKeyFileImporter()
    val toolbarController = ToolbarController(this)
    /**
     * Each launcher is registered in onCreate because activity-result launchers must be registered
     * before the fragment is started.
     */
    var createDocumentLauncher: ActivityResultLauncher<Intent>? = null
    var importKeyLauncher: ActivityResultLauncher<Intent>? = null
    var importCertificateLauncher: ActivityResultLauncher<Intent>? = null
    var pinScreenLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Set through setVaultSelectorDialog and dismissed once a move ends, whether the move succeeds
     * or meets a conflict.
     */
    var vaultSelectorBottomSheet: VaultSelectorDialog? = null
        private set

    /**
     * Fetched again on each read and may be null, so every caller handles null.
     */
    val viewModel get() = SshKeyEditorScreenViewModel.getInstance()
    /**
     * 0 when there are no arguments or no "id", and 0 marks a new key.
     */
    private val keyId get() = arguments?.getLong("id") ?: 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A result with no URI means nothing was picked, and then nothing is exported.
        createDocumentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val uri = result.data?.data ?: return@registerForActivityResult
            // The model holds only the label and the public key; the passphrase and private key
            // are empty, so the file gets the public key only.
            val key = SshKeyDBModel(binding.label.text.toString(), "", "", publicKeyText())
            SshKeyExporter(Dispatchers.IO, requireContext().contentResolver, ErrorLogger).exportKey(key, uri, object : SshKeyExporter.ExportCallback {
                override fun onSuccess() = toast("Exported successfully")
                override fun onError() = toast("Export failed")
            })
        }
        // Handled in a coroutine of the fragment's lifecycle scope, which is cancelled when the
        // fragment is destroyed.
        importKeyLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            lifecycleScope.launch { ImportKeyFileResultAction(result, this@SshKeyEditorScreen) }
        }
        importCertificateLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            lifecycleScope.launch { ImportCertificateFileResultAction(result, this@SshKeyEditorScreen) }
        }
        // Any result other than RESULT_OK leaves the private key hidden.
        pinScreenLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == android.app.Activity.RESULT_OK) {
                binding.privateKey.visibility = View.VISIBLE
                binding.revealPrivateKey.visibility = View.GONE
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Binding(requireContext())
        val args = arguments
        binding.label.setText(args?.getString("label") ?: "")
        binding.passphrase.setText(args?.getString("passphrase") ?: "")
        binding.privateKey.setText(args?.getString("privateKey") ?: "")
        // The certificate's validity shows under it whenever it is set.
        binding.certificate.doAfterTextChanged { UpdateCertificateTimeAction(certificateValidBefore(it.toString()), this) }
        // Set after the listener is attached, so the validity of the certificate passed in shows
        // at once.
        binding.certificate.text = args?.getString("certificate") ?: ""
        // setPublicKey also tells the view model whether a public key exists.
        setPublicKey(args?.getString("publicKey") ?: "")
        binding.pasteKey.setOnClickListener { presenter.onFirstKeyAction() }
        binding.importKey.setOnClickListener { presenter.onSecondKeyAction() }
        binding.importCertificate.setOnClickListener { importCertificateLauncher?.launch(openDocument()) }
        // Only a stored key can move.
        val stored = if (keyId > 0) SshKeyDBAdapter().getItemByLocalId(keyId) else null
        binding.moveToVault.visibility = if (stored != null) View.VISIBLE else View.GONE
        // The shared flag of the stored key is passed along; with no stored key it is false.
        binding.moveToVault.setOnClickListener { MoveKeyToVaultAction(keyId, stored?.isShared == true, this) }
        // With the app lock on, a stored key's private part shows only once the PIN screen confirms the user.
        if (stored != null && binding.privateKey.text.isNotEmpty() && PinRequirement().isRequired(AppSettings.getInstance().keyValueStorage)) {
            binding.privateKey.visibility = View.GONE
            binding.revealPrivateKey.visibility = View.VISIBLE
        }
        binding.revealPrivateKey.setOnClickListener {
            // The confirmed result comes back to pinScreenLauncher, which shows the private key.
            pinScreenLauncher?.launch(Intent(requireContext(), PinScreenActivity::class.java).setAction("pin_screen_action_confirm_4"))
        }
        // The title follows the same rule as keyId: above zero is an edit.
        toolbarController.updateScreenTitle(if (keyId > 0) "Edit key" else "New key")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no view model, no compose actions are collected.
        val model = viewModel ?: return
        // Collection runs in the view's lifecycle scope, so it stops when the view is destroyed
        // and starts again with a new one.
        viewLifecycleOwner.lifecycleScope.launch {
            model.composeActions.collect { onComposeAction(model, it) }
        }
    }

    fun onComposeAction(model: SshKeyEditorScreenViewModel, action: ComposeAction) {
        when (action) {
            ComposeAction.Save -> save(model)
            is ComposeAction.PrivateKeyPasted -> presenter.updateKeyData(
                EditKeyData(SshKeyDBModel("", action.result.passphrase ?: "", action.result.privateKey, action.result.publicKey ?: ""), "paste_key_action", "", 0)
            )
            is ComposeAction.CertificatePasted -> binding.certificate.text = action.result.certificate
            // A cancelled paste changes nothing.
            ComposeAction.PrivateKeyPasteCanceled, ComposeAction.CertificatePasteCanceled -> Unit
            // The first value goes to the picker's route as the key to export (as the keychain list's export sends it).
            ComposeAction.ExportToHost -> model.sendFragmentAction(FragmentAction.NavigateToHostSelector(keyId, keyId))
            is ComposeAction.HostSelected -> model.sendFragmentAction(FragmentAction.NavigateToHostSelector(action.hostId, keyId))
            ComposeAction.CopyPublicKey -> presenter.onThirdShareAction()
            // The share sheet offers e-mail, the system share, copy, save to a file and the certificate.
            ComposeAction.SharePublicKey -> ShareKeyBottomSheetAction(
                binding.certificate.text.isNotEmpty(), publicKeyText(), certificateValidBefore(binding.certificate.text.toString()), this
            )
            ComposeAction.ExportToFile -> presenter.onFourthShareAction()
            ComposeAction.AddCertificate -> model.sendFragmentAction(FragmentAction.NavigateToPasteCertificate(binding.certificate.text.toString()))
            // Only the field is cleared; the stored certificate is deleted by saveCertificate on
            // the next save.
            ComposeAction.RemoveCertificate -> binding.certificate.text = ""
            // A key that is not stored is not deleted, but the editor still closes.
            ComposeAction.Delete -> {
                val adapter = SshKeyDBAdapter()
                adapter.getItemByLocalId(keyId)?.let { adapter.deleteItem(it) }
                model.sendFragmentAction(FragmentAction.Close)
            }
        }
    }

    /**
     * Stores the key: the private key must be readable with the passphrase; the public key is
     * derived from it. A new key is added, a stored one updated.
     */
    fun save(model: SshKeyEditorScreenViewModel): SshKeyDBModel? {
        // Trimmed here, and compared trimmed with the stored key below, so whitespace edits alone
        // count as the same key.
        var privateKey = binding.privateKey.text.toString().trim()
        val passphrase = binding.passphrase.text.toString()
        val adapter = SshKeyDBAdapter()
        val stored = if (keyId > 0) adapter.getItemByLocalId(keyId) else null
        // A stored key whose passphrase was changed opens with its old one and is written again
        // with the new one (none when emptied).
        val oldPassphrase = stored?.takeIf { it.privateKey?.trim() == privateKey }?.passphrase.orEmpty()
        // Example: a stored key with passphrase "a", the key text left as it is and "b" typed
        // gives reEncrypt true; the check below uses "a" and the key is rewritten for "b". A newly
        // pasted key gives false and is checked with the typed passphrase.
        val reEncrypt = stored != null && stored.privateKey?.trim() == privateKey && oldPassphrase != passphrase
        // An empty key is rejected before Keygen is called, because || stops at the first true
        // test.
        if (privateKey.isEmpty() || !Keygen.checkPrivateKeyEncryptedWithPassword(privateKey, if (reEncrypt) oldPassphrase else passphrase)) {
            toast("Not a private key, or a wrong passphrase")
            return null
        }
        if (reEncrypt) {
            // An empty new passphrase is passed as null, so the key is written unencrypted; a null
            // result stops the save with nothing written.
            privateKey = Keygen.resetPrivateKeyPassword(privateKey, oldPassphrase, passphrase.ifEmpty { null }).privateKey ?: run {
                toast("Not a private key, or a wrong passphrase")
                return null
            }
        }
        // The passphrase is stored only if the key is still encrypted, so an unencrypted key or a
        // cleared passphrase gives null.
        val secret = passphrase.takeIf { Keygen.checkPrivateKeyEncrypted(privateKey) }
        // If no public key can be derived, the one on screen is kept.
        val publicKey = Keygen.generatePublicFromPrivate(privateKey, secret) ?: publicKeyText()
        val key = stored ?: SshKeyDBModel().apply {
            datetime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Date())
            // containsKey is checked because getLong gives 0 for a missing key; this way a missing
            // vault id stays null.
            val encryptedWith = arguments?.takeIf { it.containsKey("current_encrypted_with") }?.getLong("current_encrypted_with")
            setEncryptedWith(encryptedWith)
            // A new key counts as shared exactly when a vault id was passed in.
            isShared = encryptedWith != null
        }
        key.label = binding.label.text.toString()
        key.passphrase = secret
        key.privateKey = privateKey
        // The type the list shows, named by the public key's algorithm.
        if (key.keyType.isNullOrEmpty() || key.publicKey != publicKey) key.keyType = keyTypeOf(publicKey)
        key.publicKey = publicKey
        // A stored key is updated under keyId; a new one takes the id that add returns, which the
        // certificate and SshKeyCreated then use.
        if (stored != null) {
            adapter.editByLocalId(keyId, key)
        } else {
            key.idInDatabase = adapter.add(key)
        }
        // Written after the key, since the certificate rows point to the key's database id.
        saveCertificate(key.idInDatabase)
        // Editing a stored key closes the editor; a new key is reported with its id.
        model.sendFragmentAction(if (stored != null) FragmentAction.Close else FragmentAction.SshKeyCreated(key.idInDatabase))
        return key
    }

    /** The certificate shown is stored with the key: added, replaced, or removed when cleared. */
    private fun saveCertificate(keyId: Long) {
        // Example: stored certificates A and B with field text "A" deletes B and adds nothing;
        // text "C" deletes both and adds C; an empty field deletes all and adds nothing.
        val certificates = SshCertificateDBAdapter()
        val material = binding.certificate.text.toString().trim()
        val existing = certificates.getCertificatesBySshKeyId(keyId)
        existing.filter { it.material != material }.forEach { certificates.deleteItem(it) }
        if (material.isNotEmpty() && existing.none { it.material == material }) {
            certificates.add(SshCertificateDBModel(material, keyId))
        }
    }

    /**
     * Kept so the move callbacks can dismiss the sheet later.
     */
    fun setVaultSelectorDialog(dialog: VaultSelectorDialog) {
        vaultSelectorBottomSheet = dialog
    }

    /**
     * Picking a vault does nothing here; only saveWithVault acts.
     */
    override fun selectVault(vaultId: Long?) = Unit

    /** Moves the key (the item's id) into the vault picked; a key of the same name there stops the move. */
    override fun saveWithVault(vaultItem: ConflictItem) {
        // The item's time value is used as the key's local id; with no value or no such key, it
        // returns and leaves the sheet open.
        val key = vaultItem.time?.let { SshKeyDBAdapter().getItemByLocalId(it) } ?: return
        // The vault it is in already: nothing to move.
        if (key.encryptedWith == vaultItem.targetEncryptedWith) {
            vaultSelectorBottomSheet?.dismiss()
            return
        }
        // The key is moved on its own with the vault and credentials mode picked; "editor" is
        // passed as given.
        ChainHostsCopier(EntityIdMapper(TermiusStorage.getInstance().keyValueStorage)).move(
            listOf(key), vaultItem.targetEncryptedWith, vaultItem.credentialsMode, "editor",
            object : ChainHostsCopier.Callback {
                // On a conflict nothing is moved: the sheet closes and the user is told.
                override fun onConflictsFound(sourceEntities: List<*>, conflicts: ConflictsResult, targetEncryptedWith: Long?, credentialsMode: String) {
                    vaultSelectorBottomSheet?.dismiss()
                    toast("The vault already holds a key of this name")
                }

                // After a move, a full sync starts and the editor closes.
                override fun onMoveCompleted(moveResult: VaultMoveResult) {
                    vaultSelectorBottomSheet?.dismiss()
                    AppComponents.getInstance().getSyncServiceHelper().startFullSync()
                    viewModel?.sendFragmentAction(FragmentAction.Close)
                }
            })
    }

    /**
     * Both entry points move the key the same way.
     */
    override fun saveWithVaultFlow(vaultItem: ConflictItem) = saveWithVault(vaultItem)

    /**
     * Nothing to do for these listener calls on this screen.
     */
    override fun hideCircularProgressLayout() = Unit

    override fun onCreateSnippetPackageStub() = Unit

    /**
     * The shown public key text is what sharing, copying, export and the save fallback use.
     */
    fun publicKeyText(): String = binding.publicKey.text.toString()

    /**
     * Keeps the view model's has-public-key flag in step with the field; an empty key sets it
     * false.
     */
    fun setPublicKey(publicKey: String) {
        binding.publicKey.text = publicKey
        viewModel?.updateHasPublicKey(publicKey.isNotEmpty())
    }

    /**
     * Sends the text as plain text through the system chooser, with no title.
     */
    fun share(text: String) = startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))

    /**
     * The clip label is "key" whether the text is the public key or the certificate.
     */
    fun copy(text: String) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("key", text))
    }

    /**
     * All of this screen's messages use the long toast duration.
     */
    private fun toast(text: String) = Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()

    private companion object {
        // Only openable documents are offered, of any MIME type.
        fun openDocument() = Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")

        /** An OpenSSH certificate's end of validity in seconds; null when unreadable or without end. */
        fun certificateValidBefore(text: String): Long? = runCatching {
            (PublicKeyEntry.parsePublicKeyEntry(text.trim())
                .resolvePublicKey(null, null, PublicKeyEntryResolver.FAILING) as OpenSshCertificate).validBefore
        }.getOrNull()?.takeIf { it > 0 }

        /** The key-type name (rsa, ecdsa, ed25519, dsa, sk-ecdsa, sk-ed25519) of a public key line. */
        fun keyTypeOf(publicKey: String): String = publicKey.substringBefore(' ').let {
            // Only the first word of the line is read; the sk- prefixes are checked first, ecdsa
            // matches any ecdsa variant, and other words (certificate types among them) or an
            // empty key give an empty name.
            when {
                it.startsWith("sk-ecdsa") -> "sk-ecdsa"
                it.startsWith("sk-ssh-ed25519") -> "sk-ed25519"
                it.startsWith("ecdsa") -> "ecdsa"
                it == "ssh-rsa" -> "rsa"
                it == "ssh-ed25519" -> "ed25519"
                it == "ssh-dss" -> "dsa"
                else -> ""
            }
        }
    }
}
