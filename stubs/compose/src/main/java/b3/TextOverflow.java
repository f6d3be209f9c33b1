// Stand-in: Compose's TextOverflow (androidx.compose.ui.text.style.TextOverflow) under a second shortened name that
// the app's compiled Java uses; the real TextOverflow's box and Companion implement these types.
package b3;

public interface TextOverflow extends t_2 {
    interface Companion extends t_2.a_2 {
    }
}
