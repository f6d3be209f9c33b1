// Stand-in: Compose's Arrangement (androidx.compose.foundation.layout.Arrangement) under a second shortened name that
// the app's compiled Java uses; the real Arrangement and its values implement these types.
package x;

public interface Arrangement extends b_2 {
    interface Horizontal extends b_2.e_2 {
    }

    interface Vertical extends b_2.m_2 {
    }

    interface HorizontalOrVertical extends Horizontal, Vertical, b_2.f_2 {
    }

    androidx.compose.foundation.layout.Arrangement INSTANCE = androidx.compose.foundation.layout.Arrangement.INSTANCE;
}
