// Stand-in: Compose's LinkAnnotation (androidx.compose.ui.text.LinkAnnotation) under the shortened name that the app's
// compiled Java uses; the real class implements it, and a_2 is LinkAnnotation.Clickable.
package q2;

public interface i_2 {
    class a_2 extends androidx.compose.ui.text.LinkAnnotation.Clickable {
        public a_2(String tag, androidx.compose.ui.text.TextLinkStyles styles, j_2 linkInteractionListener) {
            super(tag, styles, linkInteractionListener);
        }
    }
}
