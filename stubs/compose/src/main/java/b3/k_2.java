// Stand-in: Compose's TextDecoration (androidx.compose.ui.text.style.TextDecoration) under the shortened name that
// the app's compiled Java uses: b is its Companion.
package b3;

public final class k_2 {
    private k_2() {
    }

    public static final androidx.compose.ui.text.style.TextDecoration.Companion b = androidx.compose.ui.text.style.TextDecoration.Companion;
}
