/*
 * Lets a value encoder write exactly one value into an ObjectEncodingContext, under the field
 * descriptor and inline flag set by reset. Each add or addBoolean first calls markEncoded, so a
 * second write before the next reset throws EncodingException.
 */
package encoding2;

import encoding.EncodingException;
import encoding.FieldDescriptor;
import encoding.ObjectEncoderContext;

import java.io.IOException;

class ValueEncoderContextImpl implements ObjectEncoderContext {

  private final ObjectEncodingContext encodingContext;
  private FieldDescriptor fieldDescriptor;
  private boolean encoded = false;
  private boolean inline = false;

  ValueEncoderContextImpl(ObjectEncodingContext objectEncodingContext) {
    this.encodingContext = objectEncodingContext;
  }

  private void markEncoded() {
    if (encoded) {
      throw new EncodingException(
          "Cannot encode a second value in the ValueEncoderContext");
    }
    encoded = true;
  }

  @Override
  public ObjectEncoderContext add(String val) throws IOException {
    markEncoded();
    encodingContext.addString(fieldDescriptor, val, inline);
    return this;
  }

  /**
   * Must run before each value; it clears the written flag so one instance can be reused field
   * after field.
   */
  void reset(FieldDescriptor fieldDescriptor, boolean inline) {
    this.encoded = false;
    this.fieldDescriptor = fieldDescriptor;
    this.inline = inline;
  }

  @Override
  public ObjectEncoderContext addBoolean(boolean val) throws IOException {
    markEncoded();
    encodingContext.addBoolean(fieldDescriptor, val, inline);
    return this;
  }

}
