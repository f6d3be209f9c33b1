// Stand-in: alias of kotlin.collections.CollectionsKt under the shortened name and short member names that the
// app's compiled Java calls; each hands on to the real function named in its comment.
package et;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class v_2 {
    private v_2() {
    }

    /** emptyList */
    public static <T> List<T> l() {
        return CollectionsKt.emptyList();
    }

    /** listOf(vararg) */
    public static <T> List<T> o(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** arrayListOf(vararg) */
    public static <T> ArrayList<T> h(T[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    /** firstOrNull */
    public static <T> T m0(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** first */
    public static <T> T k0(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    /** getOrNull */
    public static <T> T n0(List<? extends T> list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** collectionSizeOrDefault */
    public static <T> int w(Iterable<? extends T> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    /** reverse (in place) */
    public static <T> void X(List<T> list) {
        CollectionsKt.reverse(list);
    }

    /** plus */
    public static <T> List<T> E0(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.plus(collection, elements);
    }
}
