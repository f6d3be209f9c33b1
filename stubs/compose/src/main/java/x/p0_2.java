// Stand-in: Compose's WindowInsets (androidx.compose.foundation.layout.WindowInsets) under the shortened name that the
// app's compiled Java uses; a_2 is the type of its Companion and a the Companion.
package x;

public interface p0_2 {
    interface a_2 {
    }

    androidx.compose.foundation.layout.WindowInsets.Companion a = androidx.compose.foundation.layout.WindowInsets.Companion;
}
