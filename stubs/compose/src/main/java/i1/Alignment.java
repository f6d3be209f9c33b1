// Stand-in: Compose's Alignment (androidx.compose.ui.Alignment) under a second shortened name that the app's
// compiled Java uses; the real Alignment implements it.
package i1;

public interface Alignment extends e_2 {
    interface Horizontal extends e_2.b_2 {
    }

    interface Vertical extends e_2.c_2 {
    }

    interface Companion extends e_2.a_2 {
        /** A Box's default content alignment (top start). */
        default androidx.compose.ui.Alignment getDefaultAlignment() { return androidx.compose.ui.Alignment.getTopStart(); }

        /** Where a page title sits in its box: the centre. */
        default androidx.compose.ui.Alignment getTitleAlignment() { return androidx.compose.ui.Alignment.getCenter(); }
    }

    androidx.compose.ui.Alignment.Companion Companion = androidx.compose.ui.Alignment.Companion;
    androidx.compose.ui.Alignment.Companion AlignmentCompanion = androidx.compose.ui.Alignment.Companion;
}
