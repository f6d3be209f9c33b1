// Stand-in: Compose's MeasurePolicy (androidx.compose.ui.layout.MeasurePolicy) under the shortened name that the
// app's compiled Java uses; the real MeasurePolicy implements it.
package e2;

public interface l0_2 {
}
