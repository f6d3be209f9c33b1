/*
 * Runtime-retained annotation carrying a single double, so reflection can read it.
 */
package app.serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface DoubleRange {
    double value();
}
