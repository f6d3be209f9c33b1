// Stand-in: kotlinx.serialization.Serializable under the shortened name that the app's compiled Java puts on its
// classes; an annotation cannot extend another, so this marker stands in for it (the Java classes carry their
// own serializer()).
package qu;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface p_2 {
}
