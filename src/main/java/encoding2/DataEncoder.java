/*
 * Turns objects into bytes by handing each call to a new ObjectEncodingContext built from two
 * class-keyed encoder maps and a fallback encoder. Builder collects the encoders, directly or
 * through an EncoderConfigurator. By default its fallback throws an EncodingException naming the
 * type that has no encoder.
 */
package encoding2;

import encoding.EncodingException;
import encoding.ObjectEncoder;
import encoding.ObjectEncoder2;
import encoding.config.EncoderConfigurator;
import encoding.config.EncoderRegistry;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class DataEncoder {
  private final Map objectEncoders;
  private final Map valueEncoders;
  private final ObjectEncoder fallbackEncoder;
  DataEncoder(
      Map objectEncoders,
      Map valueEncoders, ObjectEncoder fallbackEncoder) {
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
  }

  public static Builder builder() {
    return new Builder();
  }

  public void encode(
      Object entity, OutputStream outputStream) throws IOException {
    // A new context per call means no encoding state carries over from one encode call to the
    // next.
    new ObjectEncodingContext(
        outputStream, objectEncoders, valueEncoders, fallbackEncoder)
        .encode(entity);
  }

  public byte[] encodeToBytes(Object entity) {
    // Bytes are collected in memory; if encode throws an IOException, the bytes written before it
    // are still returned.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    try {
      this.encode(entity, baos);
    } catch (IOException e) {}
    return baos.toByteArray();
  }

  public static final class Builder implements EncoderRegistry {

    // Default fallback: fails for any type without a registered encoder.
    private static final ObjectEncoder throwingEncoder = (obj, ctx) ->
        throwNoEncoder(obj, (ObjectEncoder2) ctx);
    private final Map<Class, ObjectEncoder> objectEncoders;
    private final Map valueEncoders;
    private ObjectEncoder fallbackEncoder;

    public Builder() {
      this.objectEncoders = new HashMap<>();
      this.valueEncoders = new HashMap<>();
      this.fallbackEncoder = throwingEncoder;
    }

    public DataEncoder build() {
      // Both maps are copied, so encoders registered on this Builder afterwards don't change a
      // DataEncoder that is already built.
      return new DataEncoder(
          new HashMap<>(this.objectEncoders),
          new HashMap<>(this.valueEncoders),
          this.fallbackEncoder);
    }

    public Builder configure(EncoderConfigurator configurator) {
      configurator.configure(this);
      return this;
    }

    @Override
    public Builder registerEncoder(Class clazz, ObjectEncoder encoder) {
      // Any value encoder for the same class is dropped, so the object encoder is the one kept;
      // registering a class again replaces its earlier encoder.
      this.objectEncoders.put(clazz, encoder);
      this.valueEncoders.remove(clazz);
      return this;
    }

    public static void throwNoEncoder(
        Object object,
        ObjectEncoder2 ctx) {
      // getCanonicalName is null for anonymous and local classes, so the message then ends in
      // "null"; a null object throws NullPointerException before the EncodingException.
      throw new EncodingException(
          "Couldn't find encoder for type " + object.getClass().getCanonicalName());
    }
  }
}
