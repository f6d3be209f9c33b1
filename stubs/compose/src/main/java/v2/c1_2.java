// Stand-in: Compose's VisualTransformation (androidx.compose.ui.text.input.VisualTransformation) under the shortened
// name that the app's compiled Java uses; a is its Companion (c: None).
package v2;

public interface c1_2 {
    interface a_2 {
        default androidx.compose.ui.text.input.VisualTransformation c() {
            return androidx.compose.ui.text.input.VisualTransformation.Companion.getNone();
        }
    }

    androidx.compose.ui.text.input.VisualTransformation.Companion a = androidx.compose.ui.text.input.VisualTransformation.Companion;
}
