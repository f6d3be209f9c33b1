/*
 * Sorts SSH key items by title or date according to a SnippetSortType. A static map, built once at
 * class load, links each of four sort types to a comparator. sortKeys copies the input into a new
 * mutable list and sorts that copy, so the caller's list keeps its order.
 */
package app.keyselector2;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;

import app.keys.SshKeyItem;

import sorting.SnippetSortType;

public final class SshKeySorter {
    public static final Companion Companion = new Companion(null);
    /**
     * Read-only lookup filled in the static block. Any sort type without an entry leaves lists in
     * their input order.
     */
    private static final Map comparators;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    static {
        Pair[] pairs = new Pair[4];
        SnippetSortType snippetSortType = SnippetSortType.ByNameAscending;
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // Case-insensitive order puts "alpha" before "Beta", whereas raw character codes would put
        // "Beta" first because 'B' sorts below 'a'.
        Comparator ascendingNameComparator = StringsKt.getCASE_INSENSITIVE_ORDER(stringCompanion);
        // Missing titles are compared as empty strings
        Comparator comparator = (first, second) -> {
            String firstTitle = ((SshKeyItem) first).getTitle();
            String secondTitle = ((SshKeyItem) second).getTitle();
            return ascendingNameComparator.compare(firstTitle == null ? "" : firstTitle, secondTitle != null ? secondTitle : "");
        };
        pairs[0] = TuplesKt.to(snippetSortType, comparator);
        SnippetSortType snippetSortType2 = SnippetSortType.ByNameDescending;
        Comparator descendingNameComparator = StringsKt.getCASE_INSENSITIVE_ORDER(stringCompanion);
        // Descending order comes from swapping the arguments rather than negating the result. Null
        // titles again count as empty, so they sort last here.
        Comparator descendingComparator = (first, second) -> {
            String secondTitle = ((SshKeyItem) second).getTitle();
            String firstTitle = ((SshKeyItem) first).getTitle();
            return descendingNameComparator.compare(secondTitle == null ? "" : secondTitle, firstTitle != null ? firstTitle : "");
        };
        pairs[1] = TuplesKt.to(snippetSortType2, descendingComparator);
        // compareValues ranks null below any non-null date, so keys without a date come first in
        // ascending order and last in descending order.
        pairs[2] = TuplesKt.to(SnippetSortType.ByDateAscending, (Comparator) (first, second) -> ComparisonsKt.compareValues(((SshKeyItem) first).getDate(), ((SshKeyItem) second).getDate()));
        pairs[3] = TuplesKt.to(SnippetSortType.ByDateDescending, (Comparator) (first, second) -> ComparisonsKt.compareValues(((SshKeyItem) second).getDate(), ((SshKeyItem) first).getDate()));
        comparators = MapsKt.mapOf(pairs);
    }

    /**
     * Returns an unsorted copy when the sort type has no comparator. The sort is stable, so keys
     * with equal titles or dates keep their input order.
     */
    public final List sortKeys(List list, SnippetSortType snippetSortType) {
        Intrinsics.checkNotNullParameter(list, "sshKeysList");
        Intrinsics.checkNotNullParameter(snippetSortType, "sortType");
        List sortedList = CollectionsKt.toMutableList(list);
        Comparator comparator = (Comparator) comparators.get(snippetSortType);
        if (comparator != null) {
            CollectionsKt.sortWith(sortedList, comparator);
        }
        return sortedList;
    }
}
