// Stand-in: alias of kotlin.collections.CollectionsKt under its own name in the shortened package, with the short
// member names that the app's compiled Java calls; each hands on to the real function named in its comment.
package et;

import java.util.List;

public final class CollectionsKt {
    private CollectionsKt() {
    }

    /** emptyList */
    public static <T> List<T> l() {
        return kotlin.collections.CollectionsKt.emptyList();
    }

    /** listOf(element) */
    public static <T> List<T> e(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    /** listOf(vararg) */
    public static <T> List<T> o(T[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    /** firstOrNull */
    public static <T> T m0(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.firstOrNull(list);
    }

    /** getOrNull */
    public static <T> T n0(List<? extends T> list, int index) {
        return kotlin.collections.CollectionsKt.getOrNull(list, index);
    }

    /** lastIndex */
    public static <T> int n(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.getLastIndex(list);
    }

    /** collectionSizeOrDefault */
    public static <T> int w(Iterable<? extends T> iterable, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    /** minus */
    public static <T> List<T> C0(Iterable<? extends T> iterable, Iterable<? extends T> elements) {
        return kotlin.collections.CollectionsKt.minus(iterable, elements);
    }

    /** throwIndexOverflow */
    public static void v() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }

    /** flatten */
    public static <T> List<T> y(Iterable<? extends Iterable<? extends T>> iterables) {
        return kotlin.collections.CollectionsKt.flatten(iterables);
    }
}
