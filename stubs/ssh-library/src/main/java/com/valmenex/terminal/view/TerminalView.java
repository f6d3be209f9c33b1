// Replacement for the terminal library's terminal view, plain: it shows the attached session's screen lines as
// text in the colours given, sends typed or pasted text to the session, and keeps a copy-mode flag; copy mode's
// selection is the screen line under the last touch.
package com.valmenex.terminal.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.valmenex.terminal.sessions.common.base.BaseTerminalSession;

import java.nio.charset.StandardCharsets;
import java.util.List;

public class TerminalView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BaseTerminalSession session;
    private boolean copyMode;
    private float touchY = -1;

    public TerminalView(Context context) {
        this(context, null);
    }

    public TerminalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTypeface(Typeface.MONOSPACE);
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void attachSession(BaseTerminalSession session) {
        this.session = session;
        if (session != null) {
            session.getEmulator().setOnUpdateListener(this::postInvalidate);
        }
        invalidate();
    }

    public BaseTerminalSession getSession() {
        return session;
    }

    public void setCopyMode(boolean copyMode) {
        this.copyMode = copyMode;
        invalidate();
    }

    public boolean isCopyMode() {
        return copyMode;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    /** The selection of copy mode: the screen line under the last touch, else the first line that is not blank. */
    public String getSelectedText() {
        if (session == null) {
            return "";
        }
        List<String> lines = session.getEmulator().getScreenLines();
        int row = touchY < 0 ? -1 : (int) (touchY / paint.getFontSpacing());
        if (row >= 0 && row < lines.size() && !lines.get(row).trim().isEmpty()) {
            return lines.get(row).trim();
        }
        for (String line : lines) {
            if (!line.trim().isEmpty()) {
                return line.trim();
            }
        }
        return "";
    }

    /** The text size in pixels (pinch to zoom changes it). */
    public float getTextSize() {
        return paint.getTextSize();
    }

    public void setTextSize(float size) {
        paint.setTextSize(size);
        invalidate();
    }

    /** Sends text to the attached session as if typed. */
    public void sendText(String text) {
        if (session != null && text != null) {
            session.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The colours that it draws with: the text's and the background's. */
    public void setColors(int foreground, int background) {
        paint.setColor(foreground);
        setBackgroundColor(background);
    }

    /** Drops what was drawn before, so the next draw starts afresh. */
    public void resetCache() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (session == null) {
            return;
        }
        List<String> lines = session.getEmulator().getScreenLines();
        float lineHeight = paint.getFontSpacing();
        float y = -paint.ascent();
        for (String line : lines) {
            canvas.drawText(line, 0, y, paint);
            y += lineHeight;
        }
    }
}
