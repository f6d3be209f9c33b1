// Stand-in: Compose's RoundedCornerShapeKt (androidx.compose.foundation.shape.RoundedCornerShapeKt) under the
// shortened name that the app's compiled Java uses; each letter hands on to the real one (sizes are Dp floats).
package d0;



public final class RoundedCornerShapeKt {
    private RoundedCornerShapeKt() {
    }

    public static androidx.compose.foundation.shape.RoundedCornerShape c(float size) {
        return androidx.compose.foundation.shape.RoundedCornerShapeKt.c(size);
    }

    public static androidx.compose.foundation.shape.RoundedCornerShape d(float topStart, float topEnd, float bottomEnd, float bottomStart) {
        return androidx.compose.foundation.shape.RoundedCornerShapeKt.d(topStart, topEnd, bottomEnd, bottomStart);
    }

    public static androidx.compose.foundation.shape.RoundedCornerShape e(float topStart, float topEnd, float bottomEnd, float bottomStart, int mask, Object marker) {
        return androidx.compose.foundation.shape.RoundedCornerShapeKt.e(topStart, topEnd, bottomEnd, bottomStart, mask, marker);
    }
}
