// Stand-in: Compose's BlendMode (androidx.compose.ui.graphics.BlendMode, an int in compiled form) under the shortened
// name that the app's compiled Java uses: a is its Companion, whose y() the Java passes to a draw call. Nothing is
// drawn here, so the mode is only carried.
package p1;

public final class b1_2 {
    private b1_2() {
    }

    public static final Companion a = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public int y() {
            return 3;
        }
    }
}
