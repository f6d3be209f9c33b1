/*
 * Counts bytes written without storing them, and getByteCount returns the running total. The
 * three-argument write first rejects bad ranges, including off+len overflowing to a negative int,
 * then adds len.
 */
package encoding2;

import java.io.OutputStream;

final class ByteCounter extends OutputStream {

  private long byteCount = 0;

  long getByteCount() {
    return byteCount;
  }

  @Override
  public void write(int b) {
    byteCount += 1;
  }

  @Override
  public void write(byte[] b) {
    byteCount += b.length;
  }

  @Override
  public void write(byte[] b, int off, int len) {
    if ((off < 0) || (off > b.length) || (len < 0)
        || ((off + len) > b.length) || ((off + len) < 0)) {
      throw new IndexOutOfBoundsException();
    }
    byteCount += len;
  }

}
