// Stand-in: Compose's Color (androidx.compose.ui.graphics.Color) under a second shortened name that the app's compiled
// Java uses; the real Color and its Companion implement these types.
package p1;

public interface Color extends s1_2 {
    interface Companion extends s1_2.a_2 {
    }

    androidx.compose.ui.graphics.Color.Companion Companion = androidx.compose.ui.graphics.Color.Companion;

    /** The unboxed value (unbox-impl under the name the compiled Java calls); the real Color gives the body (a default
     *  method here would make Color's initialisation start this interface's, which would then read Companion as null). */
    long unbox();

    static s1_2 i(long value) {
        return s1_2.i(value);
    }

    static long m(long color, float alpha, float red, float green, float blue, int mask, Object marker) {
        return s1_2.m(color, alpha, red, green, blue, mask, marker);
    }
}
