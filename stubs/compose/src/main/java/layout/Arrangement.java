// Stand-in: Compose's Arrangement (androidx.compose.foundation.layout.Arrangement) under a made-up package that the
// app's compiled Java uses; the real Arrangement and its values implement these types.
package layout;

public interface Arrangement extends x.Arrangement {
    interface Horizontal extends x.Arrangement.Horizontal {
    }

    interface Vertical extends x.Arrangement.Vertical {
    }

    androidx.compose.foundation.layout.Arrangement a = androidx.compose.foundation.layout.Arrangement.INSTANCE;
}
