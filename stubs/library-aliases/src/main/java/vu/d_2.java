// Stand-in: alias of kotlinx.serialization.json.JsonBuilder under the shortened name and short member names
// (c = encodeDefaults, d = explicitNulls, e = ignoreUnknownKeys setters) that the app's compiled Java calls; the
// real class is final, so this hands on to the builder it holds (see t_2.b).
package vu;

import kotlinx.serialization.json.JsonBuilder;

public final class d_2 {
    private final JsonBuilder builder;

    d_2(JsonBuilder builder) {
        this.builder = builder;
    }

    /** setEncodeDefaults */
    public final void c(boolean value) {
        builder.setEncodeDefaults(value);
    }

    /** setExplicitNulls */
    public final void d(boolean value) {
        builder.setExplicitNulls(value);
    }

    /** setIgnoreUnknownKeys */
    public final void e(boolean value) {
        builder.setIgnoreUnknownKeys(value);
    }
}
