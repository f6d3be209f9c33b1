// Replacement for the SSH library core that the app's wrappers call: the pseudo-terminal a shell or exec
// channel asks for (terminal type such as "xterm-256color", and its size in columns and rows).
package com.valmenex.termius.libtermius;

public class PtyOptions {
    private final String terminalType;
    private int columns;
    private int rows;

    public PtyOptions(String terminalType, int columns, int rows) {
        this.terminalType = terminalType;
        this.columns = columns;
        this.rows = rows;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public int getColumns() {
        return columns;
    }

    public int getRows() {
        return rows;
    }
}
