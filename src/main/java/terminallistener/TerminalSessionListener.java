package terminallistener;

import com.valmenex.terminal.sessions.common.base.OnSessionStateChangedListener;

/** The state listener a terminal session is given (its own name for the library's listener). */
public interface TerminalSessionListener extends OnSessionStateChangedListener {
}
