// Replacement for the terminal library's emulator core, plain: it keeps the text a terminal received (lines of
// at most `columns` characters, the last `rows` of them the screen, up to `scrollbackSize` more above) and
// handles CR, LF, backspace, tab and the bell (BEL, handed to a listener). Escape sequences (CSI, OSC, two-byte
// ESC) are read and dropped, so colours, cursor moves and alternate screens are not shown.
package com.valmenex.terminal.emulator;

import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class TerminalEmulator {
    private enum State { TEXT, ESCAPE, CSI, OSC, OSC_ESCAPE }

    private final List<StringBuilder> lines = new ArrayList<>();
    private final CharsetDecoder decoder;
    private final ByteBuffer pending = ByteBuffer.allocate(16);
    private State state = State.TEXT;
    private int rows;
    private int columns;
    private int scrollbackSize = 1000;
    private int cursor;
    private volatile Runnable onUpdate;
    private volatile Runnable onBell;

    public TerminalEmulator(int rows, int columns, String charset) {
        this.rows = Math.max(1, rows);
        this.columns = Math.max(1, columns);
        Charset chosen = charset == null || !Charset.isSupported(charset) ? StandardCharsets.UTF_8 : Charset.forName(charset);
        this.decoder = chosen.newDecoder().onMalformedInput(CodingErrorAction.REPLACE)
                .onUnmappableCharacter(CodingErrorAction.REPLACE);
        lines.add(new StringBuilder());
    }

    public synchronized void setScrollbackSize(int scrollbackSize) {
        this.scrollbackSize = Math.max(0, scrollbackSize);
        trim();
    }

    public synchronized void resize(int rows, int columns) {
        this.rows = Math.max(1, rows);
        this.columns = Math.max(1, columns);
        trim();
    }

    /** Called (on the writing thread) after new output was taken in. */
    public void setOnUpdateListener(Runnable onUpdate) {
        this.onUpdate = onUpdate;
    }

    /** Called (on the writing thread) for each bell (BEL) the remote side sends. */
    public void setOnBellListener(Runnable onBell) {
        this.onBell = onBell;
    }

    /** Where a transport writes the remote side's output. */
    public OutputStream getInput() {
        return new OutputStream() {
            @Override
            public void write(int b) {
                append(new byte[]{(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                append(b, off, len);
            }
        };
    }

    public void append(byte[] data, int offset, int length) {
        synchronized (this) {
            CharBuffer chars = CharBuffer.allocate(length + pending.capacity());
            ByteBuffer input;
            if (pending.position() > 0) {
                pending.flip();
                input = ByteBuffer.allocate(pending.remaining() + length).put(pending).put(data, offset, length);
                input.flip();
                pending.clear();
            } else {
                input = ByteBuffer.wrap(data, offset, length);
            }
            decoder.decode(input, chars, false);
            if (input.hasRemaining() && input.remaining() <= pending.capacity()) {
                pending.put(input);
            }
            chars.flip();
            while (chars.hasRemaining()) {
                accept(chars.get());
            }
            trim();
        }
        Runnable listener = onUpdate;
        if (listener != null) {
            listener.run();
        }
    }

    /** The screen: the last `rows` lines. */
    public synchronized List<String> getScreenLines() {
        List<String> screen = new ArrayList<>();
        for (int i = Math.max(0, lines.size() - rows); i < lines.size(); i++) {
            screen.add(lines.get(i).toString());
        }
        return screen;
    }

    /** Scrollback and screen, one line each. */
    public synchronized String getTranscriptText() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < lines.size(); i++) {
            if (i > 0) {
                text.append('\n');
            }
            text.append(lines.get(i));
        }
        return text.toString();
    }

    private void accept(char c) {
        switch (state) {
            case ESCAPE:
                state = c == '[' ? State.CSI : c == ']' ? State.OSC : State.TEXT;
                return;
            case CSI:
                if (c >= 0x40 && c <= 0x7e) {
                    state = State.TEXT;
                }
                return;
            case OSC:
                if (c == 7) {
                    state = State.TEXT;
                } else if (c == 27) {
                    state = State.OSC_ESCAPE;
                }
                return;
            case OSC_ESCAPE:
                state = State.TEXT;
                return;
            default:
                break;
        }
        StringBuilder line = lines.get(lines.size() - 1);
        switch (c) {
            case 27:
                state = State.ESCAPE;
                break;
            case '\r':
                cursor = 0;
                break;
            case '\n':
                newLine();
                break;
            case '\b':
                cursor = Math.max(0, cursor - 1);
                break;
            case 7:
                Runnable bell = onBell;
                if (bell != null) {
                    bell.run();
                }
                break;
            case '\t':
                do {
                    put(line, ' ');
                } while (cursor % 8 != 0 && cursor < columns);
                break;
            default:
                if (c >= ' ') {
                    put(line, c);
                }
                break;
        }
    }

    private void put(StringBuilder line, char c) {
        if (cursor >= columns) {
            newLine();
            line = lines.get(lines.size() - 1);
        }
        while (line.length() < cursor) {
            line.append(' ');
        }
        if (cursor < line.length()) {
            line.setCharAt(cursor, c);
        } else {
            line.append(c);
        }
        cursor++;
    }

    private void newLine() {
        lines.add(new StringBuilder());
        cursor = 0;
    }

    private void trim() {
        int keep = rows + scrollbackSize;
        if (lines.size() > keep) {
            lines.subList(0, lines.size() - keep).clear();
        }
    }
}
