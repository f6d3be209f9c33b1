// Stand-in: Compose's MeasurePolicy (androidx.compose.ui.layout.MeasurePolicy) under a second shortened name that the
// app's compiled Java uses; the real MeasurePolicy implements it.
package e2;

public interface MeasurePolicy extends l0_2 {
}
