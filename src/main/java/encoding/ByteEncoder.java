package encoding;

import android.util.Base64;

/**
 * Turns bytes into text. DEFAULT is Base64 with android.util.Base64's DEFAULT flags (lines of 76
 * characters, each ended by a newline), so callers trim what they compare.
 */
public final class ByteEncoder {

    public static final ByteEncoder DEFAULT = new ByteEncoder(Base64.DEFAULT);

    private final int flags;

    private ByteEncoder(int flags) {
        this.flags = flags;
    }

    public String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, flags);
    }
}
