// Stand-in: Compose's Arrangement (androidx.compose.foundation.layout.Arrangement) under another made-up package that
// the app's compiled Java uses; the real Arrangement's values implement Vertical and Horizontal.
package layouts;

public final class Arrangement {
    public static final Arrangement INSTANCE = new Arrangement();

    public interface Vertical extends layout.Arrangement.Vertical {
    }

    public interface Horizontal extends layout.Arrangement.Horizontal {
    }

    private Arrangement() {
    }

    public Vertical getTop() {
        return (Vertical) androidx.compose.foundation.layout.Arrangement.getTop();
    }

    public Horizontal getStart() {
        return (Horizontal) androidx.compose.foundation.layout.Arrangement.getStart();
    }
}
