// Stand-in: Compose's AnnotatedString (androidx.compose.ui.text.AnnotatedString) under the shortened name that the
// app's compiled Java uses; the real class implements it. b_2 is its Builder (o: toAnnotatedString).
package q2;

public interface d_2 extends CharSequence {
    class b_2 extends androidx.compose.ui.text.AnnotatedString.Builder {
        public b_2(int capacity) {
            super(capacity);
        }

        public b_2(int capacity, int mask, Object marker) {
            super((mask & 1) != 0 ? 16 : capacity);
        }

        /** pop(index) under its shortened name. */
        public void l(int index) {
            pop(index);
        }

        /** pushStyle under its shortened name. */
        public int n(androidx.compose.ui.text.SpanStyle style) {
            return pushStyle(style);
        }

        /** addStyle under its shortened name. */
        public void a(Object style, int start, int end) {
            addStyle((androidx.compose.ui.text.SpanStyle) style, start, end);
        }

        /** addStyle of a SpanStyle under its other shortened name. */
        public void b(androidx.compose.ui.text.SpanStyle style, int start, int end) {
            addStyle(style, start, end);
        }

        /** addLink under its shortened name (the same short name as addStyle, taking a link). */
        public void a(androidx.compose.ui.text.LinkAnnotation.Clickable link, int start, int end) {
            addLink(link, start, end);
        }

        /** append under its shortened name. */
        public void f(String text) {
            append(text);
        }
    }
}
