package app.terminal;

/**
 * A terminal colour theme: background, selection, foreground, the 16 ANSI colours, bold and cursor
 * colours, as ARGB ints. The palette comes in the order TerminalColorSchemes passes it: entry i,
 * then entry i+8.
 */
public class ColorScheme {
    /** getColor index of the foreground (text) colour. */
    public static final int FOREGROUND = -1;
    /** getColor index of the background colour. */
    public static final int BACKGROUND = -2;

    private final String name;
    private final int background;
    private final int selection;
    private final int foreground;
    private final int[] palette = new int[16];
    private final int bold;
    private final int cursorColor;

    public ColorScheme(String name, int background, int selection, int foreground,
                       int c0, int c8, int c1, int c9, int c2, int c10, int c3, int c11,
                       int c4, int c12, int c5, int c13, int c6, int c14, int c7, int c15,
                       int bold, int boldAgain, int cursorColor) {
        this.name = name;
        this.background = background;
        this.selection = selection;
        this.foreground = foreground;
        int[] interleaved = {c0, c8, c1, c9, c2, c10, c3, c11, c4, c12, c5, c13, c6, c14, c7, c15};
        for (int i = 0; i < 8; i++) {
            palette[i] = interleaved[2 * i];
            palette[i + 8] = interleaved[2 * i + 1];
        }
        this.bold = bold;
        this.cursorColor = cursorColor;
    }

    public String getName() {
        return name;
    }

    /** FOREGROUND, BACKGROUND or a palette index 0-15. */
    public int getColor(int index) {
        if (index == FOREGROUND) {
            return foreground;
        }
        if (index == BACKGROUND) {
            return background;
        }
        return palette[index];
    }

    public int getCursorColor() {
        return cursorColor;
    }
}
