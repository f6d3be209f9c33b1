/*
 * Wraps an Android Context given at construction and exposes a static Companion singleton next to
 * a constant flags value.
 */
package app.history;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ApplicationContextHolder {
    private final Context applicationContext;
    public static final Companion Companion = new Companion(null);
    public static final int DEFAULT_FLAGS_MASK = 8;

    public ApplicationContextHolder(Context applicationContext) {
        // Null is rejected here, so the stored context is never null once the constructor returns.
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        this.applicationContext = applicationContext;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
