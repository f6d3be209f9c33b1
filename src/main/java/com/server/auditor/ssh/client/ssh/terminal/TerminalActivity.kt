package com.server.auditor.ssh.client.ssh.terminal

import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Bundle
import android.os.Vibrator
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.common.g_2
import app.placeholder.TerminalTabIndicatorLayout
import app.shortcuts.IndexedText
import app.snippets2.TerminalsHostsFragment
import app.terminal.ColorScheme
import app.terminal.TerminalColorSchemes
import com.google.android.material.tabs.TabLayout
import com.server.auditor.ssh.client.ManageShortcutsActivity
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.navigation.HotkeyHandler
import com.server.auditor.ssh.client.navigation.SshNavigationDrawerActivity
import com.server.auditor.ssh.client.navigation.TransparentStatusBarActivity
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionTabItem
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HomeScreenViewModel
import com.server.auditor.ssh.client.widget.KeysLayout
import com.valmenex.terminal.view.TerminalView
import com.valmenex.termius.libtermius.wrappers.SelectedConnectionTab
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import keyboard.popup.MoreKeysPopup
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

/**
 * The terminal screen: the connections tab bar (TerminalTabIndicatorLayout) over the selected session's terminal and
 * a row of extra keys. TerminalConnectionManager starts it with the session id; the extra-keys popups measure its
 * window. A tab's long press opens its menu (clone, theme, rename, close); hardware-keyboard hotkeys go through
 * HotkeyHandler with Ctrl. The more-keys popup also opens the tab bar's snippets dialog (a picked snippet runs in the
 * shown session, or with more sessions open in those picked on the target choice) and its SFTP dialog of the shown
 * session's connection.
 */
class TerminalActivity : TransparentStatusBarActivity(), TerminalDisplayCallbacks {
    private val sessions: SessionManager get() = SessionManager.getInstance()
    private val hotkeyHandler = HotkeyHandler()
    private val beepLazy = lazy { ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME) }
    private val beep by beepLazy
    private lateinit var tabBar: ComposeView

    /** What the tab bar shows: its tabs, dialogs and quick connect. */
    private val homeViewModel: HomeScreenViewModel get() = ViewModelProvider(this)[HomeScreenViewModel::class.java]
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
            homeViewModel.updateIsQuickConnectVisible(true)
        }

        override fun getActiveSessionName(): String =
            connectionTabs().firstOrNull { it.connectionId == viewModel.terminalSessionId.toLong() }?.title ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[TerminalFragmentViewModel::class.java]
        terminalView = TerminalView(this)
        actionHandler = TerminalActionHandler(this, terminalView)
        // Pinch to zoom (terminal settings): two fingers change the terminal's text size.
        val zoom = ScaleGestureDetector(this, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                terminalView.textSize = terminalView.textSize * detector.scaleFactor
                return true
            }
        })
        terminalView.setOnTouchListener { _, event ->
            if (setting(R.string.settings_key_pinch_to_zoom, false)) zoom.onTouchEvent(event)
            false
        }
        terminalView.setOnLongClickListener {
            terminalView.setCopyMode(true)
            showCopyModeActions()
            true
        }
        val keys = KeysLayout(this)
        keys.setOnAdditionalKeysClickListener(::onExtraKeyTouch)
        keys.initKeys(EXTRA_KEYS, EXTRA_KEY_CODES)
        tabBar = ComposeView(this).apply { id = R.id.compose_terminal_tab_layout }
        // The snippet's target choice (TerminalsHostsFragment) shows its pages' tabs here and covers the terminal.
        val targetTabs = TabLayout(this).apply { id = R.id.tabLayout; visibility = View.GONE }
        val terminalFrame = FrameLayout(this).apply {
            addView(terminalView)
            addView(FrameLayout(this@TerminalActivity).apply { id = R.id.snippet_targets_container })
        }
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(tabBar)
            addView(targetTabs)
            addView(terminalFrame, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(keys)
        }
        setContentView(root)
        // The shown terminal is the page of the selected tab; the activity shows the selected session itself.
        TerminalTabIndicatorLayout(
            homeViewModel, root, TerminalFragmentViewPagerAdapter { TerminalFragment(terminalView) },
            TerminalColorSchemes.getInstance(this), { terminalView.postInvalidate() }, {}, ::runSnippet,
        )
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
        // Prevent sleep (terminal settings): the screen stays on while the terminal is shown.
        if (setting(R.string.settings_key_prevent_sleep, false)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        g_2.a().o(this)
    }

    override fun onPause() {
        g_2.a().q(this)
        super.onPause()
    }

    override fun onDestroy() {
        if (beepLazy.isInitialized()) beep.release()
        super.onDestroy()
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
        // The view takes the session's colour scheme, now and when the tab menu's Change theme picks another.
        session.setSessionListener { scheme ->
            session.colorScheme = scheme
            if (terminalView.session === session) {
                terminalView.setColors(scheme.getColor(ColorScheme.FOREGROUND), scheme.getColor(ColorScheme.BACKGROUND))
            }
        }
        session.sessionListener.onColorSchemeChanged(session.colorScheme)
        session.emulator.setOnBellListener(::onBell)
    }

    private fun setting(key: Int, default: Boolean) = AppStorage.getInstance().preferences.getBoolean(getString(key), default)

    /** The host's bell, as the bell settings say: a vibration, a beep, both, or nothing when the bell is off. */
    private fun onBell() {
        if (!setting(R.string.settings_key_bell_settings, true)) return
        val preferences = AppStorage.getInstance().preferences
        if (preferences.getBoolean("bell_vibration", true)) {
            (getSystemService(VIBRATOR_SERVICE) as Vibrator).vibrate(BELL_MILLIS)
        }
        // A session's bell can outlive this screen: the beep is released with it.
        if (preferences.getBoolean("bell_sound", true) && !isDestroyed) {
            beep.startTone(ToneGenerator.TONE_PROP_BEEP, BELL_MILLIS.toInt())
        }
    }

    /** A picked snippet runs in the shown session; with more sessions open, the user chooses where it runs first. */
    private fun runSnippet(script: String) {
        if (sessions.getTerminalSessionIds().size < 2) {
            terminalView.sendText(script + "\r")
            return
        }
        val targets = TerminalsHostsFragment()
        targets.setSnippet(SnippetItem(script, 0))
        supportFragmentManager.beginTransaction().replace(R.id.snippet_targets_container, targets).addToBackStack(null).commit()
    }

    private fun connectionTabs() = sessions.terminalSessionHelper.getConnectionTabBarItems().value.items
        .filterIsInstance<ConnectionTabItem.ConnectionTab>().map { it.data }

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

    /** An extra key sends its character code; the last one (code 0) opens the popup of more keys and dialogs. */
    private fun onExtraKeyTouch(view: View, event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) return true
        val key = view.tag as IndexedText
        if (key.index != 0) {
            terminalView.sendText(key.index.toChar().toString())
        } else {
            // After them, the keys of the rows edited in the settings' Keyboard screen (ManageShortcutsActivity).
            val rowKeys = ManageShortcutsActivity.loadRows().flatMap { it.shortcuts.toList() }
            val popup = MoreKeysPopup(this, ArrayList(MORE_KEYS + getString(R.string.snippets_header) + getString(R.string.sftp_label) + rowKeys))
            popup.setListener { index ->
                when (index - MORE_KEYS.size) {
                    0 -> homeViewModel.updateIsSnippetsDialogVisible(true)
                    1 -> homeViewModel.updateIsSftpDialogVisible(true)
                    in 2..rowKeys.size + 1 -> rowKeys[index - MORE_KEYS.size - 2].let { terminalView.sendText(ROW_KEY_TEXT[it] ?: it) }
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
        private const val BELL_MILLIS = 150L

        /** What the named keys of a keyboard row send; any other key sends its own text. */
        private val ROW_KEY_TEXT = mapOf("Esc" to "\u001b", "Tab" to "\t", "Ctrl" to "", "Alt" to "\u001b",
            "Up" to "\u001b[A", "Down" to "\u001b[B", "Right" to "\u001b[C", "Left" to "\u001b[D")
    }
}
