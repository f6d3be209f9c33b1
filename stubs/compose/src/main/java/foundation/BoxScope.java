// Stand-in: Compose's BoxScope (androidx.compose.foundation.layout.BoxScope) under another made-up package that the
// app's compiled Java uses; the real BoxScopeInstance implements it.
package foundation;

public interface BoxScope {
    /** The modifier that sizes a child as its box (Modifier.matchParentSize). */
    default androidx.compose.ui.Modifier matchParentSize(i1.l_2 modifier) {
        return (androidx.compose.ui.Modifier) modifier;
    }
}
