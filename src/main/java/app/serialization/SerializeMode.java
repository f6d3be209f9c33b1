/*
 * Runtime-retained annotation with separate serialize and deserialize flags, both true by default.
 */
package app.serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerializeMode {
    boolean serialize() default true;

    boolean deserialize() default true;
}
