package com.server.auditor.ssh.client.ssh.terminal

import com.valmenex.terminal.view.TerminalView

/**
 * The terminal pages behind the connections tab bar, by tab position: the screen that shows the sessions answers
 * with the page at a position (null where it shows none).
 */
class TerminalFragmentViewPagerAdapter(private val pageAt: (Int) -> TerminalFragment?) {
    fun getFragmentAt(position: Int): TerminalFragment? = pageAt(position)
}

/** One terminal page: the view that shows its session, redrawn when its colour scheme changes. */
class TerminalFragment(terminal: TerminalView) {
    /** The page's view; its terminal is the session's terminal view. */
    val terminalView: Page = Page(terminal)

    class Page(val terminal: TerminalView)

    fun onColorSchemeApplied() {
        terminalView.terminal.resetCache()
        terminalView.terminal.postInvalidate()
    }
}
