// Stand-in: Compose's MeasurePolicy (androidx.compose.ui.layout.MeasurePolicy) under a made-up package that the app's
// compiled Java uses; the real MeasurePolicy implements it.
package measure;

public interface MeasurePolicy extends e2.MeasurePolicy {
}
