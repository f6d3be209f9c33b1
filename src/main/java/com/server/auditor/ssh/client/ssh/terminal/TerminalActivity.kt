package com.server.auditor.ssh.client.ssh.terminal

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.common.g_2
import app.shortcuts.IndexedText
import app.terminal.TerminalColorSchemes
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.HotkeyHandler
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.SshNavigationDrawerActivity
import com.server.auditor.ssh.client.navigation.TransparentStatusBarActivity
import com.server.auditor.ssh.client.navigation.ui.compose.ComposeTerminalSftpDialog
import com.server.auditor.ssh.client.navigation.ui.compose.ComposeTerminalSnippetDialog
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionStyle
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionTabBarItems
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionTabItem
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionTabItemList
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.TabBarItem
import com.server.auditor.ssh.client.widget.KeysLayout
import com.valmenex.terminal.view.TerminalView
import com.valmenex.termius.libtermius.wrappers.SelectedConnectionTab
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import keyboard.popup.MoreKeysPopup
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import ui.compose.components.ConnectionsTabBar
import ui.compose.components.VisibilityLevel
import vaults.VaultsSelectorState

/**
 * The terminal screen: the connections tab bar over the selected session's terminal and a row of extra keys.
 * TerminalConnectionManager starts it with the session id; the extra-keys popups measure its window. A tab's long
 * press opens its menu (clone, theme, rename, close); hardware-keyboard hotkeys go through HotkeyHandler with Ctrl.
 * The more-keys popup also opens the snippets panel (a picked snippet runs in the shown session) and the SFTP dialog
 * of the shown session's connection.
 */
class TerminalActivity : TransparentStatusBarActivity(), TerminalDisplayCallbacks {
    private val sessions: SessionManager get() = SessionManager.getInstance()
    private val hotkeyHandler = HotkeyHandler()
    private val showMorePopup = MutableStateFlow(false)
    private val showSnippets = MutableStateFlow(false)
    private val showSftp = MutableStateFlow(false)
    private lateinit var tabBar: ComposeView
    lateinit var viewModel: TerminalFragmentViewModel
        private set
    lateinit var terminalView: TerminalView
        private set

    /** Copy, paste and web search of the terminal's selection; a long press's copy-mode actions call it. */
    lateinit var actionHandler: TerminalActionHandler
        private set

    private val hotkeyTarget = object : HotkeyHandler.HotkeyTarget {
        override fun findViewById(id: Int): View? = this@TerminalActivity.findViewById(id)

        override fun getString(id: Int): String = this@TerminalActivity.getString(id)

        /** Switches to the connection tab at this index and names it; an index past the tabs names nothing. */
        override fun getSessionName(currentItem: Int): String {
            val tab = connectionTabs().getOrNull(currentItem) ?: return ""
            sessions.terminalSessionHelper.updateSelectedConnectionTab(SelectedConnectionTab.ConnectionTabSelected(tab.connectionId))
            return tab.title
        }

        override fun isSidePanelOpen(): Boolean = false

        override fun toggleFullScreen() {
            tabBar.visibility = if (tabBar.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        override fun openQuickConnect() {
            startActivity(Intent(this@TerminalActivity, MainActivity::class.java).setAction("android.intent.action.QUICK_CONNECT"))
        }

        override fun getActiveSessionName(): String =
            connectionTabs().firstOrNull { it.connectionId == viewModel.terminalSessionId.toLong() }?.title ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[TerminalFragmentViewModel::class.java]
        terminalView = TerminalView(this)
        actionHandler = TerminalActionHandler(this, terminalView)
        terminalView.setOnLongClickListener {
            terminalView.setCopyMode(true)
            showCopyModeActions()
            true
        }
        val keys = KeysLayout(this)
        keys.setOnAdditionalKeysClickListener(::onExtraKeyTouch)
        keys.initKeys(EXTRA_KEYS, EXTRA_KEY_CODES)
        tabBar = ComposeView(this).apply { setContent { TabBar() } }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(tabBar)
            addView(terminalView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(keys)
        })
        if (viewModel.terminalSessionId == 0) {
            viewModel.terminalSessionId = intent.getIntExtra(TerminalConnectionManager.EXTRA_SESSION_ID, 0)
        }
        show(viewModel.terminalSessionId)
        val helper = sessions.terminalSessionHelper
        lifecycleScope.launch {
            helper.selectedConnectionTab.collect { tab ->
                if (tab is SelectedConnectionTab.ConnectionTabSelected) show(tab.connectionId.toInt())
            }
        }
        // A session still connecting is shown once it has connected; when the shown session has gone (its tab
        // closed), the first open one is shown, or the screen closes.
        lifecycleScope.launch {
            helper.getConnectionTabBarItems().collect {
                if (viewModel.terminalSession == null) show(viewModel.terminalSessionId)
                if (sessions.getActiveConnection(viewModel.terminalSessionId) == null) {
                    val next = sessions.getTerminalSessionIds().firstOrNull()
                    if (next == null) finish() else helper.updateSelectedConnectionTab(SelectedConnectionTab.ConnectionTabSelected(next.toLong()))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        g_2.a().o(this)
    }

    override fun onPause() {
        g_2.a().q(this)
        super.onPause()
    }

    /** Shows a hotkey's label. */
    @Subscribe
    fun onHotkeyLabel(event: SshNavigationDrawerActivity.LabelHolder) {
        Toast.makeText(this, event.label, Toast.LENGTH_SHORT).show()
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean =
        (event.isCtrlPressed && hotkeyHandler.handleKeyUp(hotkeyTarget, event)) || super.onKeyUp(keyCode, event)

    override fun getScaledScreenDensity(): Float = resources.displayMetrics.scaledDensity

    private fun show(id: Int) {
        val session = sessions.getTerminalSession(id) ?: return
        viewModel.terminalSessionId = id
        viewModel.connection = sessions.getActiveConnection(id)
        viewModel.terminalSession = session
        terminalView.attachSession(session)
    }

    private fun connectionTabs() = sessions.terminalSessionHelper.getConnectionTabBarItems().value.items
        .filterIsInstance<ConnectionTabItem.ConnectionTab>().map { it.data }

    @Composable
    private fun TabBar() {
        val helper = sessions.terminalSessionHelper
        val items by helper.getConnectionTabBarItems().collectAsState()
        val selected by helper.getSelectedConnectionStyle().collectAsState()
        val popup by showMorePopup.collectAsState()
        ConnectionsTabBar(
            items.toTabItemList(), VaultsSelectorState(), selected.selectedConnectionStyle?.connectionId,
            selected.themeBackground, selected.terminalUIColor, false,
            {
                helper.updateSelectedConnectionTab(SelectedConnectionTab.VaultsTabSelected)
                finish()
            },
            { id -> helper.updateSelectedConnectionTab(SelectedConnectionTab.ConnectionTabSelected(id)) },
            popup, { shown -> showMorePopup.value = shown }, true, { hotkeyTarget.openQuickConnect() },
            ::cloneTab, ::renameTab, ::changeTheme, { id -> sessions.disconnectTerminalSession(id.toInt()) },
            {
                helper.updateSelectedConnectionTab(SelectedConnectionTab.SftpTabSelected)
                finish()
            },
            VisibilityLevel.HIDDEN, {},
        )
        ComposeTerminalSnippetDialog(showSnippets.collectAsState().value, { showSnippets.value = false }, { terminalView.sendText(it + "\r") }, emptyList())
        viewModel.connection?.let { ComposeTerminalSftpDialog(showSftp.collectAsState().value, { showSftp.value = false }, it) }
    }

    /** Ctrl+N: a new connection, from quick connect. */
    @Subscribe
    fun onNewItemHotkey(event: HotkeyHandler.NavigationHotkeyEvent) {
        hotkeyTarget.openQuickConnect()
        Toast.makeText(this, R.string.hotkey_quickconnect_toast, Toast.LENGTH_SHORT).show()
    }

    /** Copy mode's actions on the selection, handed to the action handler; dismissing them leaves copy mode. */
    private fun showCopyModeActions() {
        val id = viewModel.terminalSessionId
        val selection = terminalView.selectedText
        val actions = arrayOf("Copy", getString(R.string.paste), "Search Google", "Search ServerFault")
        AlertDialog.Builder(this).setTitle(selection).setItems(actions) { _, which ->
            when (which) {
                0 -> actionHandler.onCopy(id, selection)
                1 -> actionHandler.onPaste()
                2 -> actionHandler.onSearchGoogle(id, selection)
                else -> actionHandler.onSearchServerFault(id, selection)
            }
        }.setOnCancelListener { terminalView.setCopyMode(false) }.show()
    }

    /** Starts a new session from a copy of the tab's connection. */
    private fun cloneTab(id: Long) {
        val connection = sessions.getActiveConnection(id.toInt())?.cloneConnection() ?: return
        connection.setUUID(null)
        TerminalConnectionManager.enqueueStartTerminalSession(connection)
    }

    private fun renameTab(id: Long) {
        val connection = sessions.getActiveConnection(id.toInt()) ?: return
        val field = EditText(this).apply { setText(connection.alias) }
        AlertDialog.Builder(this).setTitle(R.string.change_page_title_menu_item).setView(field)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                connection.alias = field.text.toString()
                sessions.terminalSessionHelper.notifyConnectionsChanged()
            }
            .setNegativeButton(android.R.string.cancel, null).show()
    }

    private fun changeTheme(id: Long) {
        val connection = sessions.getActiveConnection(id.toInt()) ?: return
        val schemes = TerminalColorSchemes.getInstance(this).schemes.toList()
        AlertDialog.Builder(this).setTitle(R.string.chooseColorScheme)
            .setItems(schemes.map { it.name }.toTypedArray()) { _, which ->
                connection.colorScheme = schemes[which].name
                sessions.getTerminalSession(id.toInt())?.sessionListener?.onColorSchemeChanged(schemes[which])
                terminalView.resetCache()
                sessions.terminalSessionHelper.notifyConnectionsChanged()
            }.show()
    }

    /** An extra key sends its character code; the last one (code 0) opens the popup of more keys and dialogs. */
    private fun onExtraKeyTouch(view: View, event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) return true
        val key = view.tag as IndexedText
        if (key.index != 0) {
            terminalView.sendText(key.index.toChar().toString())
        } else {
            val popup = MoreKeysPopup(this, ArrayList(MORE_KEYS + getString(R.string.snippets_header) + getString(R.string.sftp_label)))
            popup.setListener { index ->
                when (index - MORE_KEYS.size) {
                    0 -> showSnippets.value = true
                    1 -> showSftp.value = true
                    else -> terminalView.sendText(MORE_KEYS[index])
                }
            }
            popup.showAtTouch(view, event)
        }
        return true
    }

    companion object {
        private val EXTRA_KEYS = arrayOf("esc", "tab", "-", "more")
        private val EXTRA_KEY_CODES = intArrayOf(27, 9, '-'.code, 0)
        private val MORE_KEYS = listOf("|", "~", "/", "\\")

        /** The tab bar's items: the Vaults (back) and SFTP tabs, then a tab per connection. */
        private fun ConnectionTabBarItems.toTabItemList() = ConnectionTabItemList(items.map { item ->
            when (item) {
                is ConnectionTabItem.VaultsTab -> TabBarItem.TerminalItem(item.isSelected, item.selectedColor)
                is ConnectionTabItem.SftpTab -> TabBarItem.SftpItem(item.isSelected, item.selectedColor)
                is ConnectionTabItem.ConnectionTab -> with(item.data) {
                    TabBarItem.AddItem(
                        ConnectionStyle(
                            title, connectionId, iconRes, textColor.value.toLong(), backgroundColor.value.toLong(),
                            cursorColor.value.toLong(), isSelected,
                        ),
                    )
                }
            }
        })
    }
}
