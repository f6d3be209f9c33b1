// Stand-in: Compose's WindowInsets (androidx.compose.foundation.layout.WindowInsets) under a made-up package that the
// app's compiled Java uses; the real WindowInsets and its Companion implement these types.
package layout;

public interface WindowInsets extends x.p0_2 {
    interface Companion extends x.p0_2.a_2 {
    }
}
