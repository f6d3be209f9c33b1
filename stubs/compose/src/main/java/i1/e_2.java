// Stand-in: Compose's Alignment (androidx.compose.ui.Alignment) under the shortened name that the app's compiled
// Java uses: a_2 is its Companion (letters are its getters), b_2 Alignment.Horizontal, c_2 Alignment.Vertical.
package i1;

import androidx.compose.ui.BiasAlignment;

public interface e_2 {
    interface b_2 {
    }

    interface c_2 {
    }

    /** Alignment.Companion; each letter hands on to the real getter of that name. */
    interface a_2 {
        /**
         * Each getter here is typed BiasAlignment, while Compose types the nine corner and centre
         * values as Alignment, Top, Bottom and CenterVertically as Alignment.Vertical, and Start,
         * End and CenterHorizontally as Alignment.Horizontal.
         */
        default BiasAlignment a() { return (BiasAlignment) androidx.compose.ui.Alignment.getBottom(); }
        default BiasAlignment b() { return (BiasAlignment) androidx.compose.ui.Alignment.getBottomCenter(); }
        default BiasAlignment c() { return (BiasAlignment) androidx.compose.ui.Alignment.getBottomEnd(); }
        default BiasAlignment d() { return (BiasAlignment) androidx.compose.ui.Alignment.getBottomStart(); }
        default BiasAlignment e() { return (BiasAlignment) androidx.compose.ui.Alignment.getCenter(); }
        default BiasAlignment f() { return (BiasAlignment) androidx.compose.ui.Alignment.getCenterEnd(); }
        default BiasAlignment g() { return (BiasAlignment) androidx.compose.ui.Alignment.getCenterHorizontally(); }
        default BiasAlignment h() { return (BiasAlignment) androidx.compose.ui.Alignment.getCenterStart(); }
        default BiasAlignment i() { return (BiasAlignment) androidx.compose.ui.Alignment.Companion.getCenterVertically(); }
        default BiasAlignment j() { return (BiasAlignment) androidx.compose.ui.Alignment.getEnd(); }
        default BiasAlignment k() { return (BiasAlignment) androidx.compose.ui.Alignment.Companion.getStart(); }
        default BiasAlignment l() { return (BiasAlignment) androidx.compose.ui.Alignment.getTop(); }
        default BiasAlignment m() { return (BiasAlignment) androidx.compose.ui.Alignment.getTopCenter(); }
        default BiasAlignment n() { return (BiasAlignment) androidx.compose.ui.Alignment.getTopEnd(); }
        default BiasAlignment o() { return (BiasAlignment) androidx.compose.ui.Alignment.getTopStart(); }
    }

    androidx.compose.ui.Alignment.Companion a = androidx.compose.ui.Alignment.Companion;
}
