// Stand-in: alias of kotlinx.serialization.internal.StringSerializer under the shortened name that the app's
// compiled Java reads (w2_2.a is the serializer instance).
package uu;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class w2_2 {
    public static final KSerializer<String> a = StringSerializer.INSTANCE;

    private w2_2() {
    }
}
