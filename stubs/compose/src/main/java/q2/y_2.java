// Stand-in: Compose's PlaceholderVerticalAlign (androidx.compose.ui.text.PlaceholderVerticalAlign) under the shortened
// name that the app's compiled Java uses: a is its Companion, whose letters are its values as ints.
package q2;

public interface y_2 {
    interface a_2 {
        default int a() { return 1; }
        default int b() { return 3; }
        default int c() { return 4; }
        default int d() { return 7; }
        default int e() { return 6; }
        default int f() { return 5; }
        default int g() { return 2; }
    }

    androidx.compose.ui.text.PlaceholderVerticalAlign.Companion a = androidx.compose.ui.text.PlaceholderVerticalAlign.Companion;
}
