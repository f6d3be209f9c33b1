package utils

import android.util.SparseArray

/** The values of the array in key order, as a snapshot taken when iteration starts. */
fun <T> SparseArray<T>.toIterable(): Iterable<T> = Iterable {
    List(size()) { index -> valueAt(index) }.iterator()
}
