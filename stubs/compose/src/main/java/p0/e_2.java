// Stand-in: Material3 adaptive's posture helpers (PostureKt) under the shortened name that the app's compiled Java uses:
// the bounds of the posture's vertical hinges, a all of them, b the occluding ones, c the separating ones.
package p0;

import androidx.compose.material3.adaptive.HingeInfo;
import androidx.compose.material3.adaptive.Posture;

import java.util.ArrayList;
import java.util.List;

public final class e_2 {
    private e_2() {
    }

    public static List<androidx.compose.ui.geometry.Rect> a(d_2 posture) {
        return bounds(posture, 0);
    }

    public static List<androidx.compose.ui.geometry.Rect> b(d_2 posture) {
        return bounds(posture, 1);
    }

    public static List<androidx.compose.ui.geometry.Rect> c(d_2 posture) {
        return bounds(posture, 2);
    }

    private static List<androidx.compose.ui.geometry.Rect> bounds(d_2 posture, int which) {
        List<androidx.compose.ui.geometry.Rect> result = new ArrayList<>();
        for (HingeInfo hinge : ((Posture) posture).getHingeList()) {
            if (hinge.isVertical() && (which == 0 || (which == 1 ? hinge.isOccluding() : hinge.isSeparating()))) {
                result.add(hinge.getBounds());
            }
        }
        return result;
    }
}
