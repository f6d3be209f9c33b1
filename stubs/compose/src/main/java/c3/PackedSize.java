// Stand-in: Compose's IntSize (androidx.compose.ui.unit.IntSize) under a made-up name that the app's compiled Java
// uses; the real IntSize implements it. of boxes a packed size, normalize is its constructor, unbox its value.
package c3;

public interface PackedSize {
    static long normalize(long packedValue) {
        return packedValue;
    }

    static PackedSize of(long packedValue) {
        return (PackedSize) androidx.compose.ui.unit.UnitBoxes.intSize(packedValue);
    }

    /** The packed value (unbox-impl under the name the compiled Java calls). */
    long unbox();
}
