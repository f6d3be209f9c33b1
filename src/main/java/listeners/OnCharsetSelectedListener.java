package listeners;

/** Told the character encoding the user picked in the charset list. */
public interface OnCharsetSelectedListener {
    void onCharsetSelected(String charset);
}
