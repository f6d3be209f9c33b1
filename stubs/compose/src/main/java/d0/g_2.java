// Stand-in: Compose's RoundedCornerShapeKt (androidx.compose.foundation.shape.RoundedCornerShapeKt) under the
// shortened name that the app's compiled Java uses; each letter hands on to the real one (sizes are Dp floats).
package d0;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

public final class g_2 {
    private g_2() {
    }

    public static androidx.compose.foundation.shape.RoundedCornerShape c(float size) {
        return RoundedCornerShapeKt.c(size);
    }

    public static androidx.compose.foundation.shape.RoundedCornerShape d(float topStart, float topEnd, float bottomEnd, float bottomStart) {
        return RoundedCornerShapeKt.d(topStart, topEnd, bottomEnd, bottomStart);
    }

    public static androidx.compose.foundation.shape.RoundedCornerShape e(float topStart, float topEnd, float bottomEnd, float bottomStart, int mask, Object marker) {
        return RoundedCornerShapeKt.e(topStart, topEnd, bottomEnd, bottomStart, mask, marker);
    }
}
