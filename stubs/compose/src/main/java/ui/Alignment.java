// Stand-in: Compose's Alignment (androidx.compose.ui.Alignment) under a made-up package that the app's compiled
// Java uses; the real Alignment implements it.
package ui;

public interface Alignment extends i1.Alignment {
    interface Companion extends i1.Alignment.Companion {
        /** The getters that the compiled Java reads through this type (the Kotlin getters go by other JVM names). */
        default androidx.compose.ui.Alignment.Horizontal getStart() {
            return androidx.compose.ui.Alignment.Companion.startValue();
        }

        default androidx.compose.ui.Alignment.Vertical getCenterVertically() {
            return androidx.compose.ui.Alignment.Companion.centerVerticallyValue();
        }
    }

    androidx.compose.ui.Alignment.Companion Companion = androidx.compose.ui.Alignment.Companion;
    androidx.compose.ui.Alignment.Companion INSTANCE = androidx.compose.ui.Alignment.Companion;
}
