// Stand-in: Compose's ContentScale (androidx.compose.ui.layout.ContentScale) under a made-up package that the app's
// compiled Java uses.
package layout;

public interface ContentScale extends e2.k_2 {
    interface Companion extends e2.k_2.a_2 {
    }

    androidx.compose.ui.layout.ContentScale.Companion Companion = androidx.compose.ui.layout.ContentScale.Companion;
}
