// Replacement for the terminal library's small terminal preview (the thumbnail in the list of open terminals),
// plain: it remembers which session it stands for and whether it is attached, and draws nothing of its own.
package com.valmenex.terminal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TerminalPreviewView extends View {
    private int terminalSessionId = -1;
    private boolean attachedView;

    public TerminalPreviewView(Context context) {
        super(context);
    }

    public TerminalPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTerminalSessionId(int terminalSessionId) {
        this.terminalSessionId = terminalSessionId;
        invalidate();
    }

    public int getTerminalSessionId() {
        return terminalSessionId;
    }

    public void setAttachedView(boolean attachedView) {
        this.attachedView = attachedView;
        invalidate();
    }

    public boolean isAttachedView() {
        return attachedView;
    }
}
