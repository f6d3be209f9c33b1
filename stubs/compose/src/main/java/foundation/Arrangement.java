// Stand-in: Compose's Arrangement object (androidx.compose.foundation.layout.Arrangement) under another made-up package
// that the app's compiled Java uses.
package foundation;

public final class Arrangement {
    public static final androidx.compose.foundation.layout.Arrangement INSTANCE = androidx.compose.foundation.layout.Arrangement.INSTANCE;

    private Arrangement() {
    }
}
