/*
 * Holds font and color settings for a terminal view and derives cell metrics from the typeface and
 * font size using Android Paint measurements. Setting either the typeface or the font size
 * re-measures every metric at once. Colors, cursor size, bold and scroll offset are stored as
 * given and never touch the metrics. Equality compares every field, while the hash uses a subset
 * of those same fields, so equal objects always hash alike.
 */
package app.terminal;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

public class TerminalSettings {

    private Typeface typeface;
    /**
     * The constructor sets this from code 9608; it takes part in equals and hashCode.
     */
    private char fillChar;
    private int fontSize;
    /**
     * Average advance of one character in whole pixels, truncated, as computed in
     * recomputeMetrics.
     */
    private int charWidth;
    private int lineHeight;
    private int cellHeight;
    private int tabWidth;
    /**
     * Taken from FontMetricsInt.top, so it is normally negative: a signed offset above the
     * baseline.
     */
    private int ascent;
    /**
     * Taken from FontMetricsInt.bottom, a positive offset below the baseline.
     */
    private int descent;
    private int cursorWidth;
    private int cursorHeight;
    private int backgroundColor;
    private int foregroundColor;
    private int cursorColor;
    private int selectionColor;
    private boolean bold;
    private int scrollOffset;

    public TerminalSettings() {
        // Font size 12 and the fill character are passed in; resetDefaults sets every other
        // default.
        resetDefaults(12, (char) 9608);
    }

    private int measureDescent(Typeface face, int fontSize) {
        Paint measurePaint = new Paint();
        measurePaint.setTextSize(fontSize);
        measurePaint.setTypeface(face);

        // Uses bottom rather than descent, so the value covers the font's lowest extent and not
        // only its recommended descent.
        return measurePaint.getFontMetricsInt().bottom;
    }

    private int measureLineHeight(Typeface face, int fontSize) {
        Paint measurePaint = new Paint();
        measurePaint.setTextSize(fontSize);
        measurePaint.setTypeface(face);

        // Full top-to-bottom extent: top -12 and bottom 3 give 15, which is also descent minus
        // ascent as stored here.
        return measurePaint.getFontMetricsInt().bottom - measurePaint.getFontMetricsInt().top;
    }

    private int measureAscent(Typeface face, int fontSize) {
        Paint measurePaint = new Paint();
        measurePaint.setTextSize(fontSize);
        measurePaint.setTypeface(face);

        return measurePaint.getFontMetricsInt().top;
    }

    private int measureTextWidth(Typeface face, int fontSize, String text) {
        Paint measurePaint = new Paint();
        measurePaint.setColor(getForegroundColor());
        measurePaint.setStyle(Paint.Style.FILL);
        measurePaint.setTextAlign(Paint.Align.LEFT);

        measurePaint.setTypeface(face);
        measurePaint.setTextSize(fontSize);
        measurePaint.setAntiAlias(true);
        // Divides the total advance by the character count and truncates, so 64 characters
        // measuring 460.8 px give 7.2, stored as 7. An empty string gives 0 divided by 0, which is
        // NaN in float, and the int cast turns it into 0.
        return (int) (measurePaint.measureText(text, 0, text.length()) / text.length());
    }

    private void resetDefaults(int mFontSize, char mFillChar) {
        // The typeface is set while fontSize still holds its old value, which is 0 on first
        // construction. Metrics are measured once with that size and again by setFontSize below,
        // and the second pass is the one kept.
        setTypeface(Typeface.MONOSPACE);
        setFontSize(mFontSize);
        setFillChar(mFillChar);
        setBackgroundColor(Color.BLACK);
        setForegroundColor(Color.WHITE);
        setCursorColor(Color.GREEN);
        setSelectionColor(Color.YELLOW);
        // Cursor size, like the colors, is only stored and has no effect on the measured metrics.
        setCursorWidth(100);
        setCursorHeight(200);
    }

    private void recomputeMetrics() {
        // Measuring 64 characters at once takes the average over the float total before
        // truncation, which keeps per-character rounding out of the result.
        charWidth = measureTextWidth(typeface, fontSize, "The_string_of_text_of_big_length_enough_to_properly_measure_size");
        lineHeight = measureLineHeight(typeface, fontSize);
        // Measured the same way as lineHeight, so the two fields are always equal after any
        // recompute.
        cellHeight = measureLineHeight(typeface, fontSize);
        // Paint's width for a single tab character, not a multiple of charWidth.
        tabWidth = measureTextWidth(typeface, fontSize, String.valueOf((char) 9));
        ascent = measureAscent(typeface, fontSize);
        descent = measureDescent(typeface, fontSize);
    }

    public void setSelectionColor(int selectionColor) {
        this.selectionColor = selectionColor;
    }

    public boolean isBold() {
        return bold;
    }

    public int getDescent() {
        return descent;
    }

    public int getLineHeight() {
        return lineHeight;
    }

    public int getAscent() {
        return ascent;
    }

    public int getCharWidth() {
        return charWidth;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public int getFontSize() {
        return fontSize;
    }

    public int getScrollOffset() {
        return scrollOffset;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getForegroundColor() {
        return foregroundColor;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TerminalSettings settings = (TerminalSettings) o;

        if (fillChar != settings.fillChar) return false;
        if (fontSize != settings.fontSize) return false;
        if (lineHeight != settings.lineHeight) return false;
        if (charWidth != settings.charWidth) return false;
        if (tabWidth != settings.tabWidth) return false;
        if (cellHeight != settings.cellHeight) return false;
        if (ascent != settings.ascent) return false;
        if (descent != settings.descent) return false;
        if (cursorWidth != settings.cursorWidth) return false;
        if (cursorHeight != settings.cursorHeight) return false;
        if (backgroundColor != settings.backgroundColor) return false;
        if (foregroundColor != settings.foregroundColor) return false;
        if (cursorColor != settings.cursorColor) return false;
        if (selectionColor != settings.selectionColor) return false;
        if (bold != settings.bold) return false;
        if (scrollOffset != settings.scrollOffset) return false;
        // Typeface is compared last, through its own equals, after all the primitive fields.
        return typeface.equals(settings.typeface);
    }

    @Override
    public int hashCode() {
        int result = (int) fillChar;
        // Only fields that equals also compares are used, so equal objects always get the same
        // hash.
        result = 31 * result + typeface.hashCode();
        result = 31 * result + fontSize;
        result = 31 * result + lineHeight;
        result = 31 * result + charWidth;
        return result;
    }

    @Override
    public String toString() {
        // Reports only the typeface and font size, with CRLF line breaks.
        return String.format("Terminal Settings\r\nFont name: %s\r\nFont size: %d\r\n",
                typeface,
                fontSize);
    }

    public void setBold(boolean b) {
        bold = b;
    }

    public void setCursorWidth(int cursorWidth) {
        this.cursorWidth = cursorWidth;
    }

    public void setCursorHeight(int cursorHeight) {
        this.cursorHeight = cursorHeight;
    }

    public void setFillChar(char fillChar) {
        this.fillChar = fillChar;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        // Re-measures every metric with the current font size.
        recomputeMetrics();
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
        // No range check, so zero or negative sizes go straight to Paint and then into every
        // metric.
        recomputeMetrics();
    }

    public void setScrollOffset(int scrollOffset) {
        // Stored as given, with no bounds applied.
        this.scrollOffset = scrollOffset;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setCursorColor(int cursorColor) {
        this.cursorColor = cursorColor;
    }

    public void setForegroundColor(int foregroundColor) {
        this.foregroundColor = foregroundColor;
    }
}
