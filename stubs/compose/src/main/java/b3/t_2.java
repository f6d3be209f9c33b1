// Stand-in: Compose's TextOverflow (androidx.compose.ui.text.style.TextOverflow) under the shortened name that the
// app's compiled Java uses: a is its Companion, whose letters are its values as ints (a Clip, b Ellipsis, c
// MiddleEllipsis, d StartEllipsis, e Visible, as in the real TextOverflow).
package b3;

public interface t_2 {
    interface a_2 {
        default int a() { return 1; }
        default int b() { return 2; }
        default int c() { return 5; }
        default int d() { return 4; }
        default int e() { return 3; }
    }

    androidx.compose.ui.text.style.TextOverflow.Companion a = androidx.compose.ui.text.style.TextOverflow.Companion;
}
