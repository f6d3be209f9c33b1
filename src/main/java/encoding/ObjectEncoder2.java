/*
 * Encodes named fields. Each method returns an encoder so calls can be chained, and each may throw
 * IOException.
 */
package encoding;

import java.io.IOException;

public interface ObjectEncoder2 {
    ObjectEncoder2 encode(FieldDescriptor name, Object value)
            throws IOException;

    ObjectEncoder2 encodeInt(FieldDescriptor name, int value) throws IOException;

    ObjectEncoder2 encodeLong(FieldDescriptor name, long value) throws IOException;
}
