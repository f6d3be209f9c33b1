/*
 * Writes boolean or string values and returns a writer for chaining.
 */
package encoding;

import java.io.IOException;

public interface ValueWriter {
    ValueWriter add(boolean value) throws IOException;

    ValueWriter add(String value)
            throws IOException;
}
