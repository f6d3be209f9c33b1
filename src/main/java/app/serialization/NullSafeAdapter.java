/*
 * Runtime-retained annotation naming a class, with a null-safe flag that defaults to true.
 */
package app.serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NullSafeAdapter {
    Class value();

    boolean nullSafe() default true;
}
