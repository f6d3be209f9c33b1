// Stand-in: Compose's ContentScale (androidx.compose.ui.layout.ContentScale) under a second shortened name that the
// app's compiled Java uses: a is its Companion, whose letters are its values (a Crop, c Fit...).
package e2;

import androidx.compose.ui.layout.ScaleValue;

public interface k_2 extends n_2 {
    interface a_2 {
        default ScaleValue a() { return (ScaleValue) androidx.compose.ui.layout.ContentScale.getCrop(); }
        default ScaleValue b() { return (ScaleValue) androidx.compose.ui.layout.ContentScale.getFillBounds(); }
        default ScaleValue c() { return (ScaleValue) androidx.compose.ui.layout.ContentScale.getFit(); }
        default ScaleValue d() { return (ScaleValue) androidx.compose.ui.layout.ContentScale.getInside(); }
    }

    androidx.compose.ui.layout.ContentScale.Companion a = androidx.compose.ui.layout.ContentScale.Companion;
}
