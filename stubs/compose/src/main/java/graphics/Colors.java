// Stand-in: Material's default light palette (androidx.compose.material.lightColors()) under a made-up name that the
// app's compiled Java uses; only primary (#6200EE, as a packed Color) is read.
package graphics;

public final class Colors {
    public static final Colors INSTANCE = new Colors();

    private Colors() {
    }

    public long getPrimary() {
        return androidx.compose.ui.graphics.ColorKt.Color(0xFF6200EE);
    }
}
