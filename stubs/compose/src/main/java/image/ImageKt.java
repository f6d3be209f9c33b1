// Stand-in: Compose's Image (androidx.compose.foundation.ImageKt) under a made-up package that the app's compiled
// Java uses; it hands on to the real one.
package image;

public final class ImageKt {
    private ImageKt() {
    }

    public static void b(Object imageVector, String contentDescription, Object modifier, Object alignment, Object contentScale,
                         float alpha, Object colorFilter, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.foundation.ImageKt.b(imageVector, contentDescription, modifier, alignment, contentScale, alpha, colorFilter,
                composer, changed, defaults);
    }

    /** The same, under its real name. */
    public static void Image(Object imageVector, String contentDescription, Object modifier, Object alignment, Object contentScale,
                             float alpha, Object colorFilter, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        b(imageVector, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults);
    }
}
